/*
 * Turns the view's topic and ID-card values into signed form requests for the ranking list and the
 * single-score lookup, and routes each reply to the view. Empty replies are folded into the
 * failure path with code -800, so one failure callback covers both server errors and no data. Only
 * the score lookup shows and hides a loading indicator.
 */
package com.dalveza.blswlm.mvp.law;

import com.dalveza.blswlm.entity.LawUserMatchInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LawMatchResultPresenter extends BasePresenter<LawMatchResultCovenant.MvpView, LawMatchResultCovenant.MvpStores> implements LawMatchResultCovenant.Presenter {

    public LawMatchResultPresenter(LawMatchResultCovenant.MvpView view) {
        super();
        attachView(view);
    }

    @Override
    public void getPre100() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("topicId", mvpView.getTopicId());
        addSubscription(appStores.getPre100(ParamsMap.of(paramMap).sign()), new ApiCallback<BaseModel<List<LawUserMatchInfo>>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<List<LawUserMatchInfo>> sm) {
                // A null or zero-length list is reported as failure -800 rather than as an empty
                // success.
                if (sm.getData() != null && sm.getData().size() > 0)
                    mvpView.onGetPre100Success(sm);
                else
                    onFailure(-800, "暂无内容");
            }

            @Override
            public void onFailure(int code, String msg) {
                // The code and message are wrapped in a BaseModel to match the view's failure
                // callback type.
                mvpView.onGetPre100ListFailure(new BaseModel<>(code, msg));
            }
        });
    }

    @Override
    public void getUserMatchResult() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("topicId", mvpView.getTopicId());
        paramMap.put("idCardNo", mvpView.getSearchIdCard());
        // The loading started here must end on every reply, so both the success branch and
        // onFailure call hide before the view callback.
        mvpView.showLoading("正在查询");
        addSubscription(appStores.getUserMatchResult(ParamsMap.of(paramMap).sign()), new ApiCallback<BaseModel<LawUserMatchInfo>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<LawUserMatchInfo> sm) {
                // A reply with no record goes through onFailure, which also hides the loading, so
                // the view sees -800 and the "no content" message.
                if (sm.getData() != null) {
                    mvpView.hide();
                    mvpView.onGetUserMatchResultSuccess(sm.getData());
                } else
                    onFailure(-800, "暂无内容");
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                mvpView.onGetUserMatchResultFailure(code, msg);
            }
        });
    }
}
