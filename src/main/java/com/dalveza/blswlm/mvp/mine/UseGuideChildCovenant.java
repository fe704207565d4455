/*
 * Contract for loading one group of use guide entries: the view supplies the parent id and hot
 * flag, and receives either the list or an error code and message.
 */
package com.dalveza.blswlm.mvp.mine;

import com.dalveza.blswlm.entity.UseGuideEntity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UseGuideChildCovenant {
    interface Presenter {
        void getList();
    }

    interface MvpView extends BaseView {
        void onGetListSuccess(List<UseGuideEntity> list);

        void onGetListFailure(int errorCode, String errorMsg);

        String getParentId();

        boolean isHot();
    }

    interface MvpStores {
        /**
         * Form-encoded post whose guide entries arrive wrapped in the common response model.
         */
        @FormUrlEncoded
        @POST("/common-api/useManual/list")
        Observable<BaseModel<List<UseGuideEntity>>> getList(@FieldMap Map<String, Object> params);
    }
}
