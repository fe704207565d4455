/*
 * Defines the contract for previewing a scheduled live class. Three signed form POSTs fetch the
 * class by id, add a reservation and cancel it, while the view supplies the class id and receives
 * the detail and reservation outcomes.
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

public interface CourseLivePreviewCovenant {

    interface Presenter {

        void getDetails();


        void reserveAdd();

        void reserveCancel();

    }

    interface MvpStores {
        @FormUrlEncoded
        @POST("/common-api/classroom/getCloudClassRoomInfoById")
        Observable<BaseModel<CourseEntity>> getDetails(@FieldMap Map<String, Object> params);

        /**
         * Both reservation calls return an untyped BaseModel, and the presenter reads no data from
         * either.
         */
        @FormUrlEncoded
        @POST("/common-api/classroom/reserveRecord/saveReserveRecord")
        Observable<BaseModel> reserveAdd(@FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST("/common-api/classroom/reserveRecord/cancelReserveRecord")
        Observable<BaseModel> reserveCancel(@FieldMap Map<String, Object> params);
    }


    interface MvpView extends BaseView {
        String getCourseId();

        void onGetDetailsFailure(int code, String msg);

        void onGetDetailsSuccess(CourseEntity course);


        void onReserveAddSuccess();

        void onReserveCancelSuccess();
    }
}
