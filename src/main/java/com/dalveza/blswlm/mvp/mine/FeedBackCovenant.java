/*
 * Defines the contract for sending feedback. The view supplies the typed text and the chosen
 * media, and the presenter's submit drives the request. The store posts the form-encoded fields to
 * the feedback endpoint, and the view hears back through onSubmitSuccess or onSubmitFailure.
 */
package com.dalveza.blswlm.mvp.mine;

import com.luck.picture.lib.entity.LocalMedia;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FeedBackCovenant {

    interface MvpView extends BaseView {

        void onSubmitSuccess();

        void onSubmitFailure(int code,String msg);

        /**
         * The list may be null or empty; in that case the presenter skips the upload step.
         */
        List<LocalMedia>  getMediaList();

        String getContentText();
    }

    interface Presenter{
        void submit();
    }

    interface MvpStores{
        @FormUrlEncoded
        @POST("/common-api/feedback/add")
        Observable<BaseModel> submit(@FieldMap Map<String, Object> params);
    }
}
