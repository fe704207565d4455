/*
 * Requests the device list for a given lastId and hands a non-empty result to the view. A null
 * model, null data or an empty list goes to the same failure callback as a request error, with
 * code -800, so the view has one path for both cases.
 */
package com.dalveza.blswlm.mvp.device;

import com.dalveza.blswlm.entity.DeviceInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;

import java.util.List;

public class MyDeviceHomePresenter extends BasePresenter<MyDeviceHomeCovenant.MvpView, MyDeviceHomeCovenant.MvpStores> implements MyDeviceHomeCovenant.Presenter {
    public MyDeviceHomePresenter(MyDeviceHomeCovenant.MvpView view) {
        attachView(view);
    }

    @Override
    public void getList(String lastId) {
        // The parameter map holds only lastId and is signed before it is sent.
        addSubscription(appStores.getList(ParamsMap.create().putParam("lastId", lastId).sign()), new ApiCallback<BaseModel<List<DeviceInfo>>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<List<DeviceInfo>> model) {
                if (model != null && model.getData() != null && model.getData().size() > 0) {
                    mvpView.onGetListSuccess(model.getData());
                } else {
                    // Code -800 is set here by the client, not taken from the response, so the
                    // view can tell an empty list apart from server codes.
                    onFailure(-800, "暂无设备");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetListFailure(code, msg);
            }
        });
    }
}
