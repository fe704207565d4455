/*
 * Contract for loading the use guide list without a parent id: the view supplies only the hot flag
 * and receives either the list or an error code and message.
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

public interface UseGuideListCovenant {
    interface Presenter {
        void getList();
    }

    interface MvpView extends BaseView {
        void onGetListSuccess(List<UseGuideEntity> list);

        void onGetListFailure(int errorCode, String errorMsg);

        boolean isHot();
    }

    interface MvpStores {
        /**
         * Same endpoint and form-encoded call as the child list contract, with the fields given as
         * a map.
         */
        @FormUrlEncoded
        @POST("/common-api/useManual/list")
        Observable<BaseModel<List<UseGuideEntity>>> getList(@FieldMap Map<String, Object> params);
    }
}
