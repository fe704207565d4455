/*
 * Builds a filtered, paged course-list request from the view's current filter values and reports
 * the result. getList reads the department, sort type and category names from the view on each
 * call, so the view must hold its current filters before it asks for a page. An empty page comes
 * back as failure -800.
 */
package com.dalveza.blswlm.mvp.course;

import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.entity.CourseEntity;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;
import com.belratro.common.utils.SystemScopeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseHomeListPresenter extends BasePresenter<CourseHomeListCovenant.MvpView, CourseHomeListCovenant.MvpStores>
        implements CourseHomeListCovenant.Presenter {

    public CourseHomeListPresenter(CourseHomeListCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getList(int pageIndex) {
        Map<String, Object> map = new HashMap<>();
        // A null, empty or whitespace-only department id leaves departmentId out of the request.
        if(!StringUtils.isTrimEmpty(mvpView.getDeptId())) {
            map.put("departmentId", mvpView.getDeptId());
        }

        map.put("cityCode", SystemScopeUtil.getCityCode());
        map.put("type", mvpView.getSortType());

        // The category list is sent only when it holds at least one name. getCategoryNames is
        // called up to three times here, so it should return the same list each time.
        if(mvpView.getCategoryNames() != null && mvpView.getCategoryNames().size() > 0) {
            map.put("courseTypeNameList", mvpView.getCategoryNames());
        }

        map.put("pageIndex", pageIndex);
        // The page size is fixed at 10, and pageIndex is passed through unchanged.
        map.put("pageSize", 10);
        addSubscription(
                appStores.getList(ParamsMap.of(map)
                        .sign()),
                new ApiCallback<BaseModel<List<CourseEntity>>>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel<List<CourseEntity>> model) {
                        if(model != null && model.getData() != null && model.getData().size() > 0) {
                            mvpView.onGetListSuccess(model.getData());
                        }else {
                            onFailure(-800, "暂无课程");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.onGetListFailure(code, msg);
                    }
                });
    }
}
