/*
 * Declares the contract for a paged meeting list. The view supplies an ArrayList of circle ids,
 * one form-encoded POST returns CourseEntity items, and the view receives the list or an error
 * code and message.
 */
package com.dalveza.blswlm.mvp.circle;

import com.dalveza.blswlm.entity.CourseEntity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ParentsMeetingListCovenant {
    interface MvpView extends BaseView {
        /**
         * Declared as ArrayList; the presenter puts it into the request map as a single value.
         */
        ArrayList<String> getCircleIds();

        void onGetListSuccess(List<CourseEntity> data);

        void onGetListFailure(int errorCode, String errorMsg);

    }

    interface MvpStores {
        @FormUrlEncoded
        @POST("/common-api/classroom/getParentTeacherInfoMeetingList")
        Observable<BaseModel<List<CourseEntity>>> getList(@FieldMap Map<String, Object> map);
    }

    interface Presenter {
        void getList(String lastId);
    }
}
