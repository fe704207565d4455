/*
 * Publishes a dynamic in two chained steps. First it uploads the picked media through
 * UploadFileUtil, then it posts the text, location, upload results and circle id in one request.
 * Validation stops early with a toast. After validation passes, a loading indicator is shown and
 * both callback paths hide it.
 */
package com.dalveza.blswlm.mvp.circle;

import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.common.UploadFileUtil;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;
import com.belratro.common.utils.SystemScopeUtil;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicSendPresenter extends BasePresenter<DynamicSendCovenant.MvpView, DynamicSendCovenant.MvpStores> implements DynamicSendCovenant.Presenter {

    public DynamicSendPresenter(DynamicSendCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void sendDynamic() {
        // isTrimEmpty treats null and whitespace-only input alike, so a blank post is rejected
        // before any loading UI appears.
        if (StringUtils.isTrimEmpty(mvpView.getContentText())) {
            mvpView.showToast("说点什么吧！");
            return;
        }
        if (StringUtils.isTrimEmpty(mvpView.getCircleId())) {
            mvpView.showToast("请选择圈子");
            return;
        }
        mvpView.showLoading("正在发布");
        List<LocalMedia> mediaList = mvpView.getMediaList();
        // Captured into finals so that the lambda, which runs later, uses the values that passed
        // validation.
        final String contentText = mvpView.getContentText();
        final String circleId = mvpView.getCircleId();
        Observable<List<String>> uploadObservable;
        // upload the selected media first, or continue with an empty list when there is none
        if (mediaList != null && mediaList.size() > 0) {
            uploadObservable = UploadFileUtil.createUploadObservable(mediaList);
        } else uploadObservable = Observable.just(new ArrayList<>());
        // The chain is subscribed on the io scheduler, so the upload begins off the caller's
        // thread.
        addSubscription(uploadObservable
                        .flatMap(uploaded -> {
                            // The media list read before upload is used, so type matches the
                            // uploaded photos.
                            List<LocalMedia> list = mediaList;
                            Map<String, Object> params = new HashMap<>();
                            // A single item with a video mime type gives 2, any other non-empty
                            // selection gives 1, and no media gives 0. For example, one video
                            // gives 2, while a video plus a photo gives 1.
                            if (list != null && list.size() == 1 && PictureMimeType.isHasVideo(list.get(0).getMimeType())) {
                                params.put("type", 2);
                            } else if (list != null && list.size() > 0) {
                                params.put("type", 1);
                            } else {
                                params.put("type", 0);
                            }
                            params.put("fromType", 3);
                            params.put("latitude", SystemScopeUtil.getLat());
                            params.put("longitude", SystemScopeUtil.getLng());
                            // Province, city and district names are joined with no separator.
                            params.put("addr", SystemScopeUtil.getProvinceName() + SystemScopeUtil.getCityName() + SystemScopeUtil.getDistrictName());
                            params.put("text", contentText);
                            params.put("photos", uploaded);
                            // The single circle id is wrapped in a one-element list for the
                            // circleIdList field.
                            params.put("circleIdList", Arrays.asList(circleId));
                            return appStores.sendDynamic(ParamsMap.of(params).sign());
                        } )
                        .subscribeOn(Schedulers.io()),
                new ApiCallback<BaseModel>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel model) {
                        mvpView.hide();
                        mvpView.onSendDynamicSuccess();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // hide runs first, so the loading indicator is cleared on failure as well
                        // as on success.
                        mvpView.hide();
                        mvpView.onSendDynamicFailure(code, msg);
                    }
                });
    }
}
