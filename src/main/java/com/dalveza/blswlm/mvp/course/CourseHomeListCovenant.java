/*
 * Declares the contract for paging through courses. The presenter requests one page by index. The
 * view supplies the sort type, department id and category names that the presenter reads to build
 * the request, then receives either the list or a failure.
 */
package com.dalveza.blswlm.mvp.course;

import com.dalveza.blswlm.entity.CourseEntity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CourseHomeListCovenant {

    interface Presenter {

        void getList(int pageIndex);

    }

    interface MvpStores {

        @FormUrlEncoded
        @POST("/common-api/classroom/getCloudClassRoomInfoList")
        Observable<BaseModel<List<CourseEntity>>> getList(@FieldMap Map<String, Object> params);

    }

    interface MvpView extends BaseView {

        int getSortType();

        String getDeptId();

        List<String> getCategoryNames();

        void onGetListSuccess(List<CourseEntity> list);

        void onGetListFailure(int code, String msg);

    }

}
