/*
 * Declares the contract for loading course categories: a presenter trigger, a form-encoded POST
 * endpoint that returns CourseTypeEntity items, and view callbacks for a list or for a failure
 * code with message.
 */
package com.dalveza.blswlm.mvp.course;

import com.dalveza.blswlm.entity.CourseTypeEntity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * desc    : 课程分类
 */

public interface CourseCategoryCovenant {

    interface Presenter {

        void getList();

    }

    interface MvpStores {

        /**
         * Each entry in the map is sent as a separate form field.
         */
        @FormUrlEncoded
        @POST("/common-api/shouwei/course/typeList")
        Observable<BaseModel<List<CourseTypeEntity>>> getList(@FieldMap Map<String, Object> params);

    }

    interface MvpView extends BaseView {

        void onGetListSuccess(List<CourseTypeEntity> list);

        void onGetListFailure(int code, String msg);

    }

}
