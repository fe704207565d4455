/*
 * Declares the contract for account cancellation. The view reports whether the cancellation
 * agreement is accepted and receives the result, and the store posts to Api.URL_LOGOUT.
 */
package com.dalveza.blswlm.mvp.login;

import com.belratro.common.Api;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LogoutCovenant {

    interface MvpView extends BaseView {

        /**
         * Gates the request; the presenter sends nothing while this returns false.
         */
        boolean isReadScheme();

        void onLogoutSuccess();

        void onLogoutFailure(int code, String msg);

    }

    interface MvpStores {

        /**
         * 注销
         */
        @FormUrlEncoded
        @POST(Api.URL_LOGOUT)
        Observable<BaseModel> logout(@FieldMap Map<String, Object> params);
    }

    interface Presenter {

        /**
         * 注销
         */
        void logout();

    }
}
