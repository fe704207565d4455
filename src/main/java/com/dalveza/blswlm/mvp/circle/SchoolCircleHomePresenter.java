/*
 * Presenter for a circle home screen: it loads the circle detail, a page of posts, the user's
 * circle role and a list of under-age children, and reports each result to the attached view.
 * getDetail runs the detail request and the admin check in parallel on the io scheduler and merges
 * them into one result. A failed admin check only marks the user as non-admin instead of failing
 * the detail. In each request a null result, and for the lists an empty one, is sent to the view's
 * failure callback with code -800.
 */
package com.dalveza.blswlm.mvp.circle;

import com.dalveza.blswlm.entity.CheckCircleRole;
import com.dalveza.blswlm.entity.ChildrenEntity;
import com.dalveza.blswlm.entity.CircleDetailEntity;
import com.dalveza.blswlm.entity.DynamicInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseException;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SchoolCircleHomePresenter extends BasePresenter<SchoolCircleHomeCovenant.MvpView, SchoolCircleHomeCovenant.MvpStores> implements SchoolCircleHomeCovenant.Presenter {
    public SchoolCircleHomePresenter(SchoolCircleHomeCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getDetail() {
        Map<String, Object> params = new HashMap<>();
        // The first entry of getCircleIds is the circle used both here and in the detail URL
        // argument, so the list must not be empty: get(0) on an empty list throws.
        params.put("circleId", mvpView.getCircleIds().get(0));
        params.put("userId", mvpView.getUserId_2());
        // zip emits only after both requests return, and an error from either source, or one
        // thrown by the combiner, ends the zipped stream as an error. The same params are signed
        // separately for each request.
        addSubscription(
                Observable.zip(appStores.getDetail(mvpView.getCircleIds().get(0), ParamsMap.of(params).sign()).subscribeOn(Schedulers.io()),
                        appStores.checkIsAdmin(ParamsMap.of(params).sign()).subscribeOn(Schedulers.io()),
                new BiFunction<BaseModel<CircleDetailEntity>, BaseModel<Boolean>, BaseModel<CircleDetailEntity>>() {
                    @Override
                    public BaseModel<CircleDetailEntity> apply(BaseModel<CircleDetailEntity> circleDetailEntityBaseModel, BaseModel<Boolean> booleanBaseModel) throws Exception {
                        // A non-null result from checkResponse means the detail response is
                        // unusable. Rethrowing it fails the whole zip, whatever the admin check
                        // returned.
                        Exception e = checkResponse(circleDetailEntityBaseModel);
                        if (e != null) throw e;
                        if (circleDetailEntityBaseModel.getData()==null)
                            throw new BaseException(-800, "圈子不存在或已删除");
                        // The admin check is best-effort. If its response fails checkResponse, the
                        // user is treated as non-admin and the detail still succeeds.
                        if (checkResponse(booleanBaseModel)!=null)
                            circleDetailEntityBaseModel.getData().setCheckAdmin(false);
                        else
                            circleDetailEntityBaseModel.getData().setCheckAdmin(booleanBaseModel.getData());
                        return circleDetailEntityBaseModel;
                    }
                }), new ApiCallback<BaseModel<CircleDetailEntity>>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel<CircleDetailEntity> model) {
                        // This re-checks the merged result and also requires getCircle. A detail
                        // whose circle is missing is reported to the view with the same -800
                        // failure as a null detail.
                        if (model == null || model.getData() == null || model.getData().getCircle() == null)
                            mvpView.onGetDetailFailure(-800, "圈子不存在或已删除");
                        else
                            mvpView.onGetDetailSuccess(model.getData());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.onGetDetailFailure(code, msg);
                    }
                });
    }

    @Override
    public void getList(String lastId, String type) {
        // LinkedHashMap keeps iteration order as lastId, circleIds, type. The whole circleIds list
        // is sent, not just the first entry used by getDetail.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("lastId", lastId);
        params.put("circleIds", mvpView.getCircleIds());
        params.put("type", type);
        addSubscription(appStores.getList(ParamsMap.of(params).sign()),
                new ApiCallback<BaseModel<List<DynamicInfo>>>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel<List<DynamicInfo>> model) {
                        // A null or empty page goes through onFailure with code -800. The view
                        // therefore learns "no more posts" from its failure callback, not from a
                        // success with an empty list.
                        if (model.getData() != null && model.getData().size() > 0)
                            mvpView.onGetListSuccess(model.getData());
                        else
                            onFailure(-800, "暂无内容");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.onGetListFailure(code, msg);
                    }
                });
    }

    @Override
    public void getCheckCircleRole() {
        // This request sends no parameters of its own; the empty map is still passed through
        // sign().
        addSubscription(appStores.getCheckCircleRole(ParamsMap.create().sign()),
                new ApiCallback<BaseModel<CheckCircleRole>>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel<CheckCircleRole> model) {
                        // Only a null role object is turned into the -800 failure. Any non-null
                        // role is passed to the view unchanged.
                        if (model.getData() != null)
                            mvpView.onGetCheckCircleRoleSuccess(model.getData());
                        else
                            onFailure(-800, "暂无内容");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.onGetCheckCircleRoleFailure(code, msg);
                    }
                });
    }

    @Override
    public void getUnderAgeList() {
        // The only parameter sent is userId, added with putParam.
        addSubscription(appStores.getUnderAgeList(ParamsMap.create().putParam("userId",mvpView.getUserId_2())),
                new ApiCallback<BaseModel<List<ChildrenEntity>>>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel<List<ChildrenEntity>> model) {
                        // As with getList, an empty children list is delivered as a -800 failure,
                        // not as an empty success.
                        if (model.getData() != null&&model.getData().size()>0)
                            mvpView.onGetUnderAgeListSuccess(model.getData());
                        else
                            onFailure(-800, "暂无未成年人信息");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.onGetUnderAgeListFailure(code, msg);
                    }
                });
    }
}
