/*
 * Checks the feedback text, uploads any chosen media, then posts the feedback together with device
 * details and the upload result. The two steps are chained with flatMap, so the post starts only
 * after the upload Observable emits its list. The whole chain is subscribed on the io scheduler.
 * The loading indicator appears only once the text passes its checks and is hidden in both
 * callback outcomes.
 */
package com.dalveza.blswlm.mvp.mine;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.common.UploadFileUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;
import com.belratro.common.utils.SystemUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedBackPresenter extends BasePresenter<FeedBackCovenant.MvpView, FeedBackCovenant.MvpStores> implements FeedBackCovenant.Presenter {

    public FeedBackPresenter(FeedBackCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void submit() {
        // Text that is only whitespace counts as empty, and submit stops before any loading or
        // network work.
        if (StringUtils.isTrimEmpty(mvpView.getContentText())){
            mvpView.showToast("请输入反馈内容！");
            return;
        }
        // The length counts Java chars. 151 chars are rejected with the current count in the
        // toast, and exactly 150 are accepted.
        if (mvpView.getContentText().length() > 150){
            mvpView.showToast("输入内容不能多于150个字，当前" + mvpView.getContentText().length() + "个");
            return;
        }

        mvpView.showLoading("正在提交");

        List<LocalMedia> mediaMaps = mvpView.getMediaList();
        // upload the selected media first, or continue with an empty list when there is none
        Observable<? extends List> observable = null;
        // A null or empty list becomes Observable.just of an empty list, so flatMap still runs
        // once and the post goes out with an empty img.
        if (mediaMaps != null && mediaMaps.size() > 0){
            observable = UploadFileUtil.createUploadObservable(mediaMaps);
        }else {
            observable = Observable.just(new ArrayList<>());
        }

        // The content text is read again inside apply, on the io thread, for each list the upload
        // step emits.
        addSubscription(observable.flatMap(new Function<List, ObservableSource<BaseModel>>() {
            @Override
            public ObservableSource<BaseModel> apply(List upLoadFileBeans) throws Exception {
                Map<String,Object> mParams = new HashMap<>();
                mParams.put("contents",mvpView.getContentText());
                mParams.put("phoneBrand", SystemUtil.getDeviceBrand());
                // phoneSystemName joins the device brand with the OS version. phoneVersion gets
                // the device model, and phoneSystemVersion gets the app's version name.
                mParams.put("phoneSystemName",SystemUtil.getDeviceBrand() + "  -- Android OS  " + SystemUtil.getSystemVersion());
                mParams.put("phoneVersion",SystemUtil.getSystemModel());
                mParams.put("phoneSystemVersion", AppUtils.getAppVersionName());
                // img carries whatever list the upload step emitted, and it is empty when no media
                // was chosen.
                mParams.put("img",upLoadFileBeans);
                return appStores.submit(ParamsMap.of(mParams).sign());
            }
        }).subscribeOn(Schedulers.io()),
                new ApiCallback<BaseModel>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel data) {
                        mvpView.hide();
                        mvpView.onSubmitSuccess();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hide();
                        mvpView.onSubmitFailure(code,msg);
                    }
                });
    }
}
