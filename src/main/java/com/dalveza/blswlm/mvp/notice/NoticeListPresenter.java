/*
 * Fetches one batch of notices for the view's category and reports the result through the view's
 * success or failure callback.
 */
package com.dalveza.blswlm.mvp.notice;

import com.dalveza.blswlm.entity.NoticeInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;

import io.reactivex.Observable;

import java.util.List;

public class NoticeListPresenter extends BasePresenter<NoticeListCovenant.MvpView, NoticeListCovenant.MvpStores> implements NoticeListCovenant.Presenter {
    public NoticeListPresenter(NoticeListCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getList(String lastId) {
        // The form fields are messageClassify, taken from the view, and lastId as given; ParamsMap
        // collects both and then calls sign() before the store builds the request.
        Observable<BaseModel<List<NoticeInfo>>> observable = appStores.getList(ParamsMap.create().putParam("messageClassify", mvpView.getMsgCategory()).putParam("lastId", lastId).sign());
        addSubscription(observable, new ApiCallback<BaseModel<List<NoticeInfo>>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<List<NoticeInfo>> response) {
                // A null response, null data or an empty list all count as no notices. For
                // example, zero items goes to onFailure(-800, ...) below, so the view gets
                // onGetListFailure(-800, ...) rather than an empty success.
                if (response != null && response.getData() != null && response.getData().size() > 0) {
                    mvpView.onGetListSuccess(response.getData());
                } else {
                    onFailure(-800, "暂无通知");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetListFailure(code, msg);
            }
        });
    }
}
