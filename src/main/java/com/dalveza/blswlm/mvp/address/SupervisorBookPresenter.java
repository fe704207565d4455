/*
 * Loads one page of supervisor book entries for the current area and passes them to the view.
 * getList builds a form map with the page index, a fixed page size of 20 and the area id from
 * SystemScopeUtil, signs it through ParamsMap and subscribes to the store call. A non-empty list
 * goes to onGetListSuccess, while a missing or empty page is sent through onFailure, so the view
 * handles it like a request error.
 */
package com.dalveza.blswlm.mvp.address;

import com.dalveza.blswlm.entity.SupervisorBookEntity;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;
import com.belratro.common.utils.SystemScopeUtil;

import java.util.HashMap;
import java.util.Map;

public class SupervisorBookPresenter extends BasePresenter<SupervisorBookCovenant.MvpView,SupervisorBookCovenant.MvpStores> implements SupervisorBookCovenant.Presenter {

    public SupervisorBookPresenter(SupervisorBookCovenant.MvpView view) {
        attachView(view);
    }

    @Override
    public void getList(int pageIndex) {
        String areaId = SystemScopeUtil.getAreaId();
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", pageIndex);
        map.put("limit", 20);
        map.put("areaId", areaId);

        addSubscription(appStores.getList(
                ParamsMap.of(map).sign()
        ), new ApiCallback<BaseModel<BasePage<SupervisorBookEntity>>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<BasePage<SupervisorBookEntity>> model) {
                // Each level is checked because missing data, a missing list and an empty list all
                // mean no rows; for example, a page that returns zero items ends in onFailure with
                // code -800 and a no-data message.
                if (model.getData() != null && model.getData().getList() != null && model.getData().getList().size() > 0) {
                    // pageIndex is passed back with the rows so the view knows which request they
                    // answer.
                    mvpView.onGetListSuccess(pageIndex, model.getData().getList());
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
