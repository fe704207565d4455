/*
 * Declares the contract for password sign-in: what the view supplies and receives, the two
 * form-encoded POST endpoints, and the presenter actions that connect them.
 */
package com.dalveza.blswlm.mvp.login;

import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;
import com.belratro.common.entity.UserInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginCovenant {

    interface MvpView extends BaseView {

        String getMobileText();

        String getPasswordText();

        /**
         * Whether the agreement box is ticked; the presenter refuses to log in while this is
         * false.
         */
        boolean isReadScheme();

        void onLoginSuccess(UserInfo data);

        void onLoginFailure(int code, String msg);

        void onGetRyTokenSuccess(String data);

        void onGetRyTokenFailure(int code, String msg);
    }

    /**
     * Each Map entry is sent as one form field of the POST body. The login path is the same one
     * RegisterCovenant.register posts to.
     */
    interface MvpStores {

        /**
         * 登录
         */
        @FormUrlEncoded
        @POST("/common-api/shouwei/userAdd/registerUserOrLogin")
        Observable<BaseModel<UserInfo>> login(@FieldMap Map<String, Object> params);

        /**
         * 获取融云token
         */
        @FormUrlEncoded
        @POST("/common-api/classroom/getToken")
        Observable<BaseModel<String>> getRyToken(@FieldMap Map<String, Object> params);
    }

    interface Presenter {

        /**
         * @description 登录
         */
        void login();

        /**
         * @description 获取融云token
         */
        void getRyToken();
    }
}
