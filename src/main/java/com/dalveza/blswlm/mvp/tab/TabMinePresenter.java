/*
 * Drives the mine tab's requests. Each public method builds a signed ParamsMap, hands the store
 * Observable and an ApiCallback to addSubscription, and forwards the result to the view. A
 * successful reply without usable data is turned into a failure by calling the callback's own
 * onFailure. That way the view sees one failure path for both server errors and empty replies. The
 * constructor attaches the view so mvpView is set before any request runs.
 */
package com.dalveza.blswlm.mvp.tab;

import com.blankj.utilcode.util.ObjectUtils;
import com.dalveza.blswlm.entity.UserExtraInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.utils.MmkvLoginScopeUtil;

import java.util.Map;

public class TabMinePresenter extends BasePresenter<TabMineCovenant.MvpView, TabMineCovenant.MvpStores> implements TabMineCovenant.Presenter {

    public TabMinePresenter(TabMineCovenant.MvpView view) {
        attachView(view);
    }

    @Override
    public void getUserExtra() {
        addSubscription(appStores.getUserExtra(ParamsMap.create().sign()), new ApiCallback<BaseModel<UserExtraInfo>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<UserExtraInfo> result) {
                if (result.getData() != null) {
                    mvpView.onGetUserExtraSuccess(result.getData());
                } else {
                    // Calls this callback's onFailure directly, so a null payload reaches
                    // onGetUserExtraFailure with code -800 instead of the success callback.
                    onFailure(-800, "暂无信息");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetUserExtraFailure(code, msg);
            }
        });
    }

    @Override
    public void checkWork() {
        // The mobile number is read from the locally stored login user info when the request is
        // built, not when the reply arrives.
        addSubscription(appStores.checkWork(ParamsMap.create()
                .putParam("mobile", MmkvLoginScopeUtil.getUserInfo().getMobile())
                .sign()), new ApiCallback<BaseModel<Map<String, Object>>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<Map<String, Object>> result) {
                // Passes only when the payload exists, systemName is non-empty, and it equals one
                // of three fixed strings. For example, a reply with systemName missing, or with
                // any other name, falls through to onFailure with code -800.
                if (result.getData() != null && ObjectUtils.isNotEmpty(result.getData().get("systemName"))) {
                    // toString() lets a non-String value be compared by its text; equals is exact
                    // and case-sensitive, so a near match still fails.
                    if (result.getData().get("systemName").toString().equals("民政") || result.getData().get("systemName").toString().equals("民政工作人员") || result.getData().get("systemName").toString().equals("教育")) {
                        mvpView.onCheckWorkSuccess();
                    } else {
                        onFailure(-800, "暂无信息");
                    }
                } else {
                    onFailure(-800, "暂无信息");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onCheckWorkFailure(code, msg);
            }
        });
    }

    @Override
    public void getUserInfo() {
        // Same flow as getUserExtra: a signed map with no extra fields, with a null payload
        // reported through onGetUserInfoFailure as -800.
        addSubscription(appStores.getUserInfo(ParamsMap.create().sign()), new ApiCallback<BaseModel<UserInfo>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<UserInfo> result) {
                if (result.getData() != null) {
                    mvpView.onGetUserInfoSuccess(result.getData());
                } else {
                    onFailure(-800, "暂无信息");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetUserInfoFailure(code, msg);
            }
        });
    }
}
