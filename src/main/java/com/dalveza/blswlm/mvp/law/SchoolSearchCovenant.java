/*
 * Contract for a keyword school lookup: the view supplies the city code and area id, the presenter
 * posts them with the keyword, and the view gets either the school list or a failure model of the
 * same list type.
 */
package com.dalveza.blswlm.mvp.law;

import com.dalveza.blswlm.entity.SchoolInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SchoolSearchCovenant {

    interface MvpView extends BaseView {

        String getAreaId();

        int getCityCode();

        void onSchoolSuccess(BaseModel<List<SchoolInfo>> sp);

        void onSchoolFailure(BaseModel<List<SchoolInfo>> fp);
    }

    interface Presenter {

        void getSchool(String keyword);
    }

    interface MvpStores {

        /**
         * 获取学校
         */
        @POST("/common-api/wst/testPaper/schoolList")
        @FormUrlEncoded
        Observable<BaseModel<List<SchoolInfo>>> getSchool(@FieldMap Map<String, Object> params);
    }
}
