/*
 * Contract for the parents' meeting list screen: the view callbacks, the form-encoded POST
 * endpoints used to list meetings, check admin rights and delete a meeting, and the operations the
 * presenter offers.
 */
package com.dalveza.blswlm.mvp.circle;

import com.dalveza.blswlm.entity.CourseEntity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SchoolParentsMeetingCovenant {
    interface MvpView extends BaseView {
        List<String> getCircleIds();

        /**
         * The presenter uses this single id for the admin check and the getCircleIds list for the
         * meeting list request.
         */
        String getCircleId();

        void onGetListSuccess(List<CourseEntity> list);

        void onGetListFailure(int code, String msg);

        void onCheckIsAdmin(Boolean isAdmin);

        /**
         * Receives the same position that was passed to deleteMeeting, so the view can drop that
         * row.
         */
        void onDeleteMeetingSuccess(int position);
        void onDeleteMeetingFailure(int code, String msg);
    }

    interface MvpStores {
        /**
         * FieldMap sends each map entry as a form field, and Retrofit only accepts it on a
         * FormUrlEncoded method.
         */
        @FormUrlEncoded
        @POST("/common-api/classroom/getParentTeacherInfoMeetingList")
        Observable<BaseModel<List<CourseEntity>>> getList(@FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST("/common-api/shouwei/circle/checkAdmin")
        Observable<BaseModel<Boolean>> checkIsAdmin(@FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST("/common-api/classroom/deleteParentTeacherInfoMeeting")
        Observable<BaseModel<Boolean>> deleteMeeting(@FieldMap Map<String, Object> params);
    }

    interface Presenter {
        void getList(String lastId);

        void checkIsAdmin();

        void deleteMeeting(int position, String id);
    }
}
