/*
 * Defines the contract for the points home screen. It declares two separate requests, the task
 * list and the user's points info, and each has its own success and failure callback on the view.
 * Each failure callback receives a BaseModel holding only a code and a message.
 */
package com.dalveza.blswlm.mvp.mine;

import com.dalveza.blswlm.entity.IntegralInfoEntity;
import com.dalveza.blswlm.entity.IntegralTaskBean;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IntegralHomeCovenant {
    interface MvpView extends BaseView{

        void onIntegralTaskListSuccess(BaseModel<List<IntegralTaskBean>> baseModel);

        void onIntegralTaskListFailure(BaseModel<Object> baseModel);

        void onIntegalInfoSuccess(BaseModel<IntegralInfoEntity> baseModel);

        void onIntegalInfoFailure(BaseModel<Object> baseModel);
    }

    interface Presenter{

        void getIntegralTaskList();

        void getIntegralInfo();
    }

    interface MvpStores{
        /**
         * The task list endpoint returns its data as a list of tasks.
         */
        @FormUrlEncoded
        @POST("/common-api/wst/integral/task/list")
        Observable<BaseModel<List<IntegralTaskBean>>> getIntegralTaskList(@FieldMap Map<String, Object> params);
        /**
         * The info endpoint returns a single IntegralInfoEntity rather than a list.
         */
        @FormUrlEncoded
        @POST("/common-api/wst/integral/my/info")
        Observable<BaseModel<IntegralInfoEntity>> getIntegralInfo(@FieldMap Map<String, Object> params);
    }
}
