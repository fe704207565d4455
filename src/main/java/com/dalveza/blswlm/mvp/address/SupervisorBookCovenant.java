/*
 * Contract for the head-teacher contact book: a paged POST whose data is a BasePage of
 * SupervisorBookEntity, a presenter that takes a page index, and view callbacks that receive the
 * page index with its entries or a failure code and message.
 */
package com.dalveza.blswlm.mvp.address;

import com.dalveza.blswlm.entity.SupervisorBookEntity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 需求：班主任通讯录
 */
public interface SupervisorBookCovenant {

    interface MvpStores {

        /**
         * 列表
         *
         * @param map 参数
         * @return 结果
         */
        @FormUrlEncoded
        @POST("/common-api/shouwei/people/supervisor/list")
        Observable<BaseModel<BasePage<SupervisorBookEntity>>> getList(@FieldMap Map<String, Object> map);

    }

    interface Presenter {

        void getList(int pageIndex);

    }

    interface MvpView extends BaseView {

        /**
         * Pairs each result with the page index it was requested for.
         */
        void onGetListSuccess(int pageIndex, List<SupervisorBookEntity> result);

        void onGetListFailure(int code, String message);

    }

}
