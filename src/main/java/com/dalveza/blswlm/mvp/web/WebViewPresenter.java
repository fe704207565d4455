/*
 * Drives the web screen's server requests. Each public request shows a loading message, subscribes
 * through addSubscription, and in each shown callback hides the loader before reporting to the
 * view. The three service calls send signed ParamsMap bodies and use ApiCallback, while uploads go
 * through UploadFileUtil with a SingleCallback. A private helper builds one Aliyun OSS upload
 * Observable per media item.
 */
package com.dalveza.blswlm.mvp.web;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.dalveza.blswlm.common.UploadFileUtil;
import com.dalveza.blswlm.entity.CourseEntity;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.base.SingleCallback;
import com.belratro.common.customer.ParamsMap;
import com.belratro.common.utils.AliossUtil;
import com.belratro.common.utils.LocalMediaUtil;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tv.wanst.shouwei.event.PayConfig;

/**
 * @Description: web信息
 */
public class WebViewPresenter extends BasePresenter<WebViewCovenant.MvpView, WebViewCovenant.MvpStores> implements WebViewCovenant.Presenter {

    public WebViewPresenter(WebViewCovenant.MvpView view) {
        attachView(view);
    }

    /**
     * Returns one cold Observable per media item; each uploads on the io scheduler only when
     * subscribed and emits a single URL before completing.
     */
    private List<Observable<String>> createUploadImage(OSS oss, List<LocalMedia> list) {
        List<Observable<String>> list_ = new ArrayList<>();
        for (LocalMedia media : list) {
            list_.add(Observable.<String>create(emitter -> {
                String path = LocalMediaUtil.getPath(media);
                String objectName;
                // Video mime types get a video object path, and every other type is treated as an
                // image path.
                if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    objectName = AliossUtil.createPhoneVideoPath(path);
                } else {
                    objectName = AliossUtil.createPhoneImagePath(path);
                }
                // Uploads the local file at path under objectName in the swlm bucket; putObject is
                // the blocking OSS call, which is why each stream subscribes on Schedulers.io().
                PutObjectRequest put = new PutObjectRequest("swlm", objectName, path);
                oss.putObject(put);

                // The public URL is built from the stored object key, prefixed with a slash.
                emitter.onNext(AliossUtil.getEndPointFileUrl("/" + put.getObjectKey()));
                emitter.onComplete();

            }).subscribeOn(Schedulers.io()));
        }
        return list_;
    }

    @Override
    public void uploadFiles(List<LocalMedia> files) {
        // Both callbacks below hide this loader before notifying the view.
        mvpView.showLoading("正在上传");

        // UploadFileUtil produces the whole stream, and its single emitted list of strings is
        // passed unchanged to the view.
        addSubscription(UploadFileUtil.createUploadObservable(files),
                new SingleCallback<List<String>>(mvpView) {
                    @Override
                    public void onSuccess(List<String> obj) {
                        mvpView.hide();
                        mvpView.onUploadFilesSuccess(obj);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        mvpView.hide();
                        mvpView.onUploadFilesFailure(errorCode, msg);
                    }
                });
    }

    @Override
    public void getPayConfig(int payType, Map<String, Object> params) {
        mvpView.showLoading("正在支付");
        // payType is put into the map before sign(), so it is part of the map being signed.
        addSubscription(appStores.getPayConfig(
                ParamsMap.of(params)
                        .putParam("payType", payType)
                        .sign()
        ), new ApiCallback<BaseModel<PayConfig>>(mvpView) {

            // No code field is inspected here; the reply data is handed straight to the view.
            @Override
            public void onSuccess(BaseModel<PayConfig> obj) {
                mvpView.hide();
                mvpView.onGetPayConfigSuccess(obj.getData());
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mvpView.hide();
                mvpView.onCreatePayConfigFailure(errorCode, msg);
            }
        });

    }

    @Override
    public void webPcLogin(String websocketUserId) {
        mvpView.showLoading("正在确认");
        // websocketUserId is the only field in the map before signing.
        addSubscription(appStores.webPcLogin(
                ParamsMap.create()
                        .putParam("websocketUserId", websocketUserId)
                        .sign()
        ), new ApiCallback<BaseModel>(mvpView) {

            @Override
            public void onSuccess(BaseModel obj) {
                // The reply body is not read; reaching onSuccess alone counts as a confirmed
                // login.
                mvpView.hide();
                mvpView.onWebPcLoginSuccess();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mvpView.hide();
                mvpView.onWebPcLoginFailure(errorCode, msg);
            }
        });

    }

    @Override
    public void getCourseDetails(String classRoomId) {
        mvpView.showLoading("正在加载");
        addSubscription(appStores.getCourseDetails(
                ParamsMap.create()
                        .putParam("classRoomId",classRoomId)
                        .sign()
                ),new ApiCallback<BaseModel<CourseEntity>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<CourseEntity> obj) {
                // A null course becomes failure -800, so it is reported by the same toast path as
                // other errors.
                if (obj.getData() != null) {
                    // The loader is hidden only on this branch, because the else branch hides it
                    // inside onFailure.
                    mvpView.hide();
                    mvpView.onGetCourseDetailsSuccess(obj.getData());
                } else {
                    onFailure(-800, "课程不存在或者已删除");
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Failures here show only a toast, since the view has no dedicated failure
                // callback for course details.
                mvpView.hide();
                mvpView.showToast(msg);
            }
        });

    }
}
