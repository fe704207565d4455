/*
 * Drives the answer-question screen: getQuestionList fetches the paper for the view's topic id,
 * getRandomList fetches a random set, and saveAnswer submits the collected answers for a score.
 * Each call builds its fields from the view's getters, passes them through ParamsMap's sign(), and
 * hands the Retrofit Observable to addSubscription with a callback. The two loads turn a null
 * model or null data into a failure with code -800. saveAnswer instead shows a loading indicator
 * first and hides it on both outcomes before reporting.
 */
package com.dalveza.blswlm.mvp.law;

import com.dalveza.blswlm.entity.LawQuestionInfo;
import com.dalveza.blswlm.entity.ScoreEntity;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LawMatchAnswerQuestionPresenter extends BasePresenter<LawMatchAnswerQuestionCovenant.MvpView, LawMatchAnswerQuestionCovenant.MvpStores> implements LawMatchAnswerQuestionCovenant.Presenter {
    public LawMatchAnswerQuestionPresenter(LawMatchAnswerQuestionCovenant.MvpView mvpView) {
        attachView(mvpView);
    }


    @Override
    public void getQuestionList() {
        Map<String, Object> params = new HashMap<>();
        // The topic id is read from the view when this runs, not stored in the presenter, so it
        // must already be set on the view.
        params.put("topicId", mvpView.getTopicId());
        addSubscription(appStores.getQuestionList(ParamsMap.of(params).sign()), new ApiCallback<BaseModel<List<LawQuestionInfo>>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<List<LawQuestionInfo>> listModel) {
                // Null model or null data is rerouted to onFailure with code -800, so the view
                // sees a single failure callback for both cases.
                if (listModel != null && listModel.getData() != null)
                    mvpView.onGetQuestionListSuccess(listModel);
                else
                    onFailure(-800, "暂无题目信息");
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetQuestionListFailure(new BaseModel<Object>(code, msg));
            }
        });
    }

    @Override
    public void saveAnswer() {
        // Shown before the request is built so it covers the whole round trip; both callbacks call
        // hide() so it is dismissed on success and on failure alike.
        mvpView.showLoading("正在提交");
        Map<String, Object> params = new HashMap<>();
        params.put("userFlagId", mvpView.getUserFlagId());
        // The whole answer list goes in as one JSON value, not as separate fields.
        params.put("answer", new Gson().toJson(mvpView.getAnswerList()));
        // The int from the view is boxed into the Object-valued map and sent as a form field.
        params.put("answerStartToEndTime", mvpView.getAnswerStartToEndTime());
        addSubscription(appStores.saveAnswer(ParamsMap.of(params).sign()), new ApiCallback<BaseModel<ScoreEntity>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<ScoreEntity> model) {
                // Unlike the loads, no null check is made here; the model goes to the view as
                // received, after the indicator is hidden.
                mvpView.hide();
                mvpView.onSaveAnswerSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Hidden before reporting so the view's failure handling runs with no loading
                // indicator showing.
                mvpView.hide();
                mvpView.onSaveAnswerFailure(new BaseModel<Object>(code, msg));
            }
        });
    }

    @Override
    public void getRandomList() {
        // ParamsMap.create() starts with no fields, matching the empty map used elsewhere for this
        // endpoint.
        addSubscription(appStores.getRandomList(ParamsMap.create().sign()), new ApiCallback<BaseModel<List<LawQuestionInfo>>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<List<LawQuestionInfo>> model) {
                // Same rule as the other load: missing model or data becomes failure -800 rather
                // than a success with nothing in it.
                if (model != null && model.getData() != null)
                    mvpView.onGetRandomListSuccess(model);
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
