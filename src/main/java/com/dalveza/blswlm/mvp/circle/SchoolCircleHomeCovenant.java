/*
 * Declares the contract for the circle home screen. It has the same detail and post-list
 * operations as the details screen, plus a role check for the current user and a list of minors.
 * The MvpView receives paired success and failure callbacks for each of these four loads.
 * MvpStores declares their Retrofit endpoints, and one of them differs in how it sends its
 * parameters.
 */
package com.dalveza.blswlm.mvp.circle;

import com.dalveza.blswlm.entity.CheckCircleRole;
import com.dalveza.blswlm.entity.ChildrenEntity;
import com.dalveza.blswlm.entity.CircleDetailEntity;
import com.dalveza.blswlm.entity.DynamicInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface SchoolCircleHomeCovenant {


    interface Presenter {

        void getDetail();

        void getCheckCircleRole();

        void getList(String lastId, String type);

        void getUnderAgeList();
    }

    interface MvpView extends BaseView {

        void onGetListSuccess(List<DynamicInfo> datas);

        void onGetListFailure(int errCode, String msg);

        void onGetDetailSuccess(CircleDetailEntity detail);

        void onGetDetailFailure(int errCode, String msg);

        void onGetCheckCircleRoleSuccess(CheckCircleRole detail);

        void onGetCheckCircleRoleFailure(int errCode, String msg);

        /**
         * Unlike the details screen, this view exposes only the list of circle ids and no
         * single-circle getter.
         */
        List<String> getCircleIds();


        void onGetUnderAgeListFailure(int errCode, String msg);

        void onGetUnderAgeListSuccess(List<ChildrenEntity> datas);
    }

    /**
     * 数据仓库（调用请求）
     */
    interface MvpStores {

        @FormUrlEncoded
        @POST("/common-api/wst/message/getMessageListByCircleIds")
        Observable<BaseModel<List<DynamicInfo>>> getList(@FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST(value = "/common-api/shouwei/circle/checkAdmin")
        Observable<BaseModel<Boolean>> checkIsAdmin(@FieldMap Map<String, Object> params);

        /**
         * The circle id is placed in the URL path; the map becomes query parameters.
         */
        @GET("/common-api/wst/circle/info/{circleId}")
        Observable<BaseModel<CircleDetailEntity>> getDetail(@Path("circleId") String circleId, @QueryMap Map<String, Object> params);

        /**
         * Unlike the other endpoints, this one sends the map as the request body rather than as
         * form fields and adds a Domain-Name header.
         */
        @Headers("Domain-Name: mzmp")
        @POST(value = "/report/juveniles/api/minor/findList")
        Observable<BaseModel<List<ChildrenEntity>>> getUnderAgeList(@Body() Map<String, Object> params);


        /**
         * Form-encoded like the list endpoint; the result is a CheckCircleRole that the view
         * receives through onGetCheckCircleRoleSuccess.
         */
        @FormUrlEncoded
        @POST("/common-api/shouwei/circle/admin/status")
        Observable<BaseModel<CheckCircleRole>> getCheckCircleRole(@FieldMap Map<String, Object> map);

    }


}
