/*
 * Declares the contract for loading one match's details by topic id: the view supplies the id and
 * receives either the match info or a failure. MvpStores puts the id into the URL path through
 * Retrofit's @Path and still sends form fields from the given map.
 */
package com.dalveza.blswlm.mvp.law;

import com.dalveza.blswlm.entity.LawMatchInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LawMatchDetailsCovenant {
    /**
     * Mvp View
     */
    public interface MvpView extends BaseView {

        String getMatchTopicId();

        void onGetMatchDetailsSuccess(BaseModel<LawMatchInfo> gankListModel);

        void onGetMatchDetailsFailure(BaseModel<Object> gankListModel);

    }

    /**
     * Mvp Presenter
     */
    public interface Presenter {
        void getMatchDetails();

    }

    /**
     * Mvp Stores
     */
    public interface MvpStores {
        @FormUrlEncoded
        @POST("/common-api/wst/testPaper/topicInfo/{topicId}")
        Observable<BaseModel<LawMatchInfo>> getMatchDetails(@Path("topicId") String topicId, @FieldMap Map<String, Object> params);
    }
}
