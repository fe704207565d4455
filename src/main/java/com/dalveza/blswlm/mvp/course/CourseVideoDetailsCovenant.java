/*
 * Defines the contract for a class video detail screen. One signed form POST loads the class by id
 * and a second, saveLook, posts to the room member save endpoint, while the view supplies the
 * course and room ids and receives the detail outcome.
 */
package com.dalveza.blswlm.mvp.course;

import com.dalveza.blswlm.entity.CourseEntity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CourseVideoDetailsCovenant {

    interface Presenter {

        void getDetails();
        /**
         * MvpView declares no callback for saveLook, so its result is not reported through this
         * contract.
         */
        void saveLook();

    }

    interface MvpStores {
        @FormUrlEncoded
        @POST("/common-api/classroom/getCloudClassRoomInfoById")
        Observable<BaseModel<CourseEntity>> getDetails(@FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST("/common-api/classroom/classRoomMember/saveCloudClassRoomMember")
        Observable<BaseModel> saveLook(@FieldMap Map<String, Object> params);
    }


    interface MvpView extends BaseView {

        String getCourseId();

        String getRoomId();

        void onGetDetailsFailure(int code, String msg);

        void onGetDetailsSuccess(CourseEntity course);

    }
}
