/*
 * Declares the contract for loading a department list: a presenter trigger, a form-encoded POST
 * endpoint that returns DeptEntity items, and view callbacks for a list or for a failure code with
 * message.
 */
package com.dalveza.blswlm.mvp.course;

import com.dalveza.blswlm.entity.DeptEntity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CourseHomeCovenant {

    interface Presenter {

        void getDeptList();

    }

    interface MvpStores {

        /**
         * CourseLiveManageCovenant's store declares the same path and signature.
         */
        @FormUrlEncoded
        @POST("/common-api/shouwei/department/getClassroomDepartmentList")
        Observable<BaseModel<List<DeptEntity>>> getDeptList(@FieldMap Map<String, Object> params);

    }

    interface MvpView extends BaseView {

        void onGetDeptListSuccess(List<DeptEntity> list);

        void onGetDeptListFailure(int code, String msg);

    }

}
