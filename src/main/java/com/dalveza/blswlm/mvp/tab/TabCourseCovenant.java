/*
 * Contract for the course tab, with three separate loads: departments, special subjects and a
 * paged course list. Each load is a form POST that returns a wrapped list and has its own success
 * and failure callback on the view. The course success callback also receives the page index that
 * the data was requested for.
 */
package com.dalveza.blswlm.mvp.tab;

import com.dalveza.blswlm.entity.CourseEntity;
import com.dalveza.blswlm.entity.DeptEntity;
import com.dalveza.blswlm.entity.SpecialSubjectEntity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TabCourseCovenant {
    interface Presenter {
        void getDeptList();

        void getSpecialList();

        /**
         * pageIndex is sent as the page to load and is handed back unchanged in onGetListSuccess.
         */
        void getList(int pageIndex);
    }

    interface MvpStores {
        @FormUrlEncoded
        @POST("/common-api/shouwei/department/getClassroomDepartmentList")
        Observable<BaseModel<List<DeptEntity>>> getDeptList(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("/common-api/classroom/getSpecialSubjectList")
        Observable<BaseModel<List<SpecialSubjectEntity>>> getSpecialList(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("/common-api/classroom/getCloudClassRoomInfoList")
        Observable<BaseModel<List<CourseEntity>>> getList(@FieldMap Map<String, Object> map);
    }

    interface MvpView extends BaseView {
        void onGetDeptListSuccess(List<DeptEntity> data);

        void onGetDeptListFailure(int code, String msg);

        void onGetSpecialListSuccess(List<SpecialSubjectEntity> data);

        void onGetSpecialListFailure(int code, String msg);

        /**
         * The pageIndex here is the one given to getList, so the view can tell which page a batch
         * belongs to.
         */
        void onGetListSuccess(int pageIndex, List<CourseEntity> data);

        void onGetListFailure(int code, String msg);
    }
}
