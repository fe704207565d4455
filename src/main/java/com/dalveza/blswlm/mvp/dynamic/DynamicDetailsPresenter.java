/*
 * Runs the detail screen's requests. Each method builds a parameter map, usually keyed by the
 * view's dynamic id, signs it with ParamsMap and subscribes through addSubscription. The two load
 * methods report null or empty data as failure code -800 to the view's failure callbacks. The
 * comment and like actions show a loading indicator, hide it on either outcome, and toast the
 * error message on failure.
 */
package com.dalveza.blswlm.mvp.dynamic;

import com.dalveza.blswlm.entity.DynamicInfo;
import com.dalveza.blswlm.entity.FirstAppraiseInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DynamicDetailsPresenter extends BasePresenter<DynamicDetailsCovenant.MvpView, DynamicDetailsCovenant.MvpStores> implements DynamicDetailsCovenant.Presenter {
    public DynamicDetailsPresenter(DynamicDetailsCovenant.MvpView view) {
        attachView(view);
    }

    @Override
    public void getDetails() {
        Map<String, Object> param = new LinkedHashMap<>();
        param.put("mid", mvpView.getDynamicId());
        addSubscription(appStores.getDetails(ParamsMap.of(param).sign()), new ApiCallback<BaseModel<DynamicInfo>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<DynamicInfo> model) {
                // A null model or null data becomes failure -800, so the view handles a missing
                // dynamic like any other error.
                if (model != null && model.getData() != null) {
                    mvpView.onGetDetailsSuccess(model.getData());
                } else {
                    onFailure(-800, "动态不存在或已删除");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetDetailsFailure(code, msg);
            }
        });
    }

    @Override
    public void getAppraise(String lastId) {
        // The dynamic id and lastId travel in the URL path, so the signed map starts empty.
        addSubscription(appStores.getAppraise(mvpView.getDynamicId(), lastId, ParamsMap.create().sign()), new ApiCallback<BaseModel<List<FirstAppraiseInfo>>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<List<FirstAppraiseInfo>> model) {
                // A null or empty list goes to onGetAppraiseFailure with code -800, the same path
                // as a request error.
                if (model.getData() == null || model.getData().size() <= 0) {
                    onFailure(-800, "暂无评论");
                } else {
                    mvpView.onGetAppraiseSuccess(model.getData());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetAppraiseFailure(code, msg);
            }
        });
    }

    @Override
    public void addComment(String text) {
        // The indicator is shown before the request and hidden in both callbacks before the view
        // learns the result.
        mvpView.showLoading("正在发送");
        Map<String, Object> param = new HashMap<>();
        param.put("mid", mvpView.getDynamicId());
        param.put("text", text);
        addSubscription(appStores.addComment(ParamsMap.of(param).sign()), new ApiCallback<BaseModel>(mvpView) {
            @Override
            public void onSuccess(BaseModel model) {
                // The response body is not read, so any successful reply counts as a sent comment.
                mvpView.hide();
                mvpView.onAddCommentSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                mvpView.showToast(msg);
            }
        });
    }

    @Override
    public void commentLike(int position, String id) {
        Map<String, Object> param = new HashMap<>();
        param.put("commId", id);
        mvpView.showLoading("加载中");
        addSubscription(appStores.commentLike(ParamsMap.of(param).sign()), new ApiCallback<BaseModel>(mvpView) {
            @Override
            public void onSuccess(BaseModel model) {
                mvpView.hide();
                mvpView.onCommentLikeSuccess(position, id);
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the view gets only a toast, so no like is shown for the comment.
                mvpView.hide();
                mvpView.showToast(msg);
            }
        });
    }

    @Override
    public void appraiseLike() {
        Map<String, Object> param = new HashMap<>();
        // This like targets the whole dynamic through mid, not a single comment.
        param.put("mid", mvpView.getDynamicId());
        mvpView.showLoading("加载中");
        addSubscription(appStores.appraiseLike(ParamsMap.of(param).sign()), new ApiCallback<BaseModel>(mvpView) {
            @Override
            public void onSuccess(BaseModel model) {
                mvpView.hide();
                mvpView.onAppraiseLikeSuccess();
            }

            // As in the other actions, a failure hides the indicator first and then shows the
            // message as a toast.
            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                mvpView.showToast(msg);
            }
        });
    }

}
