/*
 * Contract for the home tab, covering seven separate loads: banners, modules, an announcement,
 * recommended news, games, departments and a list of minors. Six are form-encoded POSTs whose
 * field map becomes the form body. The minors list instead sends its map as the request body and
 * carries a fixed Domain-Name header. Each load pairs one presenter method with a success and a
 * failure callback on the view. The announcement returns a single HomeRecommendBanner rather than
 * a list.
 */
package com.dalveza.blswlm.mvp.tab;

import com.dalveza.blswlm.entity.BannerInfo;
import com.dalveza.blswlm.entity.ChildrenEntity;
import com.dalveza.blswlm.entity.DeptEntity;
import com.dalveza.blswlm.entity.GameEntity;
import com.dalveza.blswlm.entity.HomeModule;
import com.dalveza.blswlm.entity.HomeRecommendBanner;
import com.dalveza.blswlm.entity.NewsRecommand;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface TabHomeCovenant {
    interface Presenter {
        void getBanners();

        void getModules();

        void getActions();

        void getNewsRecommend();

        void getGames();

        void getDeptList();

        void getUnderAgeList();
    }

    /**
     * The department endpoint uses the same path that TabCourseCovenant declares, repeated here so
     * this store can call it.
     */
    interface MvpStores {
        @FormUrlEncoded
        @POST("/common-api/ad/banner/app/list/v2")
        Observable<BaseModel<List<BannerInfo>>> getBanners(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("/common-api/shouwei/module/list")
        Observable<BaseModel<List<HomeModule>>> getModules(@FieldMap Map<String, Object> map);

        /**
         * Returns a single object rather than a list, so the presenter can only test it for null,
         * not for size.
         */
        @FormUrlEncoded
        @POST("/common-api/wst/index/announcement")
        Observable<BaseModel<HomeRecommendBanner>> getActions(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("/common-api/shouwei/news/content/recommendList")
        Observable<BaseModel<List<NewsRecommand>>> getNewsRecommend(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("/common-api/shouwei/game/list")
        Observable<BaseModel<List<GameEntity>>> getGames(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("/common-api/shouwei/department/getClassroomDepartmentList")
        Observable<BaseModel<List<DeptEntity>>> getDeptList(@FieldMap Map<String, Object> map);

        @Headers({"Domain-Name: mzmp"})
        @POST("/report/juveniles/api/minor/findList")
        Observable<BaseModel<List<ChildrenEntity>>> getUnderAgeList(@Body Map<String, Object> map);
    }

    interface MvpView extends BaseView {
        void onGetBannersSuccess(List<BannerInfo> data);

        void onGetBannersFailure(int code, String msg);

        void onGetModulesSuccess(List<HomeModule> data);

        void onGetModulesFailure(int code, String msg);

        void onGetActionsSuccess(HomeRecommendBanner data);

        void onGetActionsFailure(int code, String msg);

        void onGetNewsRecommandSuccess(List<NewsRecommand> data);

        void onGetNewsRecommandFailure(int code, String msg);

        void onGetGamesSuccess(List<GameEntity> data);

        void onGetGamesFailure(int code, String msg);

        void onGetDeptListSuccess(List<DeptEntity> data);

        void onGetDeptListFailure(int code, String msg);

        /**
         * Called only with a non-empty list; an empty result arrives through
         * onGetUnderAgeListFailure with code -800.
         */
        void onGetUnderAgeListSuccess(List<ChildrenEntity> data);

        void onGetUnderAgeListFailure(int code, String msg);
    }
}
