/*
 * Declares the contract for loading one course's details by id. The view supplies the course id, a
 * form-encoded POST endpoint returns a single CourseEntity, and the view receives either that
 * course or a failure code with message.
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

public interface CourseLiveBackCovenant {

    interface Presenter {

        void getDetails();

    }

    interface MvpStores {

        @FormUrlEncoded
        @POST("/common-api/classroom/getCloudClassRoomInfoById")
        Observable<BaseModel<CourseEntity>> getDetails(@FieldMap Map<String, Object> params);

    }

    interface MvpView extends BaseView {

        String getCourseId();

        void onGetDetailsSuccess(CourseEntity course);

        void onGetDetailsFailure(int code, String msg);

    }

}
