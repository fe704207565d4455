/*
 * Sends a school search that combines the view's city code and area id with the caller's keyword
 * as signed form fields, and reports back through the view's success or failure callback.
 */
package com.dalveza.blswlm.mvp.law;

import com.dalveza.blswlm.entity.SchoolInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchoolSearchPresenter extends BasePresenter<SchoolSearchCovenant.MvpView, SchoolSearchCovenant.MvpStores> implements SchoolSearchCovenant.Presenter {

    public SchoolSearchPresenter(SchoolSearchCovenant.MvpView view) {
        super();
        attachView(view);
    }

    @Override
    public void getSchool(String keyword) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("cityCode", mvpView.getCityCode());
        paramMap.put("areaId", mvpView.getAreaId());
        paramMap.put("keyword", keyword);
        // lastId is a constant, so repeated calls for the same keyword and location send identical
        // requests.
        paramMap.put("lastId", "");
        addSubscription(appStores.getSchool(ParamsMap.of(paramMap).sign()), new ApiCallback<BaseModel<List<SchoolInfo>>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<List<SchoolInfo>> sm) {
                // A null model, a null list or an empty list all go to onSchoolFailure with -800,
                // so the view never receives an empty success.
                if (sm != null && sm.getData() != null && sm.getData().size() > 0)
                    mvpView.onSchoolSuccess(sm);
                else
                    onFailure(-800, "暂无内容");
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onSchoolFailure(new BaseModel<>(code, msg));
            }
        });
    }
}
