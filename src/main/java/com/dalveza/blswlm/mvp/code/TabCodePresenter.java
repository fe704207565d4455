/*
 * Loads the children list for the current user and passes the outcome to the view. getList posts a
 * map that holds the view's userId. A null or empty data list becomes a failure with code -800, so
 * onGetListSuccess is only called with at least one item.
 */
package com.dalveza.blswlm.mvp.code;

import com.dalveza.blswlm.entity.ChildrenEntity;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;

import java.util.List;

public class TabCodePresenter extends BasePresenter<TabCodeCovenant.MvpView, TabCodeCovenant.MvpStores>
        implements TabCodeCovenant.Presenter{

    public TabCodePresenter(TabCodeCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getList() {
        // Unlike the course presenters' requests, this params map is not signed before it is sent.
        addSubscription(
                appStores.getList(ParamsMap.create()
                        .putParam("userId", mvpView.getUserId_2())),
                new ApiCallback<BaseModel<List<ChildrenEntity>>>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel<List<ChildrenEntity>> model) {
                        if(model.getData() != null && model.getData().size() > 0) {
                            mvpView.onGetListSuccess(model.getData());
                        }else {
                            onFailure(-800, "暂无数据");
                        }

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.onGetListFailure(code, msg);
                    }
                });
    }
}
