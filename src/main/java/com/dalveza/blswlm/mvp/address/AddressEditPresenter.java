/*
 * Validates an address form, submits it and reports the result to the view. save() checks the
 * required fields in order and shows a loading state. It then builds signed form parameters and
 * passes the request to addSubscription. The callback hides the loading state before reporting
 * success or failure.
 */
package com.dalveza.blswlm.mvp.address;

import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.entity.AddressInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;

public class AddressEditPresenter extends BasePresenter<AddressEditCovenant.MvpView,
        AddressEditCovenant.MvpStores> implements AddressEditCovenant.Presenter {

    public AddressEditPresenter(AddressEditCovenant.MvpView mvpView) {
        this.attachView(mvpView);
    }

    @Override
    public void save(AddressInfo addressInfo) {
        // Fields are checked in this order, and the first one that is null or whitespace only
        // shows a toast and returns without a request; city and district are not checked.
        if (StringUtils.isTrimEmpty(addressInfo.getLinkName())) {
            mvpView.showToast("请输入收发货联系人");
            return;
        }
        if (StringUtils.isTrimEmpty(addressInfo.getLinkMobile())) {
            mvpView.showToast("请输入手机号码");
            return;
        }
        if (StringUtils.isTrimEmpty(addressInfo.getProvince())) {
            mvpView.showToast("请选择所在地区");
            return;
        }
        if (StringUtils.isTrimEmpty(addressInfo.getLinkAddress())) {
            mvpView.showToast("请输入详细地址");
            return;
        }
        mvpView.showLoading("正在保存");
        // linkPostcode is province, city and district joined, so 广东省, 广州市 and 天河区 give 广东省广州市天河区;
        // addressId and defaultAddress are passed as the caller set them.
        ParamsMap paramsMap = ParamsMap.create()
                .putParam("addressId", addressInfo.getAddressId())
                .putParam("defaultAddress", addressInfo.isDefaultAddress())//设为默认地址
                .putParam("linkAddress", addressInfo.getLinkAddress())//地址详情
                .putParam("province", addressInfo.getProvince())//省
                .putParam("city", addressInfo.getCity())//市
                .putParam("linkPostcode", addressInfo.getProvince() + addressInfo.getCity() + addressInfo.getDistrict())
                .putParam("district", addressInfo.getDistrict())//县或区
                .putParam("linkMobile", addressInfo.getLinkMobile())//联系人电话
                .putParam("linkName", addressInfo.getLinkName());//联系人
        addSubscription(appStores.editAddress(paramsMap.sign()), new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<Object> socr) {
                // Both callbacks hide the loading state shown before the request, so the view is
                // not left waiting on either outcome.
                mvpView.hide();
                mvpView.onSaveSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                mvpView.onSaveFailure(code, msg);
            }
        });
    }
}
