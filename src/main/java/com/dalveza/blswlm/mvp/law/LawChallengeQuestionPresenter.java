/*
 * Requests a random question list and routes the reply to the view: a reply that carries data goes
 * to onGetRandomListSuccess, and anything else ends in onGetRandomListFailure.
 */
package com.dalveza.blswlm.mvp.law;

import com.dalveza.blswlm.entity.LawQuestionInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LawChallengeQuestionPresenter extends BasePresenter<LawChallengeQuestionCovenant.MvpView, LawChallengeQuestionCovenant.MvpStores> implements LawChallengeQuestionCovenant.Presenter {
    public LawChallengeQuestionPresenter(LawChallengeQuestionCovenant.MvpView mvpView) {
        attachView(mvpView);
    }


    @Override
    public void getRandomList() {
        // No fields are added, so the request carries only what ParamsMap's sign() produces from
        // an empty map.
        Map<String, Object> params = new HashMap<>();
        addSubscription(appStores.getRandomList(ParamsMap.of(params).sign()), new ApiCallback<BaseModel<List<LawQuestionInfo>>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<List<LawQuestionInfo>> listModel) {
                // A null model or null data becomes a local failure with code -800, so the view
                // handles empty replies through the same path as other failures; an empty but
                // non-null list still counts as success.
                if (listModel != null && listModel.getData() != null)
                    mvpView.onGetRandomListSuccess(listModel);
                else
                    onFailure(-800, "暂无题目信息");
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetRandomListFailure(new BaseModel<Object>(code, msg));
            }
        });
    }

}
