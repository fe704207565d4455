/*
 * Fetches the organization list and hands it to the view. getList() sends needTreeList=true in a
 * signed form request. A null or empty response goes to the same failure callback as request
 * errors, with code -800.
 */
package com.dalveza.blswlm.mvp.address;

import com.dalveza.blswlm.customer.OrganizationBook;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;

import java.util.List;

public class OrganizationBookPresenter extends BasePresenter<OrganizationBookCovenant.MvpView,
        OrganizationBookCovenant.MvpStores> implements OrganizationBookCovenant.Presenter {

    public OrganizationBookPresenter(OrganizationBookCovenant.MvpView mvpView) {
        this.attachView(mvpView);
    }

    @Override
    public void getList() {
        ParamsMap paramsMap = ParamsMap.create().putParam("needTreeList", true);
        addSubscription(appStores.getList(paramsMap.sign()),
                new ApiCallback<BaseModel<List<OrganizationBook>>>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel<List<OrganizationBook>> socr) {
                        // An empty result counts as failure, so onGetListSuccess only ever
                        // receives a non-null list with at least one entry.
                        if (socr.getData() == null || socr.getData().size() <= 0) {
                            onFailure(-800, "暂无数据");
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
}
