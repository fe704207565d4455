/*
 * Checks the app's published version in two ways. getVersion posts type 1 through the store and
 * passes non-null data to the view. checkAppVersion sends a request to the same endpoint through
 * UpdateAppManager, using UpdateAppHttpUtil as its HTTP client, and supplies an UpdateCallback
 * that turns the JSON reply into an UpdateAppBean. After parsing, the manager calls hasNewApp or
 * noNewApp, and it calls onBefore and onAfter around the request to drive the loading indicator.
 */
package com.dalveza.blswlm.mvp.mine;

import android.app.Activity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.dalveza.blswlm.entity.UpdateInfo;
import com.dalveza.blswlm.utils.UpdateAppHttpUtil;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseConstants;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;

import java.util.HashMap;
import java.util.Map;

public class AboutUsPresenter extends BasePresenter<AboutUsCovenant.MvpView, AboutUsCovenant.MvpStores> implements AboutUsCovenant.Presenter {

    public AboutUsPresenter(AboutUsCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getVersion() {
        // This parameter map is sent without sign(). A reply with null data is dropped without
        // notifying the view, and because no onFailure is overridden here, failures are left to
        // ApiCallback itself.
        addSubscription(appStores.getVersion(ParamsMap.create()
                        .putParam("type", 1)),
                new ApiCallback<BaseModel<UpdateInfo>>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel<UpdateInfo> data) {
                        if (data.getData() != null){
                            mvpView.onGetVersionSuccess(data.getData());
                        }
                    }
                });
    }

    @Override
    public void checkAppVersion() {
        // The update library takes String parameters, so type is sent as the string "1", the same
        // value getVersion sends as an integer.
        Map<String,String> mPosts = new HashMap<>();
        mPosts.put("type","1");
        new UpdateAppManager
                .Builder()
                .setActivity((Activity) mvpView.getMContext())
                .setHttpManager(new UpdateAppHttpUtil())
                .setUpdateUrl(BaseConstants.getAppServerUrl() + "/common-api/appupdate/newinfo")
                .setPost(true)
                .setParams(mPosts)
                .build()
                .checkNewApp(new UpdateCallback(){
                    /**
                     * 解析json,自定义协议
                     *
                     * @param json 服务器返回的json
                     * @return UpdateAppBean
                     */
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        // An unusable reply returns this bean with no fields set. That happens
                        // when the code is non-zero, when data is null, or when parsing throws.
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        try {
                            BaseModel<UpdateInfo> baseModel = GsonUtils.fromJson(json, new TypeToken<BaseModel<UpdateInfo>>() {
                            }.getType());
                            if (baseModel.getCode() != 0 || baseModel.getData() == null){
                                return updateAppBean;
                            }
                            // The update flag is "Yes" only when the server's versioNo is strictly
                            // greater than the installed version code. For example, server 12
                            // against installed 11 gives "Yes", and 12 against 12 gives "No". A
                            // must value of 1 makes the update mandatory, and any other value
                            // leaves it optional.
                            updateAppBean.setUpdate(baseModel.getData().getVersioNo() > AppUtils.getAppVersionCode() ? "Yes" :"No")
                                    .setNewVersion(baseModel.getData().getVersioName())
                                    .setApkFileUrl(baseModel.getData().getUrl())
                                    .setUpdateLog(baseModel.getData().getLog())
                                    .setConstraint(baseModel.getData().getMust() == 1);
                        } catch (Exception e) {
                            // The exception is only printed, and the bean is returned as far as it
                            // was filled.
                            e.printStackTrace();
                        }
                        return updateAppBean;
                    }

                    /**
                     * 有新版本
                     *
                     * @param updateApp        新版本信息
                     * @param updateAppManager app更新管理器
                     */
                    @Override
                    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        // The library's own update dialog is shown; it receives the bean built in
                        // parseJson.
                        updateAppManager.showDialogFragment();
                    }

                    /**
                     * 网络请求之前
                     */
                    @Override
                    public void onBefore() {
                        // These guards skip UI work when the view is null or finishing, since the
                        // callbacks can arrive after the screen has closed.
                        if (mvpView != null && !mvpView.isFinish()){
                            mvpView.showLoading();
                        }

                    }

                    /**
                     * 网路请求之后
                     */
                    @Override
                    public void onAfter() {
                        if (mvpView != null && !mvpView.isFinish()){
                            mvpView.hide();
                        }
                    }

                    /**
                     * app没有新版本
                     *
                     * @param error 提示
                     */
                    @Override
                    public void noNewApp(String error) {
                        if (mvpView != null && !mvpView.isFinish()){
                            // The library's error text is ignored, and a fixed message is shown
                            // instead.
                            mvpView.showToast("没有新版本");
                        }
                    }
                });
    }
}
