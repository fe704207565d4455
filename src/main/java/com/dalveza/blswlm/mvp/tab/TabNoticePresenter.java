/*
 * Loads notice categories through the store with a signed, otherwise empty parameter map, and
 * reports the result to the attached view. An empty reply is treated as a failure, not as an empty
 * success.
 */
package com.dalveza.blswlm.mvp.tab;

import com.dalveza.blswlm.entity.NoticeCategory;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;

import java.util.List;

public class TabNoticePresenter extends BasePresenter<TabNoticeCovenant.MvpView, TabNoticeCovenant.MvpStores> implements TabNoticeCovenant.Presenter {

    public TabNoticePresenter(TabNoticeCovenant.MvpView view) {
        attachView(view);
    }

    @Override
    public void getList() {
        addSubscription(appStores.getList(ParamsMap.create().sign()), new ApiCallback<BaseModel<List<NoticeCategory>>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<List<NoticeCategory>> result) {
                // Both null and size zero count as no notices, so onGetListSuccess always gets at
                // least one element. The empty case reaches onGetListFailure with code -800.
                if (result.getData() != null && result.getData().size() > 0){
                    mvpView.onGetListSuccess(result.getData());
                }else {
                    onFailure(-800,"暂无通知");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetListFailure(code, msg);
            }
        });
    }
}
