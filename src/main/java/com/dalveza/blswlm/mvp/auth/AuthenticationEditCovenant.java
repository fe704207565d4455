/*
 * Declares the contract for recognizing an identity card from two photos. The view supplies the
 * local paths of the front and back images and receives the parsed UserAuthInfo or an error code
 * and message. The store posts signed form fields to the idCardAuto endpoint.
 */
package com.dalveza.blswlm.mvp.auth;

import com.dalveza.blswlm.entity.UserAuthInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AuthenticationEditCovenant {
    interface MvpView extends BaseView {

        String getPositivePath();

        String getNegativePath();

        void onDiscernSuccess(UserAuthInfo model);

        void onDiscernFailure(int code, String message);

    }

    interface Presenter {
        void discern();
    }

    interface MvpStores {

        /**
         * With FormUrlEncoded and FieldMap, each map entry is sent as one form field; the
         * presenter fills the map with the two uploaded image URLs.
         */
        @FormUrlEncoded
        @POST("/common-api/wst/user/identity/authentication/idCardAuto")
        Observable<BaseModel<UserAuthInfo>> discern(
                @FieldMap Map<String, Object> map
        );

    }
}
