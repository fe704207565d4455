/*
 * Defines the contract for the second recovery step. The view supplies the mobile number, the new
 * password typed twice and the code, and it receives the submit result. The store posts the signed
 * form to the password update endpoint.
 */
package com.dalveza.blswlm.mvp.login;

import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FindPasswordSecondCovenant {

    interface Presenter {
        //提交
        void submit();

    }

    interface MvpStores {
        //提交
        @FormUrlEncoded
        @POST("/common-api/shouwei/user/updateUserPassword")
        Observable<BaseModel> submit(@FieldMap Map<String, Object> params);

    }

    interface MvpView extends BaseView {

        String getMobileText();

        String getPasswordText1();
        String getPasswordText2();

        String getCaptchaText();

        void onSubmitSuccess();

        void onSubmitFailure(int code, String message);
    }
}
