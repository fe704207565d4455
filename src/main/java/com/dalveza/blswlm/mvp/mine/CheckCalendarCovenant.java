/*
 * Defines the contract for a points calendar looked up by date. The presenter takes a date string,
 * the store posts it form-encoded to the points detail endpoint, and the view receives the whole
 * BaseModel on success.
 */
package com.dalveza.blswlm.mvp.mine;

import com.dalveza.blswlm.entity.IntegralDetailEntity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 积分日历
 */
public interface CheckCalendarCovenant {

    interface MvpView extends BaseView{

        void onIntegralDetailSuccess(BaseModel<IntegralDetailEntity> baseModel);

        /**
         * A failure arrives as a BaseModel carrying only a code and a message, not as separate
         * arguments.
         */
        void onIntegralDetailFailure(BaseModel<Object> baseModel);

    }

    interface Presenter{
        void getIntegralDetail(String date);
    }

    interface MvpStores{
        @FormUrlEncoded
        @POST("/common-api/wst/integral/detail")
        Observable<BaseModel<IntegralDetailEntity>> getIntegralDetail(@FieldMap Map<String, Object> params);
    }
}
