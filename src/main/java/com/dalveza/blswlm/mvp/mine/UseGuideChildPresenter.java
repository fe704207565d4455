/*
 * Fetches use guide entries under the parent id the view supplies, passing the view's hot flag,
 * and reports either the list or a failure back to the view. The parameter map is signed before it
 * is sent. A missing or empty list is also reported as a failure, so the view has a single path
 * for showing that nothing loaded.
 */
package com.dalveza.blswlm.mvp.mine;

import com.dalveza.blswlm.entity.UseGuideEntity;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UseGuideChildPresenter extends BasePresenter<UseGuideChildCovenant.MvpView, UseGuideChildCovenant.MvpStores> implements UseGuideChildCovenant.Presenter {

    public UseGuideChildPresenter(UseGuideChildCovenant.MvpView view){
        attachView(view);
    }

    @Override
    public void getList() {
        Map<String, Object> map = new HashMap<>();
        // Type is fixed at 1 for every request this presenter makes.
        map.put("type", 1);
        map.put("parentId", mvpView.getParentId());
        map.put("getHot", mvpView.isHot());
        addSubscription(appStores.getList(ParamsMap.of(map)
                        .sign())
                , new ApiCallback<BaseModel<List<UseGuideEntity>>>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel<List<UseGuideEntity>> model) {
                        // A null model, null data or zero entries are all routed through onFailure
                        // with code -800, so with zero entries the view gets
                        // onGetListFailure(-800, message) rather than an empty list.
                        if (model != null && model.getData() != null && model.getData().size() > 0) {
                            mvpView.onGetListSuccess(model.getData());
                        } else {
                            onFailure(-800, "暂无数据");
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        mvpView.onGetListFailure(code, message);
                    }
                });
    }

}
