/*
 * Contract for profile editing: the presenter saves an avatar, nickname or introduction, the view
 * gets one success callback per field, and the store posts form-encoded fields to the user update
 * endpoint.
 */
package com.dalveza.blswlm.mvp.mine;

import com.luck.picture.lib.entity.LocalMedia;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ProfileCovenant {

    interface Presenter {
        void uploadAvatar(LocalMedia localMedia);

        void uploadNickName(String nickName);

        void uploadIntroduce(String introduce);
    }

    interface MvpView extends BaseView {
        void onUploadAvatarSuccess(String path);

        void onUploadNickNameSuccess(String nickName);

        void onUploadIntroduceSuccess(String nickName);
    }

    interface MvpStores {

        /**
         * Each map entry becomes one form field, so each caller sends only the single field it
         * changes.
         */
        @FormUrlEncoded
        @POST("/common-api/shouwei/user/updateUserInfo")
        Observable<BaseModel> updateUser(@FieldMap Map<String, Object> params);

    }

}
