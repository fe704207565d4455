/*
 * Contract for the form that publishes a live course. MvpView supplies each form field that the
 * presenter validates and posts. It also receives the thumbnail list, the uploaded cover URL, the
 * saved course and the picker results. MvpStores holds the two form-encoded endpoints for cover
 * thumbnails and saving, and the image upload goes through a separate helper.
 */
package com.dalveza.blswlm.mvp.course;

import com.dalveza.blswlm.entity.CourseEntity;
import com.dalveza.blswlm.entity.ThumbEntity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;
import com.belratro.common.customer.ParamsMap;

import io.reactivex.Observable;

import java.util.Date;
import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PublishLiveCourseCovenant {

    interface MvpView extends BaseView {
        /**
         * The presenter rejects null, but an empty list passes validation and is sent as
         * courseTypeList.
         */
        List<ParamsMap> getCategory();

        String getTopic();

        String getDepartmentId();

        String getDepartmentName();

        String getUnitName();

        String getThumb();

        String getRemarks();

        /**
         * A value of zero or below means no start time was chosen, and save then substitutes the
         * current time.
         */
        long getStartTime();

        long getDepartmentCityCode();

        String getDepartmentCityName();

        /**
         * save treats this as a duration in milliseconds added to the start time, not as an
         * absolute end time; zero or below falls back to one hour.
         */
        long getEndTime();

        boolean isPlayBack();

        void onGetThumbListSuccess(List<ThumbEntity> list);

        void onSaveSuccess(CourseEntity data);

        void onUploadImageSuccess(String url);

        /**
         * Called by the duration picker with the hour and minute columns read as a length, plus
         * the formatted text.
         */
        void onSelectDuration(int hours, int minutes, String timeStr);

        void onSelectStartTime(Date date);
    }

    interface MvpStores {

        @POST("/common-api/classroom/getCloudClassRoomCoverList")
        @FormUrlEncoded
        Observable<BaseModel<List<ThumbEntity>>> getThumbList(@FieldMap Map<String, Object> params);

        @POST("/common-api/classroom/saveCloudClassRoomInfo")
        @FormUrlEncoded
        Observable<BaseModel<CourseEntity>> save(@FieldMap Map<String, Object> params);
    }

    interface Presenter {

        void getThumbList();

        void uploadImage(String realPath);

        void save();
    }
}
