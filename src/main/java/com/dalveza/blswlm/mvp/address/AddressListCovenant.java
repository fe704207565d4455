/*
 * Contract for the address list screen: three form-encoded POST calls to fetch the list, set a
 * default and delete, the presenter actions that use them, and a view callback for each outcome.
 */
package com.dalveza.blswlm.mvp.address;

import com.dalveza.blswlm.entity.AddressInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AddressListCovenant {

    /**
     * setDefaultAddress posts to the same path as AddressEditCovenant.editAddress, so marking a
     * default resends a full address. Its raw BaseModel data is not read by the presenter.
     */
    interface MvpStores {
        /**
         * 新增/修改地址
         *
         * @param map 参数
         * @return 结果
         */
        @FormUrlEncoded
        @POST("/common-api/wst/myReceivingAddress/addOrUpdate")
        Observable<BaseModel> setDefaultAddress(@FieldMap Map<String, Object> map);

        /**
         * 获取地址列表
         *
         * @param map 参数
         * @return 结果
         */
        @FormUrlEncoded
        @POST("/common-api/wst/myReceivingAddress/mylist")
        Observable<BaseModel<List<AddressInfo>>> getList(@FieldMap Map<String, Object> map);

        /**
         * 根据地址id刪除地址
         *
         * @param map 参数
         * @return 结果
         */
        @FormUrlEncoded
        @POST("/common-api/wst/myReceivingAddress/remove")
        Observable<BaseModel> deleteAddress(@FieldMap Map<String, Object> map);
    }

    interface Presenter {

        /** 获取地址列表 */
        void getList();

        /** 设置默认地址 */
        void setDefaultAddress(AddressInfo address);

        /** 删除地址 */
        void deleteAddress(String addressId);
    }

    interface MvpView extends BaseView {

        /** 获取列表成功 */
        void onGetListSuccess(List<AddressInfo> addressList);

        /** 获取列表失败 */
        void onGetListFailure(int code, String message);

        /** 设置默认地址成功 */
        void onSetDefaultAddressSuccess();

        /** 设置默认地址失败 */
        void onSetDefaultAddressFailure(int code, String message);

        /**
         * Receives the id that was passed to deleteAddress, so the view can find the removed
         * entry.
         */
        void onDeleteAddressSuccess(String addressId);

        void onDeleteAddressFailure(int code, String message);
    }
}
