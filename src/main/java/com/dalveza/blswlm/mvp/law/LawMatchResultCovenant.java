/*
 * Bundles the view callbacks, presenter actions and Retrofit form-POST endpoints for showing a
 * match's top ranking and one person's score. The view supplies the topic and ID-card values the
 * presenter reads, and gets back either a ranking list or a single match record.
 */
package com.dalveza.blswlm.mvp.law;

import com.dalveza.blswlm.entity.LawUserMatchInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LawMatchResultCovenant {

    interface MvpView extends BaseView {

        String getTopicId();

        String getSearchIdCard();

        void onGetPre100Success(BaseModel<List<LawUserMatchInfo>> sm);

        void onGetPre100ListFailure(BaseModel<Object> fm);

        void onGetUserMatchResultSuccess(LawUserMatchInfo sm);

        void onGetUserMatchResultFailure(int code, String msg);
    }

    interface Presenter {

        void getPre100();

        void getUserMatchResult();
    }

    interface MvpStores {

        /**
         * Both endpoints take form fields; the presenter sends a signed map with topicId, plus
         * idCardNo for the score lookup.
         */
        @POST("/common-api/wst/testPaper/rankList")
        @FormUrlEncoded
        Observable<BaseModel<List<LawUserMatchInfo>>> getPre100(@FieldMap Map<String, Object> params);

        @POST("/common-api/wst/testPaper/selectScore")
        @FormUrlEncoded
        Observable<BaseModel<LawUserMatchInfo>> getUserMatchResult(@FieldMap Map<String, Object> params);
    }
}
