/*
 * Defines the web screen contract: a view with result callbacks, a presenter with four requests
 * (uploading media files, fetching a payment configuration, confirming a web login and loading
 * course details), and a Retrofit service of three form-encoded POSTs. Uploading has no service
 * method, because the presenter handles it outside the service. Course details have no failure
 * callback on the view.
 */
package com.dalveza.blswlm.mvp.web;

import com.dalveza.blswlm.entity.CourseEntity;
import com.luck.picture.lib.entity.LocalMedia;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import tv.wanst.shouwei.event.PayConfig;

/**
 * @Description: web信息
 */
public interface WebViewCovenant {

    /**
     * View
     */
    interface MvpView extends BaseView {

        /**
         * Receives one string per uploaded file, in the form the presenter's upload stream emits.
         */
        void onUploadFilesSuccess(List<String> data);

        void onUploadFilesFailure(int code, String msg);

        void onGetPayConfigSuccess(PayConfig data);

        /**
         * This is the failure counterpart of onGetPayConfigSuccess, despite its different name.
         */
        void onCreatePayConfigFailure(int code, String msg);

        void onWebPcLoginSuccess();

        void onWebPcLoginFailure(int code, String msg);

        /**
         * Called only with non-null data; a missing course is shown as a toast instead.
         */
        void onGetCourseDetailsSuccess(CourseEntity data);
    }

    /**
     * Presenter
     */
    interface Presenter {

        void uploadFiles(List<LocalMedia> files);

        /**
         * The caller's options are sent together with payType in a signed form body.
         */
        void getPayConfig(int payType, Map<String, Object> options);

        void webPcLogin(String websocketUserId);

        void getCourseDetails(String classRoomId);

    }

    /**
     * Model
     */
    interface MvpStores {

        /**
         * Each field map reaching these calls has been built with ParamsMap and sign() by the
         * presenter, then sent as form fields.
         */
        @FormUrlEncoded
        @POST("/common-api/api-pay/UnifiedPayment")
        Observable<BaseModel<PayConfig>> getPayConfig(@FieldMap Map<String, Object> options);

        @FormUrlEncoded
        @POST("/common-api/user/ologin/admin/login/appConfirm")
        Observable<BaseModel> webPcLogin(@FieldMap Map<String, Object> options);

        @FormUrlEncoded
        @POST("/common-api/classroom/getCloudClassRoomInfoById")
        Observable<BaseModel<CourseEntity>> getCourseDetails(@FieldMap Map<String, Object> options);

    }
}
