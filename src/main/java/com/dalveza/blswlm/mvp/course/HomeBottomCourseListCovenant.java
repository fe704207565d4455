/*
 * Contract for a paged course list that can be filtered by department. The presenter reads the
 * department id from MvpView and posts a form-encoded field map through MvpStores.getList. It then
 * hands back either the list or an error code through the two view callbacks.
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

public interface HomeBottomCourseListCovenant {

    interface MvpView extends BaseView {
        void onGetListSuccess(List<CourseEntity> list);

        void onGetListFailure(int code, String errorMessage);


        /**
         * May return blank text, in which case the presenter leaves the department filter out of
         * the request.
         */
        String getDeptId();

    }

    interface MvpStores {
        @POST("/common-api/classroom/getCloudClassRoomInfoList")
        @FormUrlEncoded
        Observable<BaseModel<List<CourseEntity>>> getList(@FieldMap Map<String, Object> params);
    }

    interface Presenter {

        void getList(int pageIndex);

    }
}
