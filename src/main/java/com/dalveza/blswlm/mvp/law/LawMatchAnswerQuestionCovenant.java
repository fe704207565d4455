/*
 * Declares the contract for answering a match test paper: the presenter loads the paper for a
 * topic or a random set, then submits the user's answers and receives a score. The view supplies
 * request inputs through its getters and receives each reply through a paired success and failure
 * callback. MvpStores maps each call to a form-encoded POST whose fields come from the given map.
 */
package com.dalveza.blswlm.mvp.law;

import com.dalveza.blswlm.entity.LawMatchUserLocalAnswer;
import com.dalveza.blswlm.entity.LawQuestionInfo;
import com.dalveza.blswlm.entity.ScoreEntity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LawMatchAnswerQuestionCovenant {
    /**
     * Mvp View
     */
    public interface MvpView extends BaseView {

        /**
         * Read by getQuestionList at call time and sent as the topicId field.
         */
        String getTopicId();

        void onGetQuestionListSuccess(BaseModel<List<LawQuestionInfo>> gankListModel);

        void onGetQuestionListFailure(BaseModel<Object> gankListModel);

        String getUserFlagId();

        /**
         * Sent unchanged by saveAnswer as the answerStartToEndTime field, in whatever unit the
         * view reports.
         */
        int getAnswerStartToEndTime();

        /**
         * saveAnswer serializes this whole list with Gson into one JSON string, so each element's
         * fields become the JSON content of the answer field.
         */
        List<LawMatchUserLocalAnswer> getAnswerList();

        void onSaveAnswerSuccess(BaseModel<ScoreEntity> gankListModel);

        void onSaveAnswerFailure(BaseModel<Object> gankListModel);

        void onGetRandomListSuccess(BaseModel<List<LawQuestionInfo>> gankListModel);

        void onGetRandomListFailure(BaseModel<Object> gankListModel);
    }

    /**
     * Mvp Presenter
     */
    public interface Presenter {
        void getQuestionList();

        void getRandomList();

        void saveAnswer();

    }

    /**
     * Mvp Stores
     */
    public interface MvpStores {
        @FormUrlEncoded
        @POST("/common-api/wst/testPaper/getTestPaper")
        Observable<BaseModel<List<LawQuestionInfo>>> getQuestionList(@FieldMap Map<String, Object> params);

        /**
         * Replies with a ScoreEntity rather than a list, which is what onSaveAnswerSuccess
         * receives.
         */
        @FormUrlEncoded
        @POST("/common-api/wst/testPaper/finishTestPaper")
        Observable<BaseModel<ScoreEntity>> saveAnswer(@FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST("/common-api/wst/testPaper/random")
        Observable<BaseModel<List<LawQuestionInfo>>> getRandomList(@FieldMap Map<String, Object> params);
    }
}
