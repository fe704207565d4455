/*
 * Uploads the front and back identity card photos to OSS and asks the server to recognize them,
 * then reports the result to the view. discern first checks that both local paths are non-blank.
 * It then runs a chain on the io scheduler: the front upload yields a ParamsMap with imageFront,
 * the next step uploads the back image into the same map as imageReverse, and the last step signs
 * the map and calls the discern endpoint. The loading indicator shown before the chain starts is
 * hidden in both callback branches.
 */
package com.dalveza.blswlm.mvp.auth;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.entity.UserAuthInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;
import com.belratro.common.utils.AliossUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class AuthenticationEditPresenter extends BasePresenter<AuthenticationEditCovenant.MvpView, AuthenticationEditCovenant.MvpStores> implements AuthenticationEditCovenant.Presenter {

    public AuthenticationEditPresenter(AuthenticationEditCovenant.MvpView view) {
        attachView(view);
    }

    @Override
    public void discern() {
        // A blank or whitespace-only path stops here with a toast, so no loading indicator is
        // shown and no upload starts.
        if (StringUtils.isTrimEmpty(mvpView.getPositivePath())) {
            mvpView.showToast("请上传身份证正面");
            return;
        }
        if (StringUtils.isTrimEmpty(mvpView.getNegativePath())) {
            mvpView.showToast("请上传身份证反面");
            return;
        }
        mvpView.showLoading("正在识别");
        // putObject on OSS is a blocking call, which is why this work runs on Schedulers.io(). An
        // exception it throws inside create is emitted as an error and ends the chain before the
        // server request.
        addSubscription(Observable.create((ObservableOnSubscribe<ParamsMap>) e -> {
            OSS oss = AliossUtil.createOssClient(mvpView.getMContext());
            String path = AliossUtil.createPhoneImagePath(mvpView.getPositivePath());
            PutObjectRequest put = new PutObjectRequest("swlm", path, mvpView.getPositivePath());
            oss.putObject(put);
            // The public URL is built from the object key with a leading slash, and this URL, not
            // the local file path, is what the server receives.
            String pathUrl = AliossUtil.getEndPointFileUrl("/" + put.getObjectKey());
            e.onNext(ParamsMap.create().putParam("imageFront", pathUrl));
            e.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap(new Function<ParamsMap, ObservableSource<ParamsMap>>() {
            @Override
            public ObservableSource<ParamsMap> apply(ParamsMap paramsMap) throws Exception {
                // This upload starts only after the front image has been emitted, so the two
                // uploads run one after the other and one ParamsMap carries both keys into the
                // request.
                return Observable.create((ObservableOnSubscribe<ParamsMap>) e -> {
                    OSS oss = AliossUtil.createOssClient(mvpView.getMContext());
                    String path = AliossUtil.createPhoneImagePath(mvpView.getPositivePath());
                    PutObjectRequest put = new PutObjectRequest("swlm", path, mvpView.getNegativePath());
                    oss.putObject(put);
                    String pathUrl = AliossUtil.getEndPointFileUrl("/" + put.getObjectKey());
                    paramsMap.putParam("imageReverse", pathUrl);
                    e.onNext(paramsMap);
                    e.onComplete();
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap(paramsMap -> {
            // sign is called only after both imageFront and imageReverse have been put into the
            // map.
            return appStores.discern(paramsMap.sign());
        }), new ApiCallback<BaseModel<UserAuthInfo>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<UserAuthInfo> model) {
                // A response without data is treated as a failed recognition with code -800, so
                // the view gets onDiscernFailure rather than a null UserAuthInfo.
                if (model.getData() != null) {
                    mvpView.hide();
                    mvpView.onDiscernSuccess(model.getData());
                } else {
                    onFailure(-800, "识别失败");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // hide runs before the view callback on both paths, so the recognizing indicator
                // is cleared before the view reacts.
                mvpView.hide();
                mvpView.onDiscernFailure(code, message);
            }
        });
    }
}
