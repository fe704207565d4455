/*
 * Loads one circle's details and its posts and reports each result to the view. Both requests
 * build a parameter map, pass it through ParamsMap.of(...).sign() and subscribe with an
 * ApiCallback tied to the view. Empty results are reported through the failure callbacks with code
 * -800, so the view handles "nothing found" the same way as an error.
 */
package com.dalveza.blswlm.mvp.circle;

import com.dalveza.blswlm.entity.CircleDetailEntity;
import com.dalveza.blswlm.entity.DynamicInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SchoolCircleDetailsPresenter extends BasePresenter<SchoolCircleDetailsCovenant.MvpView, SchoolCircleDetailsCovenant.MvpStores> implements SchoolCircleDetailsCovenant.Presenter {

    public SchoolCircleDetailsPresenter(SchoolCircleDetailsCovenant.MvpView mvpView) {
        attachView(mvpView);
    }


    @Override
    public void getDetail() {
        Map<String, Object> params = new HashMap<>();
        // The circle id is sent twice, once in the query map here and once as the path segment in
        // the call below.
        params.put("circleId", mvpView.getCircleId());
        params.put("userId", mvpView.getUserId_2());
        addSubscription(appStores.getDetail(mvpView.getCircleId(),ParamsMap.of(params).sign()), new ApiCallback<BaseModel<CircleDetailEntity>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<CircleDetailEntity> model) {
                // A response counts as found only when its data and its nested circle are both
                // present. Otherwise the view gets a -800 failure saying the circle does not exist
                // or was deleted.
                if (model != null && model.getData() != null&& model.getData().getCircle()!=null) {
                    mvpView.onGetDetailSuccess(model.getData());
                } else {
                    mvpView.onGetDetailFailure(-800, "圈子不存在或已删除");
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                mvpView.onGetDetailFailure(errCode, msg);
            }
        });
    }

    @Override
    public void getList(String lastId, String type) {
        // A LinkedHashMap keeps the lastId, circleIds, type insertion order when the map is handed
        // to ParamsMap.of.
        Map<String, Object> params = new LinkedHashMap<>();
        // lastId is passed through unchanged, so paging is driven by whatever id the view
        // supplies.
        params.put("lastId", lastId);
        params.put("circleIds", mvpView.getCircleIds());
        params.put("type", type);
        addSubscription(appStores.getList(ParamsMap.of(params).sign()), new ApiCallback<BaseModel<List<DynamicInfo>>>(mvpView) {

            @Override
            public void onSuccess(BaseModel<List<DynamicInfo>> model) {
                // An empty or null page calls onFailure with -800. The view then receives
                // onGetListFailure, which is how it learns there is no more content.
                if (model.getData() != null && model.getData().size() > 0) {
                    mvpView.onGetListSuccess(model.getData());
                } else {
                    onFailure(-800, "暂无内容");
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                mvpView.onGetListFailure(errCode, msg);
            }

        });
    }

}
