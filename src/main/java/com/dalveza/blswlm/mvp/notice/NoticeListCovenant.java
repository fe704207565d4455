/*
 * Declares the notice list contract: the presenter takes the last seen id, the store posts form
 * fields and gets back a wrapped list of NoticeInfo, and the view supplies a category and receives
 * success or failure.
 */
package com.dalveza.blswlm.mvp.notice;

import com.dalveza.blswlm.entity.NoticeInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NoticeListCovenant {
    interface Presenter {
        void getList(String lastId);
    }

    interface MvpStores {
        @FormUrlEncoded
        @POST("/common-api/shouwei/pushv2/getPushMessageV2List")
        Observable<BaseModel<List<NoticeInfo>>> getList(@FieldMap Map<String, Object> map);
    }

    interface MvpView extends BaseView {
        /**
         * Supplies the messageClassify value that the presenter sends with each request.
         */
        String getMsgCategory();

        void onGetListSuccess(List<NoticeInfo> list);

        void onGetListFailure(int code, String msg);
    }
}
