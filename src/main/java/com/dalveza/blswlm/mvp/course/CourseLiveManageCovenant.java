/*
 * Declares the contract for managing one live course: loading its details and department options,
 * choosing or uploading a cover thumbnail, cancelling the course and saving edits. The view
 * supplies every form value, from topic and region to start and end times and categories. It also
 * receives a separate callback for each outcome.
 */
package com.dalveza.blswlm.mvp.course;

import com.dalveza.blswlm.entity.CourseEntity;
import com.dalveza.blswlm.entity.DeptEntity;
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

public interface CourseLiveManageCovenant {

    interface Presenter {
        /**
         * The view's onGetDeptListSuccess receives the same showList flag alongside the list.
         */
        void getDeptList(boolean showList);

        void getDetails();

        void cancelCourse();

        void save();

        void getThumbList();

        void uploadImage(String path);
    }

    interface MvpStores {
        @FormUrlEncoded
        @POST("/common-api/shouwei/department/getClassroomDepartmentList")
        Observable<BaseModel<List<DeptEntity>>> getDeptList(@FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST("/common-api/classroom/getCloudClassRoomInfoById")
        Observable<BaseModel<CourseEntity>> getDetails(@FieldMap Map<String, Object> params);

        /**
         * The raw BaseModel carries no typed data, and the matching view callback,
         * onCancelCourseSuccess, takes no arguments.
         */
        @FormUrlEncoded
        @POST("/common-api/classroom/cancelCloudClassRoomInfo")
        Observable<BaseModel> cancelCourse(@FieldMap Map<String, Object> params);

        /**
         * The returned CourseEntity type matches the parameter of onSaveSuccess.
         */
        @FormUrlEncoded
        @POST("/common-api/classroom/updateCloudClassRoomInfo")
        Observable<BaseModel<CourseEntity>> save(@FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST("/common-api/classroom/getCloudClassRoomCoverList")
        Observable<BaseModel<List<ThumbEntity>>> getThumbList(@FieldMap Map<String, Object> params);

    }

    interface MvpView extends BaseView {

        String getCourseId();

        /**
         * This sits alongside getStartTime, so both the previous and the edited start times can be
         * read.
         */
        long getOldStartTime();

        String getThumb();

        boolean isPlayBack();

        String getTopic();

        String getProvinceName();

        String getCityName();

        String getDepartmentName();

        String getProvinceCode();

        String getCityCode();

        String getDepartmentId();

        String getRemarks();

        long getStartTime();

        long getEndTime();

        /**
         * Categories come as a list of ParamsMap rather than as plain names.
         */
        List<ParamsMap> getCategory();

        void onGetDetailsSuccess(CourseEntity course);

        void onGetDetailsFailure(int code, String msg);

        void onGetDeptListSuccess(boolean showList, List<DeptEntity> list);

        void onCancelCourseSuccess();

        void onSaveSuccess(CourseEntity course);

        void onGetThumbListSuccess(List<ThumbEntity> list);

        void onGetThumbListFailure(int code, String msg);

        void onUploadImageSuccess(String url);

        /**
         * The selected start time arrives as a Date, while getStartTime and getEndTime return
         * longs.
         */
        void onSelectStartTime(Date date);

        void onSelectDuration(int hour, int minute, String durationTxt);
    }

}
