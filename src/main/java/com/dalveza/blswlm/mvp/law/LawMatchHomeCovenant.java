/*
 * Declares the contract for the paged match list: the view keeps the next-page cursor and
 * last-page flag from the previous reply and receives each page or a failure. MvpStores maps the
 * list call to a form-encoded POST that returns a BasePage of match info.
 */
package com.dalveza.blswlm.mvp.law;

import com.dalveza.blswlm.entity.LawMatchInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LawMatchHomeCovenant {
    /**
     * Mvp View
     */
    public interface MvpView extends BaseView {

        /**
         * Read by the presenter only when loading a page after the first.
         */
        String getNextPageParam();

        /**
         * Also read only for later pages; a first load always sends false.
         */
        boolean getLastPageFlag();

        void onGetMatchListSuccess(BaseModel<BasePage<LawMatchInfo>> gankListModel);

        void onGetMatchListFailure(BaseModel<Object> gankListModel);

    }

    /**
     * Mvp Presenter
     */
    public interface Presenter {
        void getLawMatchList(boolean first, int ingStatus);
    }

    /**
     * Mvp Stores
     */
    public interface MvpStores {
        @FormUrlEncoded
        @POST("/common-api/wst/testPaper/topicList")
        Observable<BaseModel<BasePage<LawMatchInfo>>> getLawMatchList(@FieldMap Map<String, Object> params);

    }
}
