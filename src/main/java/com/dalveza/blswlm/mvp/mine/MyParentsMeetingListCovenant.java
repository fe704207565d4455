/*
 * Defines the contract for a paged list of meetings. The view supplies a page type, the presenter
 * loads a page given a last id, and the store posts to the meeting list endpoint, which returns
 * CourseEntity items.
 */
package com.dalveza.blswlm.mvp.mine;

import com.dalveza.blswlm.entity.CourseEntity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MyParentsMeetingListCovenant {
    interface MvpView extends BaseView {

        void onGetListSuccess(List<CourseEntity> list);

        void onGetListFailure(int code, String msg);

        int getPageType();

    }

    interface Presenter {
        /**
         * lastId is put into the request parameters exactly as given.
         */
        void getList(String lastId);
    }

    interface MvpStores {

        @FormUrlEncoded
        @POST("/common-api/classroom/getParentTeacherInfoMeetingList")
        Observable<BaseModel<List<CourseEntity>>> getList(@FieldMap Map<String, Object> params);
    }
}
