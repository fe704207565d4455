/*
 * Declares the contract for editing a course: the presenter's four operations, the view that
 * supplies the form values and receives each result, and the three form-encoded POST endpoints
 * behind them. The presenter's save reads the view getters, and its time pickers report back
 * through onSelectStartTime and onSelectDuration.
 */
package com.dalveza.blswlm.mvp.meeting;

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

public interface ParentsMeetingManageCovenant {
	interface Presenter {
		void getThumbList();
		void getDetails();
		void uploadImage(String image);
		void save();
	}

	interface MvpView extends BaseView {
		//课程ID
		String getCourseId();
		//圈子ID
		String getCircleId();
		//是否回放
		boolean isPlayBack();
		//课程标题
		String getTopic();
		//开始时间毫秒值
		long getStartTime();
		//时长毫秒值
		long getEndTime();
		//封面链接
		String getThumb();
		//备注
		String getRemarks();

		/**
		 * An empty cover list reaches the view through onGetThumbListFailure, never as an empty
		 * success.
		 */
		void onGetThumbListSuccess(List<ThumbEntity> data);
		void onGetThumbListFailure(int code, String msg);

		void onUploadImageSuccess(String data);

		void onSaveSuccess(CourseEntity data);

		void onGetDetailsSuccess(CourseEntity data);
		void onGetDetailsFailure(int code, String msg);

		void onSelectStartTime(Date date);
		void onSelectDuration(int hour, int minute, String value);
	}

	/**
	 * Each method posts the given map as form fields and returns the response wrapped in
	 * BaseModel; getDetails and save both yield a CourseEntity.
	 */
	interface MvpStores {
		/**
		 * 封面
		 */
		@FormUrlEncoded
		@POST("/common-api/classroom/getCloudClassRoomCoverList")
		Observable<BaseModel<List<ThumbEntity>>> getThumbList(@FieldMap Map<String, Object> map);

		/**
		 * 课程详情
		 */
		@FormUrlEncoded
		@POST("/common-api/classroom/getCloudClassRoomInfoById")
		Observable<BaseModel<CourseEntity>> getDetails(@FieldMap Map<String, Object> map);

		/**
		 * 修改课程
		 */
		@FormUrlEncoded
		@POST("/common-api/classroom/updateCloudClassRoomInfo")
		Observable<BaseModel<CourseEntity>> save(@FieldMap Map<String, Object> map);
	}
}
