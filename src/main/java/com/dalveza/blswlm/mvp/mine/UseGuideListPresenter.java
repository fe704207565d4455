/*
 * Requests the use guide list with a fixed type and the view's hot flag, signs the parameters, and
 * hands the returned entries to the view. Unlike the child presenter, it sends no parent id.
 * Missing or empty data is reported through the same failure callback as other errors.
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

public class UseGuideListPresenter extends BasePresenter<UseGuideListCovenant.MvpView, UseGuideListCovenant.MvpStores> implements UseGuideListCovenant.Presenter {

    public UseGuideListPresenter(UseGuideListCovenant.MvpView view){
        attachView(view);
    }

    @Override
    public void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
        map.put("getHot", mvpView.isHot());
        addSubscription(appStores.getList(ParamsMap.of(map)
                        .sign())
                , new ApiCallback<BaseModel<List<UseGuideEntity>>>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel<List<UseGuideEntity>> model) {
                        // A null model, null data or zero entries all call onFailure with code
                        // -800, so the view's failure callback also covers an empty result.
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
