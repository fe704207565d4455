/*
 * Contract for editing an address: a store that posts the address as form fields, a presenter
 * action to save it, and view callbacks for success or a failure code and message.
 */
package com.dalveza.blswlm.mvp.address;

import com.dalveza.blswlm.entity.AddressInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AddressEditCovenant {

    interface MvpStores {
        /**
         * 新增/修改地址
         *
         * @param map 参数
         * @return 结果
         */
        @FormUrlEncoded
        @POST("/common-api/wst/myReceivingAddress/addOrUpdate")
        Observable<BaseModel<Object>> editAddress(@FieldMap Map<String, Object> map);
    }

    interface Presenter {

        /**
         * 保存
         */
        void save(AddressInfo address);
    }

    interface MvpView extends BaseView {

        /** 保存成功 */
        void onSaveSuccess();

        /** 保存失败 */
        void onSaveFailure(int code, String message);

    }
}
