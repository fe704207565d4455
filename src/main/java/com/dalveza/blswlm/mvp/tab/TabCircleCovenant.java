/*
 * Contract for the circle tab: a no-argument presenter call, a form POST to the circle list
 * endpoint that returns a wrapped list of CircleEntity, and view callbacks for success and
 * failure.
 */
package com.dalveza.blswlm.mvp.tab;

import com.dalveza.blswlm.entity.CircleEntity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TabCircleCovenant {
    interface Presenter {
        void getCircleList();
    }

    interface MvpStores {
        @FormUrlEncoded
        @POST("/common-api/wst/circle/getCircleListByUserId")
        Observable<BaseModel<List<CircleEntity>>> getCircleList(@FieldMap Map<String, Object> map);
    }

    interface MvpView extends BaseView {
        void onGetCircleListSuccess(List<CircleEntity> data);

        void onGetCircleListFailure(int code, String msg);
    }
}
