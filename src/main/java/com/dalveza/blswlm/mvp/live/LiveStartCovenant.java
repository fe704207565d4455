/*
 * Contract for loading one course before a live session starts: the view supplies the course id,
 * the presenter posts it to the room-info endpoint, and the view receives the course, or a code
 * and message.
 */
package com.dalveza.blswlm.mvp.live;

import com.dalveza.blswlm.entity.CourseEntity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LiveStartCovenant {

    interface MvpView extends BaseView {

        String getCourseId();

        void onGetDetailsSuccess(CourseEntity cc);

        void onGetDetailsFailure(int code, String msg);
    }

    interface Presenter {
        void getDetails();
    }

    interface MvpStores {

        //获取课程详情
        @POST("/common-api/classroom/getCloudClassRoomInfoById")
        @FormUrlEncoded
        Observable<BaseModel<CourseEntity>> getDetails(@FieldMap Map<String, Object> params);
    }

}
