/*
 * Declares the contract for the screen that publishes a parents' meeting. The screen calls the
 * Presenter actions. The presenter reads the form values (topic, start time, duration, circle id,
 * cover, remarks, playback flag) through the MvpView getters and reports results through the
 * MvpView callbacks. MvpStores declares the Retrofit endpoints, each returning an RxJava
 * Observable of a BaseModel.
 */
package com.dalveza.blswlm.mvp.circle;

import com.dalveza.blswlm.entity.CourseEntity;
import com.dalveza.blswlm.entity.ThumbEntity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.Date;
import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PublishParentsMeetingCovenant {

    /**
     * 功能接口
     */
    interface Presenter {

        void getThumbList();

        void uploadImage(String file);

        void save();

    }

    interface MvpView extends BaseView {

        void onGetThumbListSuccess(List<ThumbEntity> thumbList);

        void onUploadImageSuccess(String url);

        void onSaveSuccess(CourseEntity circleInfo);

        void onSelectStartTime(Date date);

        void onSelectDuration(int hour, int minute, String duration);

        String getCircleId();

        /**
         * The presenter treats zero or less as no start time chosen and then starts the meeting at
         * the current time.
         */
        long getStartTime();

        /**
         * Despite its name, this is read as a length in milliseconds that the presenter adds to
         * the start time, not as an absolute end time.
         */
        long getEndTime();

        String getTopic();

        String getThumb();

        boolean isPlayBack();

        String getRemarks();
    }

    interface MvpStores {

        /**
         * The map is sent as form-encoded fields; the presenter fills it with a type value of 2.
         */
        @FormUrlEncoded
        @POST("/common-api/classroom/getCloudClassRoomCoverList")
        Observable<BaseModel<List<ThumbEntity>>> getThumbList(@FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST("/common-api/classroom/saveParentTeacherInfoMeeting")
        Observable<BaseModel<CourseEntity>> save(@FieldMap Map<String, Object> params);
    }


}
