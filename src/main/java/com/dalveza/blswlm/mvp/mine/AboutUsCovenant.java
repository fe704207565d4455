/*
 * Defines the contract for the about screen. The view gets the latest version info, the presenter
 * offers two version checks, and the store maps getVersion to a form-encoded POST built from the
 * given field map.
 */
package com.dalveza.blswlm.mvp.mine;

import com.dalveza.blswlm.entity.UpdateInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AboutUsCovenant {

    interface MvpView extends BaseView{
        void onGetVersionSuccess(UpdateInfo data);
    }

    interface Presenter{

        void getVersion();

        void checkAppVersion();
    }

    interface MvpStores{

        /**
         * AboutUsPresenter.checkAppVersion also requests this path, going through the update
         * library instead of this store method.
         */
        @FormUrlEncoded
        @POST("/common-api/appupdate/newinfo")
        Observable<BaseModel<UpdateInfo>> getVersion(@FieldMap Map<String, Object> params);
    }
}
