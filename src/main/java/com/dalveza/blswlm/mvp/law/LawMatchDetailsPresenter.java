/*
 * Loads a match's details for the view's topic id and reports the result through the view's
 * success or failure callback.
 */
package com.dalveza.blswlm.mvp.law;

import com.dalveza.blswlm.entity.LawMatchInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;

import java.util.HashMap;
import java.util.Map;

public class LawMatchDetailsPresenter extends BasePresenter<LawMatchDetailsCovenant.MvpView, LawMatchDetailsCovenant.MvpStores> implements LawMatchDetailsCovenant.Presenter {
    public LawMatchDetailsPresenter(LawMatchDetailsCovenant.MvpView mvpView) {
        attachView(mvpView);
    }


    @Override
    public void getMatchDetails() {
        Map<String, Object> params = new HashMap<>();
        params.put("topicId", mvpView.getMatchTopicId());
        // The topic id is sent twice, once substituted into the URL path and once as a topicId
        // field added to the map that ParamsMap signs; getMatchTopicId is called for each use.
        addSubscription(appStores.getMatchDetails(mvpView.getMatchTopicId(), ParamsMap.create().putParam("topicId", mvpView.getMatchTopicId()).sign()), new ApiCallback<BaseModel<LawMatchInfo>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<LawMatchInfo> listModel) {
                // Null model or data becomes code -800 with a no-content message, delivered
                // through onFailure so the view handles it like any other failure.
                if (listModel != null && listModel.getData() != null)
                    mvpView.onGetMatchDetailsSuccess(listModel);
                else
                    onFailure(-800, "暂无内容");
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetMatchDetailsFailure(new BaseModel<Object>(code, msg));
            }
        });
    }

}
