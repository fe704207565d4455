/*
 * Fetches one page of the match list for the current area and the given status. Paging fields come
 * from the view unless the first page is requested, and the page or a failure is reported back to
 * the view.
 */
package com.dalveza.blswlm.mvp.law;

import com.dalveza.blswlm.entity.LawMatchInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;
import com.belratro.common.utils.SystemScopeUtil;

import java.util.HashMap;
import java.util.Map;

public class LawMatchHomePresenter extends BasePresenter<LawMatchHomeCovenant.MvpView, LawMatchHomeCovenant.MvpStores> implements LawMatchHomeCovenant.Presenter {
    public LawMatchHomePresenter(LawMatchHomeCovenant.MvpView mvpView) {
        attachView(mvpView);
    }


    @Override
    public void getLawMatchList(boolean first, int ingStatus) {
        Map<String, Object> params = new HashMap<>();
        params.put("areaId", SystemScopeUtil.getAreaId());
        params.put("keyword", "");
        // On a first load the cursor is the empty string and the view is not asked; otherwise the
        // view's stored cursor continues from the previous page.
        params.put("nextPageParam", first ? "" : mvpView.getNextPageParam());
        params.put("subjectType", 0);
        params.put("ingStatus", ingStatus);
        // Short-circuits: with first true the value is false and getLastPageFlag is never called;
        // with first false and the view's flag true, true is sent.
        params.put("lastPageFlag", !first && mvpView.getLastPageFlag());
        addSubscription(appStores.getLawMatchList(ParamsMap.of(params).sign()), new ApiCallback<BaseModel<BasePage<LawMatchInfo>>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<BasePage<LawMatchInfo>> listModel) {
                // Each level is checked before the next is used, so nothing null is dereferenced;
                // an empty page counts as no content and reaches the view as failure -800, on
                // first and later pages alike.
                if (listModel != null && listModel.getData() != null && listModel.getData().getList() != null && listModel.getData().getList().size() > 0)
                    mvpView.onGetMatchListSuccess(listModel);
                else
                    onFailure(-800, "暂无内容");
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetMatchListFailure(new BaseModel<Object>(code, msg));
            }
        });
    }

}
