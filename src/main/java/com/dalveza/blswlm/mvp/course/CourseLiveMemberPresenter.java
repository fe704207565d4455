/*
 * Loads the member list of a live room. getList signs the view's room id, live flag and page
 * status into one request and returns the outcome through the view's success or failure callback.
 */
package com.dalveza.blswlm.mvp.course;

import com.dalveza.blswlm.entity.LiveMemberPage;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;

public class CourseLiveMemberPresenter extends BasePresenter<CourseLiveMemberCovenant.MvpView, CourseLiveMemberCovenant.MvpStores> implements CourseLiveMemberCovenant.Presenter {

    public CourseLiveMemberPresenter(CourseLiveMemberCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getList() {
        addSubscription(appStores.getList(ParamsMap.create()
                .putParam("roomId", mvpView.getRoomId())
                .putParam("isLive", mvpView.isLive())
                .putParam("applyMICStatus", mvpView.getPageStatus())
                .sign()), new ApiCallback<BaseModel<LiveMemberPage>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<LiveMemberPage> model) {
                // A null page, a null member list and an empty list are all treated as "no
                // members" and routed through onFailure. The server's member count is passed on
                // only when at least one member is listed.
                if (model.getData() == null || model.getData().getMemberList() == null || model.getData().getMemberList().size() < 1){
                    onFailure(-800,"暂无人员");
                }else {
                    mvpView.onGetListSuccess(model.getData().getMemberCount(),model.getData().getMemberList());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The view always receives -800 here, whatever code arrived, so network errors and
                // an empty list reach it with the same code and differ only in message.
                mvpView.onGetListFailure(-800,msg);
            }
        });
    }
}
