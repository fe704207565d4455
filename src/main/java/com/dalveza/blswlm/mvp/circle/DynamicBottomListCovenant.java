/*
 * Declares the contract for a paged list of DynamicInfo items across several circles. The view
 * supplies the circle ids, one form-encoded POST fetches a page, and the view receives either the
 * list or an error code and message.
 */
package com.dalveza.blswlm.mvp.circle;

import com.dalveza.blswlm.entity.DynamicInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 动态底部分页列表
 */
public interface DynamicBottomListCovenant {
    interface MvpView extends BaseView {
        List<String> getCircleIds();

        void onGetListSuccess(List<DynamicInfo> data);

        void onGetListFailure(int errorCode, String errorMsg);
    }

    interface MvpStores {
        @FormUrlEncoded
        @POST("/common-api/wst/message/getMessageListByCircleIds")
        Observable<BaseModel<List<DynamicInfo>>> getList(@FieldMap Map<String, Object> map);
    }

    interface Presenter {
        void getList(String lastId, String type );
    }
}
