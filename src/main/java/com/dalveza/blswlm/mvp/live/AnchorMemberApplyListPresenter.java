/*
 * Loads a room's members filtered by application status and, separately, calls the connect-count
 * endpoint before a member is invited. The invite itself is not sent here: on success it posts a
 * HostInviteMicEvent on the default EventBus carrying the member's user id, and the subscriber
 * acts on it.
 */
package com.dalveza.blswlm.mvp.live;

import com.dalveza.blswlm.entity.LiveMemberPage;
import com.dalveza.blswlm.event.HostInviteMicEvent;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;

import org.greenrobot.eventbus.EventBus;

public class AnchorMemberApplyListPresenter extends BasePresenter<AnchorMemberApplyListCovenant.MvpView, AnchorMemberApplyListCovenant.MvpStores> implements AnchorMemberApplyListCovenant.Presenter {

    public AnchorMemberApplyListPresenter(AnchorMemberApplyListCovenant.MvpView view) {
        super();
        attachView(view);
    }

    @Override
    public void getList() {
        ParamsMap paramMap = ParamsMap.create()
                .putParam("roomId", mvpView.getRoomId())
                //包含直播中的人员
                .putParam("isLive", true)
                //连麦申请状态
                .putParam("applyMICStatus", mvpView.getPageStatus());
        // A missing page, a missing list or an empty list all become the "no applicants" failure.
        addSubscription(appStores.getList(paramMap.sign()), new ApiCallback<BaseModel<LiveMemberPage>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<LiveMemberPage> sm) {
                if (sm.getData() != null && sm.getData().getMemberList() != null && sm.getData().getMemberList().size() > 0)
                    mvpView.onGetListSuccess(sm.getData().getMemberCount(), sm.getData().getMemberList());
                else
                    onFailure(-800, "暂无申请连麦人员");
            }

            @Override
            public void onFailure(int code, String msg) {
                // The view always receives -800 here; only the message carries the server's
                // reason.
                mvpView.onGetListFailure(-800, msg);
            }
        });

    }

    @Override
    public void getConnectWheatCount(final String itemUserId) {
        mvpView.showLoading();
        ParamsMap paramMap = ParamsMap.create().putParam("roomId", mvpView.getRoomId());
        addSubscription(appStores.getConnectWheatCount(paramMap.sign()), new ApiCallback<BaseModel>(mvpView) {
            @Override
            public void onSuccess(BaseModel sm) {
                // The reply body is not read; any success response triggers the event, and any
                // failure only shows its message as a toast.
                mvpView.hide();
                //后台调用成功后通知发起对指定成员的连麦邀请
                EventBus.getDefault().post(new HostInviteMicEvent(itemUserId));
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                mvpView.showToast(msg);
            }
        });
    }
}
