/*
 * Issues each home tab load as its own subscription and routes the result to the matching view
 * callback. The loads share no state, so the caller decides which ones to fire and when. A missing
 * or empty result becomes failure code -800 with a fixed message, through a call to the callback's
 * own onFailure, so every no-data case reaches the view's failure method. Only the minors list
 * shows and hides a loading indicator around its request.
 */
package com.dalveza.blswlm.mvp.tab;

import com.dalveza.blswlm.entity.BannerInfo;
import com.dalveza.blswlm.entity.ChildrenEntity;
import com.dalveza.blswlm.entity.DeptEntity;
import com.dalveza.blswlm.entity.GameEntity;
import com.dalveza.blswlm.entity.HomeModule;
import com.dalveza.blswlm.entity.HomeRecommendBanner;
import com.dalveza.blswlm.entity.NewsRecommand;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;

import java.util.List;

public class TabHomePresenter extends BasePresenter<TabHomeCovenant.MvpView, TabHomeCovenant.MvpStores> implements TabHomeCovenant.Presenter {
    public TabHomePresenter(TabHomeCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getBanners() {
        // The banner, module, announcement, news, game and department requests send only the
        // signed base parameters from ParamsMap.create().sign().
        addSubscription(appStores.getBanners(ParamsMap.create().sign()), new ApiCallback<BaseModel<List<BannerInfo>>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<List<BannerInfo>> response) {
                // Example: a response whose data has size 0 calls onFailure(-800, ...), which in
                // turn calls onGetBannersFailure(-800, ...).
                if (response.getData() != null && response.getData().size() > 0) {
                    mvpView.onGetBannersSuccess(response.getData());
                } else {
                    onFailure(-800, "暂无数据");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetBannersFailure(code, msg);
            }
        });
    }

    @Override
    public void getModules() {
        addSubscription(appStores.getModules(ParamsMap.create().sign()), new ApiCallback<BaseModel<List<HomeModule>>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<List<HomeModule>> response) {
                if (response.getData() != null && response.getData().size() > 0) {
                    mvpView.onGetModulesSuccess(response.getData());
                } else {
                    onFailure(-800, "暂无数据");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetModulesFailure(code, msg);
            }
        });
    }

    @Override
    public void getActions() {
        addSubscription(appStores.getActions(ParamsMap.create().sign()), new ApiCallback<BaseModel<HomeRecommendBanner>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<HomeRecommendBanner> response) {
                // The announcement is a single object, so only null counts as no data; any
                // non-null object counts as success, even one whose fields are empty.
                if (response.getData() != null) {
                    mvpView.onGetActionsSuccess(response.getData());
                } else {
                    onFailure(-800, "暂无数据");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetActionsFailure(code, msg);
            }
        });
    }

    @Override
    public void getNewsRecommend() {
        addSubscription(appStores.getNewsRecommend(ParamsMap.create().sign()), new ApiCallback<BaseModel<List<NewsRecommand>>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<List<NewsRecommand>> response) {
                if (response.getData() != null && response.getData().size() > 0) {
                    mvpView.onGetNewsRecommandSuccess(response.getData());
                } else {
                    onFailure(-800, "暂无数据");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetNewsRecommandFailure(code, msg);
            }
        });
    }

    @Override
    public void getGames() {
        addSubscription(appStores.getGames(ParamsMap.create().sign()), new ApiCallback<BaseModel<List<GameEntity>>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<List<GameEntity>> response) {
                if (response.getData() != null && response.getData().size() > 0) {
                    mvpView.onGetGamesSuccess(response.getData());
                } else {
                    // Games use their own empty message instead of the generic one used by
                    // banners, modules, the announcement and news.
                    onFailure(-800, "暂无娱乐");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetGamesFailure(code, msg);
            }
        });
    }

    @Override
    public void getDeptList() {
        // Same department endpoint and empty-list rule as the course tab, but reported through
        // this view's own callbacks.
        addSubscription(appStores.getDeptList(ParamsMap.create().sign()), new ApiCallback<BaseModel<List<DeptEntity>>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<List<DeptEntity>> response) {
                if (response.getData() != null && response.getData().size() > 0) {
                    mvpView.onGetDeptListSuccess(response.getData());
                } else {
                    onFailure(-800, "暂无部门");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetDeptListFailure(code, msg);
            }
        });
    }

    @Override
    public void getUnderAgeList() {
        // The loading indicator opened here has to be closed on each outcome. The success branch
        // hides it before delivering data, and the empty and error paths hide it in onFailure.
        mvpView.showLoading("加载中");
        // The map holds only userId, taken from the view's getUserId_2, and is sent as the request
        // body declared in the store.
        addSubscription(appStores.getUnderAgeList(ParamsMap.create().putParam("userId", mvpView.getUserId_2())), new ApiCallback<BaseModel<List<ChildrenEntity>>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<List<ChildrenEntity>> response) {
                if (response.getData() != null && response.getData().size() > 0) {
                    // hide() is called before the list is handed to the view, matching the hide()
                    // at the start of onFailure.
                    mvpView.hide();
                    mvpView.onGetUnderAgeListSuccess(response.getData());
                } else {
                    // onFailure below calls hide(), so this branch needs no hide() of its own.
                    onFailure(-800, "暂无未成年人信息");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                mvpView.onGetUnderAgeListFailure(code, msg);
            }
        });
    }
}
