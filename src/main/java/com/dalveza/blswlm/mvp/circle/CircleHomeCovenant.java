/*
 * Declares the contract for the circle home list. One form-encoded POST fetches the circle list,
 * the presenter exposes a single load, and the view receives either the list or an error code and
 * message.
 */
package com.dalveza.blswlm.mvp.circle;

import com.dalveza.blswlm.entity.CircleEntity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CircleHomeCovenant {

    interface MvpView extends BaseView {
        void onGetCircleListSuccess(List<CircleEntity> data);

        void onGetCircleListFailure(int errorCode, String errorMsg);
    }

    interface MvpStores {
        @FormUrlEncoded
        @POST("/common-api/wst/circle/getCircleListByUserId")
        Observable<BaseModel<List<CircleEntity>>> getCircleList(@FieldMap Map<String, Object> map);
    }

    interface Presenter {
        void getCircleList();
    }

}
