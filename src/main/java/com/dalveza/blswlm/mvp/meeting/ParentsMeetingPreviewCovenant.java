/*
 * Declares the contract for a course preview screen: the view supplies only the course id and
 * receives the loaded course plus reservation add and cancel results. The store posts form fields
 * to three endpoints, and its details path is the same one the management contract uses.
 */
package com.dalveza.blswlm.mvp.meeting;

import com.dalveza.blswlm.entity.CourseEntity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ParentsMeetingPreviewCovenant {
	interface Presenter {
		void getDetails();
		void reserveAdd();
		void reserveCancel();
	}

	interface MvpView extends BaseView {
		//课程ID
		String getCourseId();

		void onGetDetailsSuccess(CourseEntity data);
		void onGetDetailsFailure(int code, String msg);

		void onReserveAddSuccess();
		void onReserveCancelSuccess();
	}

	/**
	 * The reservation calls return a BaseModel with no data type, matching view callbacks that
	 * take no arguments.
	 */
	interface MvpStores {
		/**
		 * 课程详情
		 */
		@FormUrlEncoded
		@POST("/common-api/classroom/getCloudClassRoomInfoById")
		Observable<BaseModel<CourseEntity>> getDetails(@FieldMap Map<String, Object> map);

		/**
		 * 预约添加
		 */
		@FormUrlEncoded
		@POST("/common-api/classroom/reserveRecord/saveReserveRecord")
		Observable<BaseModel> reserveAdd(@FieldMap Map<String, Object> map);

		/**
		 * 预约取消
		 */
		@FormUrlEncoded
		@POST("/common-api/classroom/reserveRecord/cancelReserveRecord")
		Observable<BaseModel> reserveCancel(@FieldMap Map<String, Object> map);
	}
}
