/*
 * Declares the contract for searching matches by keyword: the presenter takes a keyword, calls the
 * paged topic-list endpoint, and the view receives either the page wrapper or a failure model.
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

public interface LawMatchSearchCovenant {

    interface MvpView extends BaseView {

        void onGetMatchListSuccess(BaseModel<BasePage<LawMatchInfo>> sm);

        void onGetMatchListFailure(BaseModel<Object> fm);
    }

    interface Presenter {

        /**
         * The keyword goes into the form as given; the presenter adds the area and the fixed
         * filter fields.
         */
        void getLawMatchList(String keyword);
    }

    interface MvpStores {

        @POST("/common-api/wst/testPaper/topicList")
        @FormUrlEncoded
        Observable<BaseModel<BasePage<LawMatchInfo>>> getLawMatchList(@FieldMap Map<String, Object> params);
    }
}
