/*
 * Submits confirmed identity details and a face photo for a user. uploadInfo sends the name and
 * card number from the view to the update endpoint, with the other identity fields sent as empty
 * strings or 0. saveAuth uploads a local face image to OSS on the io scheduler and posts its
 * public URL as facePhoto. The two calls are independent: each shows its own loading text and
 * hides it before reporting success or failure to the view.
 */
package com.dalveza.blswlm.mvp.auth;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;
import com.belratro.common.utils.AliossUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class AuthenticationSurePresenter extends BasePresenter<AuthenticationSureCovenant.MvpView, AuthenticationSureCovenant.MvpStores> implements AuthenticationSureCovenant.Presenter {

    public AuthenticationSurePresenter(AuthenticationSureCovenant.MvpView view) {
        attachView(view);
    }

    @Override
    public void uploadInfo() {
        // Only fullName and identityNumber carry view data; the other keys are still put into the
        // map, with empty strings and gender 0, so they are sent as form fields too.
        Map<String, Object> map = new HashMap<>();
        map.put("address", "");
        map.put("birthDate", "");
        map.put("expiryDate", "");
        map.put("fullName", mvpView.getCardUserName());
        map.put("gender", 0);
        map.put("identityNumber", mvpView.getCardNumber());
        map.put("issue", "");
        map.put("issueDate", "");
        map.put("nationName", "");
        mvpView.showLoading("正在上传");
        addSubscription(appStores.uploadInfo(
                ParamsMap.of(map).sign()
        ), new ApiCallback<BaseModel>(mvpView) {
            @Override
            public void onSuccess(BaseModel model) {
                mvpView.hide();
                mvpView.onUploadInfoSuccess();
            }

            @Override
            public void onFailure(int code, String message) {
                mvpView.hide();
                mvpView.onUploadInfoFailure(code, message);
            }
        });
    }

    @Override
    public void saveAuth(String path) {
        mvpView.showLoading("正在保存");
        // Observable.just wraps the path so the upload can be written as a flatMap step that runs
        // on an io thread.
        addSubscription(Observable.just(path).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap(content -> {
            return Observable.create((ObservableOnSubscribe<ParamsMap>) e -> {
                // AliossUtil derives the object key from the local path, and the blocking
                // putObject must finish before the URL is emitted; an upload exception ends the
                // chain before saveAuth reaches the server.
                OSS oss = AliossUtil.createOssClient(mvpView.getMContext());
                String path2 = AliossUtil.createPhoneImagePath(content);
                PutObjectRequest put = new PutObjectRequest("swlm", path2, content);
                oss.putObject(put);
                String pathUrl = AliossUtil.getEndPointFileUrl("/" + put.getObjectKey());
                e.onNext(ParamsMap.create().putParam("facePhoto", pathUrl));
                e.onComplete();
            });
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap(paramsMap -> {
            // The signed map holds facePhoto as the only field this presenter puts into it.
            return appStores.saveAuth(paramsMap.sign());
        }), new ApiCallback<BaseModel>(mvpView) {
            @Override
            public void onSuccess(BaseModel model) {
                mvpView.hide();
                mvpView.onSaveAuthSuccess();
            }

            @Override
            public void onFailure(int code, String message) {
                // The saving indicator is hidden before the view handles the error, matching the
                // order in the success branch.
                mvpView.hide();
                mvpView.onSaveAuthFailure(code, message);
            }
        });
    }
}
