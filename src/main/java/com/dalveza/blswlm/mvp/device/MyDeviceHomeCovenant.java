/*
 * Defines the device list contract. The presenter's getList leads to a signed form POST through
 * MvpStores, and the result returns through the view's success or failure callback.
 */
package com.dalveza.blswlm.mvp.device;

import com.dalveza.blswlm.entity.DeviceInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MyDeviceHomeCovenant {
    interface Presenter {
        void getList(String lastId);
    }

    interface MvpView extends BaseView {

        void onGetListSuccess(List<DeviceInfo> list);

        void onGetListFailure(int code, String message);
    }

    interface MvpStores {
        /**
         * Retrofit sends the parameter map as form fields, and the list comes back wrapped in
         * BaseModel.
         */
        @FormUrlEncoded
        @POST("/common-api/shouwei/watch/bind/list")
        Observable<BaseModel<List<DeviceInfo>>> getList(@FieldMap Map<String, Object> param);
    }
}
