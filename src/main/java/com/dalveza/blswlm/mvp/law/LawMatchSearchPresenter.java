/*
 * Builds a topic-list request for a keyword, scoped to the area from SystemScopeUtil, signs it and
 * sends the result to the view. A reply counts as success only when the page and its list are
 * present and non-empty; anything else becomes failure -800.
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

public class LawMatchSearchPresenter extends BasePresenter<LawMatchSearchCovenant.MvpView, LawMatchSearchCovenant.MvpStores> implements LawMatchSearchCovenant.Presenter {

    public LawMatchSearchPresenter(LawMatchSearchCovenant.MvpView view) {
        super();
        attachView(view);
    }

    @Override
    public void getLawMatchList(String keyword) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("areaId", SystemScopeUtil.getAreaId());
        paramMap.put("keyword", keyword);
        // These paging and filter fields are constants, so every call sends the same page and
        // filter values and only the keyword varies.
        paramMap.put("nextPageParam","");
        paramMap.put("subjectType",0);
        paramMap.put("ingStatus",-2);
        paramMap.put("lastPageFlag",false);
        addSubscription(appStores.getLawMatchList(ParamsMap.of(paramMap).sign()), new ApiCallback<BaseModel<BasePage<LawMatchInfo>>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<BasePage<LawMatchInfo>> sm) {
                // Each level from the outer model down to the list is checked, so a missing page
                // or list falls into the failure path instead of throwing.
                if (sm != null && sm.getData() != null && sm.getData().getList() != null && sm.getData().getList().size() > 0)
                    mvpView.onGetMatchListSuccess(sm);
                else
                    onFailure(-800, "暂无内容");
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetMatchListFailure(new BaseModel<>(code, msg));
            }
        });
    }
}
