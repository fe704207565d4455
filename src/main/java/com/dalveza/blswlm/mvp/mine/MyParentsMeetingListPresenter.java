/*
 * Requests one page of meetings using the view's page type and the given last id, and passes a
 * non-empty list to the view or reports a failure.
 */
package com.dalveza.blswlm.mvp.mine;

import com.dalveza.blswlm.entity.CourseEntity;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyParentsMeetingListPresenter extends BasePresenter<MyParentsMeetingListCovenant.MvpView, MyParentsMeetingListCovenant.MvpStores> implements MyParentsMeetingListCovenant.Presenter {
    public MyParentsMeetingListPresenter(MyParentsMeetingListCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getList(String lastId) {
        Map<String,Object> mParams = new HashMap<>();
        // The page type is read from the view each time a page is requested.
        mParams.put("type",mvpView.getPageType());
        // circleIdList is sent as an empty list on every request.
        mParams.put("circleIdList",new ArrayList<>());
        // lastId goes into the map as given; a HashMap also accepts null here.
        mParams.put("lastId",lastId);
        addSubscription(appStores.getList(ParamsMap.of(mParams).sign()),
                new ApiCallback<BaseModel<List<CourseEntity>>>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel<List<CourseEntity>> data) {
                        // A null model, null data or empty page all go to onGetListFailure with
                        // code -800, so the view can tell "no meetings" apart from server errors
                        // by that code.
                        if (data != null && data.getData() != null && data.getData().size() > 0){
                            mvpView.onGetListSuccess(data.getData());
                        }else {
                            onFailure(-800,"暂无会议");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.onGetListFailure(code,msg);
                    }
                });
    }
}
