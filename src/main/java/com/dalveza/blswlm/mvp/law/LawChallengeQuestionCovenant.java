/*
 * Declares the contract for fetching a random set of questions: the presenter's getRandomList
 * posts to the random test-paper endpoint through MvpStores, and the reply reaches the view
 * through one of the two callbacks. MvpStores is a Retrofit interface, so its annotations define a
 * form-encoded POST whose fields come from the map passed in.
 */
package com.dalveza.blswlm.mvp.law;

import com.dalveza.blswlm.entity.LawMatchUserLocalAnswer;
import com.dalveza.blswlm.entity.LawQuestionInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LawChallengeQuestionCovenant {
    /**
     * Mvp View
     */
    public interface MvpView extends BaseView {

        void onGetRandomListSuccess(BaseModel<List<LawQuestionInfo>> gankListModel);

        /**
         * Receives both errors reported by the callback and replies with no data, wrapped as a
         * code and message.
         */
        void onGetRandomListFailure(BaseModel<Object> gankListModel);

        List<LawMatchUserLocalAnswer> getAnswerList();

    }

    /**
     * Mvp Presenter
     */
    public interface Presenter {
        void getRandomList();

    }

    /**
     * Mvp Stores
     */
    public interface MvpStores {
        @FormUrlEncoded
        @POST("/common-api/wst/testPaper/random")
        Observable<BaseModel<List<LawQuestionInfo>>> getRandomList(@FieldMap Map<String, Object> params);
    }
}
