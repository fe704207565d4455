/*
 * Saves profile changes through the user update endpoint, each method showing a loading indicator,
 * then hiding it and either notifying the view or toasting the error message. Saving an avatar
 * takes two chained requests: the picked media is uploaded as a file first, and the returned path
 * is then sent as the avatar field. The path is kept in a field between the two steps so the
 * success callback can hand it to the view.
 */
package com.dalveza.blswlm.mvp.mine;

import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.common.UploadFileUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseException;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class ProfilePresenter extends BasePresenter<ProfileCovenant.MvpView, ProfileCovenant.MvpStores> implements ProfileCovenant.Presenter {

    /**
     * Holds the uploaded avatar path from the file upload step until the update succeeds; it stays
     * null until an upload returns a non-blank path.
     */
    private String tempString = null;

    public ProfilePresenter(ProfileCovenant.MvpView view) {
        attachView(view);
    }

    @Override
    public void uploadAvatar(LocalMedia localMedia) {
        mvpView.showLoading("正在上传");
        // Subscription starts on the io scheduler, and flatMap starts the user update only after
        // the file upload has emitted its result.
        addSubscription(UploadFileUtil.createSingleObservable(localMedia)
                        .subscribeOn(Schedulers.io())
                        .flatMap(baseModel -> {
                            // Proceeds only when the upload reports code 0 and non-blank data; any
                            // other code, or a blank path, becomes an error that carries the
                            // server message and skips the update request.
                            if (baseModel.getCode() == 0 && !StringUtils.isTrimEmpty(baseModel.getData())) {
                                tempString = baseModel.getData();
                                return appStores.updateUser(ParamsMap.create()
                                        .putParam("avatar", tempString)
                                        .sign());
                            } else {
                                return Observable.error(new BaseException(baseModel.getMsg()));
                            }
                        })
                , new ApiCallback<BaseModel>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel model) {
                        mvpView.hide();
                        // Passes the path stored during the upload step, not anything read from
                        // the update response.
                        mvpView.onUploadAvatarSuccess(tempString);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        mvpView.hide();
                        mvpView.showToast(message);
                    }
                });
    }

    @Override
    public void uploadNickName(String nickName) {
        mvpView.showLoading("正在保存");
        addSubscription(appStores.updateUser(ParamsMap.create()
                                .putParam("realname", nickName)
                                .sign())
                , new ApiCallback<BaseModel>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel model) {
                        mvpView.hide();
                        // Shows the server message from the update response before reporting the
                        // saved nickname.
                        mvpView.showToast(model.getMsg());
                        // The view receives the value it sent, because the response data is not
                        // read.
                        mvpView.onUploadNickNameSuccess(nickName);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        mvpView.hide();
                        mvpView.showToast(message);
                    }
                });
    }

    @Override
    public void uploadIntroduce(String introduce) {
        mvpView.showLoading("正在保存");
        // Same flow as the nickname save, with the text sent as the selfIntroduction field.
        addSubscription(appStores.updateUser(ParamsMap.create()
                                .putParam("selfIntroduction", introduce)
                                .sign())
                , new ApiCallback<BaseModel>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel model) {
                        mvpView.hide();
                        mvpView.showToast(model.getMsg());
                        mvpView.onUploadIntroduceSuccess(introduce);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        mvpView.hide();
                        mvpView.showToast(message);
                    }
                });
    }
}
