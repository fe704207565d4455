/*
 * Declares the contract for loading notice categories: one form-encoded POST that returns a list,
 * a view with a success and a failure callback, and a presenter method that starts the load.
 */
package com.dalveza.blswlm.mvp.tab;

import com.dalveza.blswlm.entity.NoticeCategory;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TabNoticeCovenant {

    interface MvpStores {

        @FormUrlEncoded
        @POST("/common-api/shouwei/pushv2/getMessageClassifyList")
        Observable<BaseModel<List<NoticeCategory>>> getList(@FieldMap Map<String, Object> params);

    }

    interface MvpView extends BaseView {
        /**
         * Called only with a non-empty list; an empty or missing list goes to onGetListFailure.
         */
        void onGetListSuccess(List<NoticeCategory> orderCategoryList);

        void onGetListFailure(int code, String msg);
    }

    interface Presenter {
        void getList();
    }
}
