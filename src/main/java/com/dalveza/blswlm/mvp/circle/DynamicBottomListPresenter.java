/*
 * Fetches one page of DynamicInfo items for the circles the view names, using the cursor and type
 * the caller passes in, and reports either the list or a failure.
 */
package com.dalveza.blswlm.mvp.circle;

import com.dalveza.blswlm.entity.DynamicInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DynamicBottomListPresenter extends BasePresenter<DynamicBottomListCovenant.MvpView, DynamicBottomListCovenant.MvpStores> implements DynamicBottomListCovenant.Presenter {

    public DynamicBottomListPresenter(DynamicBottomListCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getList(String lastId, String type) {
        // LinkedHashMap iterates in insertion order (lastId, then circleIds, then type), unlike
        // the HashMap used by the other presenters.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("lastId", lastId);
        // The view's list object is stored as a single value and read again on every call.
        params.put("circleIds", mvpView.getCircleIds());
        params.put("type", type);
        addSubscription(appStores.getList(ParamsMap.of(params).sign()),
                new ApiCallback<BaseModel<List<DynamicInfo>>>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel<List<DynamicInfo>> model) {
                        // An empty page becomes a local failure with code -800, so the caller
                        // learns that the list has ended through onGetListFailure.
                        if (model.getData() != null && model.getData().size() > 0) {
                            mvpView.onGetListSuccess(model.getData());
                        } else onFailure(-800,"暂无内容");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.onGetListFailure(code, msg);
                    }
                });
    }
}
