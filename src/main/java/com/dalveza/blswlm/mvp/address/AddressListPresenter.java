/*
 * Drives the address list screen: it loads the list, marks one address as default and deletes by
 * id. Each action sends a signed form request through addSubscription. Setting the default and
 * deleting show a loading state that both callbacks hide; loading the list shows none. Every
 * result goes to the matching view method.
 */
package com.dalveza.blswlm.mvp.address;

import com.dalveza.blswlm.entity.AddressInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;

import java.util.List;

public class AddressListPresenter extends BasePresenter<AddressListCovenant.MvpView,
        AddressListCovenant.MvpStores> implements AddressListCovenant.Presenter {

    public AddressListPresenter(AddressListCovenant.MvpView mvpView) {
        this.attachView(mvpView);
    }

    @Override
    public void getList() {
        // The list request adds no parameters of its own before signing.
        ParamsMap paramsMap = ParamsMap.create();
        addSubscription(appStores.getList(paramsMap.sign()),
                new ApiCallback<BaseModel<List<AddressInfo>>>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel<List<AddressInfo>> socr) {
                        // A null or empty list is routed into onFailure with code -800 and the
                        // no-address message, so the view handles empty data and request errors
                        // through one callback.
                        if (socr.getData() == null || socr.getData().size() <= 0) {
                            onFailure(-800, "暂无地址");
                        } else {
                            mvpView.onGetListSuccess(socr.getData());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.onGetListFailure(code, msg);
                    }
                });
    }

    @Override
    public void setDefaultAddress(AddressInfo addressInfo) {
        mvpView.showLoading("正在设置");
        // Resends every field of the address with defaultAddress forced to true, because the call
        // goes to the add-or-update path; linkPostcode is built the same way as in
        // AddressEditPresenter.
        ParamsMap paramsMap = ParamsMap.create()
                .putParam("addressId", addressInfo.getAddressId())
                .putParam("defaultAddress", true)//设为默认地址
                .putParam("linkAddress", addressInfo.getLinkAddress())//地址详情
                .putParam("province", addressInfo.getProvince())//省
                .putParam("city", addressInfo.getCity())//市
                .putParam("linkPostcode", addressInfo.getProvince() + addressInfo.getCity() + addressInfo.getDistrict())
                .putParam("district", addressInfo.getDistrict())//县或区
                .putParam("linkMobile", addressInfo.getLinkMobile())//联系人电话
                .putParam("linkName", addressInfo.getLinkName());//联系人
        addSubscription(appStores.setDefaultAddress(paramsMap.sign()), new ApiCallback<BaseModel>(mvpView) {
            @Override
            public void onSuccess(BaseModel socr) {
                mvpView.hide();
                mvpView.onSetDefaultAddressSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                mvpView.onSetDefaultAddressFailure(code, msg);
            }
        });
    }

    @Override
    public void deleteAddress(final String addressId) {
        mvpView.showLoading("正在删除");
        ParamsMap paramsMap = ParamsMap.create()
                .putParam("addressId", addressId);
        addSubscription(appStores.deleteAddress(paramsMap.sign()), new ApiCallback<BaseModel>(mvpView) {
            @Override
            public void onSuccess(BaseModel socr) {
                mvpView.hide();
                mvpView.onDeleteAddressSuccess(addressId);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                mvpView.onDeleteAddressFailure(code, msg);
            }
        });
    }
}
