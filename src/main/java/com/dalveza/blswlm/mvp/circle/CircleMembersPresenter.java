/*
 * Loads a circle's members page by page and applies batch removals, role changes and transfers,
 * reloading the first page after each successful write. getData stores the circle id and the
 * paging cursor. deleteMembers and setMembersRole send the stored circle id, so getData must run
 * before them. Every onFailure override reports to the view through onGetDataFailure with the
 * message only.
 */
package com.dalveza.blswlm.mvp.circle;

import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.entity.CircleMembers;
import com.dalveza.blswlm.event.CircleTransEvent;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CircleMembersPresenter extends BasePresenter<CircleMembersCovenant.MvpView, CircleMembersCovenant.MvpStores> implements CircleMembersCovenant.Presenter {
    /**
     * Paging cursor: the circleMemberId of the last item of the most recent non-empty page, sent
     * as lastId only when loading more.
     */
    private String mLastId = "";
    /**
     * Circle id from the latest getData call; the delete and role requests and all refreshes reuse
     * it.
     */
    private String mCircleId;

    public CircleMembersPresenter(CircleMembersCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getData(String circleId, boolean isLoadMore, String keyWord) {
        mCircleId = circleId;
        Map<String, Object> params = new HashMap<>();
        params.put("circleId",circleId);
        params.put("status", 2);
        // A fresh load sends an empty lastId and starts over; mLastId itself keeps its value until
        // a non-empty reply replaces it.
        params.put("lastId", isLoadMore?mLastId:"");
        params.put("keyword",keyWord);
        addSubscription(appStores.getData(ParamsMap.of(params).sign()),
                new ApiCallback<BaseModel<List<CircleMembers>>>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel<List<CircleMembers>> model) {
                        // An empty page becomes a local failure with code -800. A load-more past
                        // the end therefore shows a failure message and leaves mLastId unchanged.
                        if (model.getData() != null && model.getData().size() > 0) {
                            // Taken from the last element in server order. For example, a page
                            // ending with member id m42 makes the next load-more send lastId m42.
                            mLastId = model.getData().get(model.getData().size() - 1).getCircleMemberId();
                            List<CircleMembers> user = new ArrayList<>();
                            List<CircleMembers> admin = new ArrayList<>();
                            for (CircleMembers item : model.getData()) {
                                // Members with role 3 go to the admin list and all others to the
                                // user list, keeping server order within each.
                                if (item.getRole()==3) admin.add(item);
                                else user.add(item);
                            }
                            mvpView.onGetDataSuccess(isLoadMore,user,admin);
                        } else onFailure(-800,"暂无数据");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.onGetDataFailure(msg);
                    }
                });
    }

    @Override
    public void deleteMembers(List<String> memberIds) {
        // An empty id list returns without sending a request.
        if (memberIds.size()<=0)return;
        Map<String, Object> params = new HashMap<>();
        params.put("circleId",mCircleId);
        // The whole id list goes in as one map value under memberUid, not as one entry per id.
        params.put("memberUid",memberIds);
        addSubscription(appStores.deleteMembers(ParamsMap.of(params).sign()),
                new ApiCallback<BaseModel<Void>>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel<Void> model) {
                        // A successful write reloads the first page with no keyword, which resets
                        // paging in the view.
                        getData(mCircleId,false,"");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.onGetDataFailure(msg);
                    }
                });
    }

    @Override
    public void setMembersRole(int role, List<String> memberIds) {
        if (memberIds.size()<=0)return;
        Map<String, Object> params = new HashMap<>();
        params.put("circleId",mCircleId);
        params.put("memberUid",memberIds);
        params.put("role",role);
        addSubscription(appStores.setRole(ParamsMap.of(params).sign()),
                new ApiCallback<BaseModel<Void>>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel<Void> model) {
                        getData(mCircleId,false,"");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.onGetDataFailure(msg);
                    }
                });
    }

    @Override
    public void transCircle(String circleId,String memberId) {
        // A null or empty member id ends the call silently; nothing reaches the view.
        if (StringUtils.isEmpty(memberId))return;
        Map<String, Object> params = new HashMap<>();
        params.put("circleId",circleId);
        params.put("memberUid",memberId);
        addSubscription(appStores.transCircle(ParamsMap.of(params).sign()),
                new ApiCallback<BaseModel<Void>>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel<Void> model) {
                        // CircleTransEvent with the circleId argument is posted on the default
                        // EventBus before the list refresh.
                        EventBus.getDefault().post(new CircleTransEvent(circleId));
                        getData(mCircleId,false,"");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.onGetDataFailure(msg);
                    }
                });
    }
}
