/*
 * Requests one page of CourseEntity items for the view's circle ids, starting after the lastId the
 * caller passes in, and reports either the page or a failure.
 */
package com.dalveza.blswlm.mvp.circle;

import com.dalveza.blswlm.entity.CourseEntity;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParentsMeetingListPresenter extends BasePresenter<ParentsMeetingListCovenant.MvpView, ParentsMeetingListCovenant.MvpStores> implements ParentsMeetingListCovenant.Presenter {

    public ParentsMeetingListPresenter(ParentsMeetingListCovenant.MvpView mvpView) {
        attachView(mvpView);
    }


    @Override
    public void getList(String lastId) {
        Map<String, Object> params = new HashMap<>();
        // type is fixed at 0, and the circle ids are read from the view on every call.
        params.put("type", 0);
        params.put("circleIdList", mvpView.getCircleIds());
        params.put("lastId", lastId);
        addSubscription(appStores.getList(ParamsMap.of(params).sign()),
                new ApiCallback<BaseModel<List<CourseEntity>>>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel<List<CourseEntity>> model) {
                        // A null reply, null data and an empty list each become a local failure
                        // with code -800 and a fixed message. The view therefore sees the end of
                        // the list through onGetListFailure.
                        if (model != null && model.getData() != null && model.getData().size() > 0) {
                            mvpView.onGetListSuccess(model.getData());
                        }else onFailure(-800,"暂无家长会");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.onGetListFailure(code, msg);
                    }
                });
    }
}
