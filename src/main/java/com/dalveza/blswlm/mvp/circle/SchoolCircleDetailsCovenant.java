/*
 * Declares the contract for a single circle's detail screen. The Presenter loads the circle's
 * details and a paged list of its posts. The MvpView supplies the circle id and the list of circle
 * ids and receives separate success and failure callbacks for each load. MvpStores declares the
 * matching Retrofit endpoints.
 */
package com.dalveza.blswlm.mvp.circle;

import com.dalveza.blswlm.entity.CircleDetailEntity;
import com.dalveza.blswlm.entity.DynamicInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface SchoolCircleDetailsCovenant {


    interface Presenter {

        void getDetail();

        void getList(String lastId, String type);

    }

    interface MvpView extends BaseView {

        void onGetListSuccess(List<DynamicInfo> datas);

        void onGetListFailure(int errCode, String msg);

        void onGetDetailSuccess(CircleDetailEntity detail);

        void onGetDetailFailure(int errCode, String msg);

        /**
         * The list request sends these ids under circleIds, while the detail request uses only
         * getCircleId().
         */
        List<String> getCircleIds();

        String getCircleId();
    }

    /**
     * 数据仓库（调用请求）
     */
    interface MvpStores {

        @FormUrlEncoded
        @POST("/common-api/wst/message/getMessageListByCircleIds")
        Observable<BaseModel<List<DynamicInfo>>> getList(@FieldMap Map<String, Object> params);

        /**
         * Declared here but not called by the presenter's shown methods.
         */
        @FormUrlEncoded
        @POST(value = "/common-api/shouwei/circle/checkAdmin")
        Observable<BaseModel<Boolean>> checkIsAdmin(@FieldMap Map<String, Object> params);

        /**
         * The circle id goes into the URL path, and the remaining parameters go into the query
         * string.
         */
        @GET("/common-api/wst/circle/info/{circleId}")
        Observable<BaseModel<CircleDetailEntity>> getDetail(@Path("circleId")String circleId,@QueryMap Map<String, Object> params);

    }


}
