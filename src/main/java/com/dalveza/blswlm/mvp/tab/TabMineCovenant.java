/*
 * Declares the contract for the mine tab screen. MvpStores lists three form-encoded POST endpoints
 * that Retrofit turns into Observables. MvpView gets a success and a failure callback for each
 * request. Presenter exposes one trigger per request, which calls a store method and routes the
 * outcome to the matching view pair.
 */
package com.dalveza.blswlm.mvp.tab;

import com.dalveza.blswlm.entity.UserExtraInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;
import com.belratro.common.entity.UserInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TabMineCovenant {

    /**
     * Each method sends the whole map as form fields, so the caller builds every field, including
     * those added when the map is signed.
     */
    interface MvpStores {

        //获取用户积分信息
        @FormUrlEncoded
        @POST("/common-api/wst/integral/my/info")
        Observable<BaseModel<UserExtraInfo>> getUserExtra(@FieldMap Map<String, Object> params);

        //按手机号查询工作人员信息
        @FormUrlEncoded
        @POST("/common-api/shouwei/mz/staff/manager/info")
        Observable<BaseModel<Map<String, Object>>> checkWork(@FieldMap Map<String, Object> params);

        //获取用户信息
        @FormUrlEncoded
        @POST("/common-api/shouwei/user/getUserDetail")
        Observable<BaseModel<UserInfo>> getUserInfo(@FieldMap Map<String, Object> params);
    }

    /**
     * Failure callbacks take a code and a message. onCheckWorkSuccess carries no data because the
     * presenter only reports whether the check passed.
     */
    interface MvpView extends BaseView {
        void onGetUserExtraSuccess(UserExtraInfo userExtraInfo);

        void onGetUserExtraFailure(int code, String msg);

        void onCheckWorkSuccess();

        void onCheckWorkFailure(int code, String msg);

        void onGetUserInfoSuccess(UserInfo userInfoBean);

        void onGetUserInfoFailure(int code, String msg);

    }

    interface Presenter {
        void getUserExtra();

        void checkWork();

        void getUserInfo();

    }
}
