/*
 * Contract for a second course list that is paged by cursor rather than by page number. The
 * presenter sends the view's page type and the last seen id through MvpStores.getList, and it
 * returns results through the two view callbacks.
 */
package com.dalveza.blswlm.mvp.course;

import com.dalveza.blswlm.entity.CourseEntity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MyCourseListCovenant {

    interface MvpView extends BaseView {
        void onGetListSuccess(List<CourseEntity> list);

        void onGetListFailure(int code, String errorMessage);


        int getPageType();

    }

    interface MvpStores {
        @POST("/common-api/classroom/getMyCloudClassRoomInfoList")
        @FormUrlEncoded
        Observable<BaseModel<List<CourseEntity>>> getList(@FieldMap Map<String, Object> params);
    }

    interface Presenter {

        /**
         * nextPage is sent as lastId, so it is a cursor string, not a page index.
         */
        void getList(String nextPage);

    }
}
