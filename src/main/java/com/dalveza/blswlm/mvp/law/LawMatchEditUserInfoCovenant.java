/*
 * Declares the contract for entering a match: the presenter loads the schools for a city, then
 * validates and saves the user's entry details for the view's topic. Results come back to the view
 * through paired success and failure callbacks. MvpStores maps each call to a form-encoded POST
 * built from the given map and replies with either a school list or the saved entry info.
 */
package com.dalveza.blswlm.mvp.law;

import com.dalveza.blswlm.entity.LawUserMatchInfo;
import com.dalveza.blswlm.entity.SchoolInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LawMatchEditUserInfoCovenant {
    /**
     * Mvp View
     */
    public interface MvpView extends BaseView {

        /**
         * Read by saveMatchUserInfo at call time and sent as the topicId field.
         */
        String getMatchTopicId();

        void onGetSchoolSuccess(BaseModel<List<SchoolInfo>> gankListModel);

        void onGetSchoolFailure(BaseModel<Object> gankListModel);

        void onSaveMatchUserInfoSuccess(BaseModel<LawUserMatchInfo> gankListModel);

        void onSaveMatchUserInfoFailure(BaseModel<Object> gankListModel);

    }

    /**
     * Mvp Presenter
     */
    public interface Presenter {
        /**
         * The city code is sent together with the current area id; see the presenter for how an
         * empty list is handled.
         */
        void getSchool(int cityCode);

        /**
         * Each argument is sent under its own name except type, which goes out as identity; the
         * view's topic id is added to them.
         */
        void saveMatchUserInfo(String userName, String mobile, String idCardNo, int cityCode, String cityName, String schoolId, String schoolName, String classInfo, String course, String teacher, int type, String teacherDuty, String unit);

    }

    /**
     * Mvp Stores
     */
    public interface MvpStores {
        @FormUrlEncoded
        @POST("/common-api/wst/testPaper/schoolList")
        Observable<BaseModel<List<SchoolInfo>>> getSchool(@FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST("/common-api/wst/testPaper/participating")
        Observable<BaseModel<LawUserMatchInfo>> saveMatchUserInfo(@FieldMap Map<String, Object> params);
    }
}
