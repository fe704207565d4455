/*
 * Declares the contract for a circle detail screen. The view supplies the circle id and receives
 * the detail, a failure code and message, or the member list. The stores interface maps two
 * Retrofit requests, and the presenter interface names the two loads that connect them.
 */
package com.dalveza.blswlm.mvp.circle;

import com.dalveza.blswlm.entity.CircleDetailEntity;
import com.dalveza.blswlm.entity.CircleMemberInfo;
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

public interface CircleDetailsCovenant {
    interface MvpView extends BaseView {
        String getCircleId();

        void onGetDetailSuccess(CircleDetailEntity data);

        void onGetDetailFailure(int code, String msg);

        void onGetMembersSuccess(List<CircleMemberInfo> data);
    }

    interface MvpStores {
        /**
         * The circle id fills the {circleId} path segment, and the map is sent as query
         * parameters, so the id can travel in both places.
         */
        @GET("/common-api/wst/circle/info/{circleId}")
        Observable<BaseModel<CircleDetailEntity>> getDetail(@Path("circleId") String circleId,
                                                            @QueryMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("/common-api/wst/circle/member/list")
        Observable<BaseModel<List<CircleMemberInfo>>> getMemberList(@FieldMap Map<String, Object> map);
    }

    interface Presenter {
        void getDetail();

        void getMemberList();
    }
}
