/*
 * Declares the contract for confirming an identity. The view provides the card holder's name and
 * number. The presenter submits them to the update endpoint and, separately, submits a face photo
 * URL to the faceAuth endpoint. Each call has its own success and failure callback.
 */
package com.dalveza.blswlm.mvp.auth;

import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AuthenticationSureCovenant {
    interface MvpView extends BaseView {

        String getCardNumber();

        String getCardUserName();

        void onUploadInfoSuccess();

        void onUploadInfoFailure(int code, String message);

        void onSaveAuthSuccess();

        void onSaveAuthFailure(int code, String message);

    }

    interface Presenter {

        void uploadInfo();

        /**
         * path is a local image file; the presenter uploads it to OSS and sends its URL rather
         * than the file itself.
         */
        void saveAuth(String path);
    }

    interface MvpStores {

        /**
         * Both store calls return a raw BaseModel, so callers learn only whether the call
         * succeeded, not any returned payload.
         */
        @FormUrlEncoded
        @POST("/common-api/wst/user/identity/authentication/update")
        Observable<BaseModel> uploadInfo(
                @FieldMap Map<String, Object> map
        );

        @FormUrlEncoded
        @POST("/common-api/wst/user/identity/authentication/faceAuth")
        Observable<BaseModel> saveAuth(
                @FieldMap Map<String, Object> map
        );
    }
}
