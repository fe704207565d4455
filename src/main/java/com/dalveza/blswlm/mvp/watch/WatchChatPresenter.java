/*
 * Implements the watch voice-chat presenter: each request builds a ParamsMap that carries the
 * view's user id, sends it through the service with addSubscription, and turns the reply into one
 * of the view's paired callbacks. A reply code of 1 counts as success. Any other code, and for the
 * list calls an empty or null data list, is routed through the callback's own onFailure, so every
 * failure reaches the view by one path. getList and refresh use the same endpoint and differ only
 * in the time parameter and in which view callbacks they call.
 */
package com.dalveza.blswlm.mvp.watch;

import com.dalveza.blswlm.wechat.Record;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.base.SingleCallback;
import com.belratro.common.customer.ParamsMap;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class WatchChatPresenter extends BasePresenter<WatchChatCovenant.MvpView, WatchChatCovenant.MvpStores> implements WatchChatCovenant.Presenter {

    /**
     * The view is attached here, before any request method reads getUserId_2 from mvpView.
     */
    public WatchChatPresenter(WatchChatCovenant.MvpView view) {
        attachView(view);
    }

    @Override
    public void getList(long lastTime) {
        ParamsMap body = ParamsMap.create()
            .putParam("userId", mvpView.getUserId_2());
        // Only positive times are sent; for example, getList(0) queries with userId alone.
        if (lastTime > 0) {
            body.putParam("lastTime", lastTime);
        }
        addSubscription(appStores.getList(body), new SingleCallback<BaseModel<List<Record>>>(mvpView) {

            @Override
            public void onSuccess(BaseModel<List<Record>> obj) {
                if (obj.getCode() == 1) {
                    // A null or empty list becomes failure code -800, so the view never receives
                    // an empty success.
                    if (obj.getData() != null && obj.getData().size() > 0) {
                        mvpView.onGetListSuccess(obj.getData());
                    } else {
                        // This calls the callback's own onFailure below, which forwards to
                        // onGetListFailure.
                        onFailure(-800, "暂无数据");
                    }
                } else {
                    onFailure(obj.getCode(), obj.getMsg());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mvpView.onGetListFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void refresh(long endTime) {
        ParamsMap body = ParamsMap.create()
            .putParam("userId", mvpView.getUserId_2());
        // Sent unconditionally, so refresh(0) still carries endTime=0.
        body.putParam("endTime", endTime);
        addSubscription(appStores.getList(body), new SingleCallback<BaseModel<List<Record>>>(mvpView) {

            @Override
            public void onSuccess(BaseModel<List<Record>> obj) {
                if (obj.getCode() == 1) {
                    if (obj.getData() != null && obj.getData().size() > 0) {
                        // Same success rule as getList: only a non-empty list reaches the view.
                        mvpView.onRefreshListSuccess(obj.getData());
                    } else {
                        onFailure(-800, "暂无数据");
                    }
                } else {
                    onFailure(obj.getCode(), obj.getMsg());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mvpView.onRefreshListFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void add(long voiceTime, File voiceFile) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("audio/*"), voiceFile);
        // The form field name voiceFile and the file's own name identify the upload on the server
        // side.
        MultipartBody.Part part = MultipartBody.Part.createFormData("voiceFile", voiceFile.getName(),requestBody);

        // type 1 and source 2 are fixed values sent with every add, alongside voiceTime and the
        // user id.
        addSubscription(appStores
                .addChat(ParamsMap.create()
                        .putParam("type",1)
                        .putParam("source",2)
                        .putParam("voiceTime",voiceTime)
                        .putParam("userId", mvpView.getUserId_2()), part
                ),
            new SingleCallback<BaseModel>(mvpView) {

                @Override
                public void onSuccess(BaseModel obj) {
                    // Only code 1 triggers onAddSuccess; no data is read from the reply.
                    if (obj.getCode() == 1) {
                        mvpView.onAddSuccess();
                    } else {
                        onFailure(obj.getCode(), obj.getMsg());
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    mvpView.onAddFailure(errorCode, msg);
                }
            });
    }
}
