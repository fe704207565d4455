/*
 * Declares the contract for a live room's member list. One signed form POST returns a
 * LiveMemberPage, the view supplies the room id, live flag and status filter and receives the
 * count and members, and the presenter exposes a single getList action.
 */
package com.dalveza.blswlm.mvp.course;

import com.dalveza.blswlm.entity.LiveMemberInfo;
import com.dalveza.blswlm.entity.LiveMemberPage;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CourseLiveMemberCovenant {


    interface MvpStores {
        @FormUrlEncoded
        @POST("/common-api/classroom/classRoomMember/getCloudClassRoomMemberList")
        Observable<BaseModel<LiveMemberPage>> getList(@FieldMap Map<String, Object> params);
    }


    interface MvpView extends BaseView {
        boolean isLive();
        String getRoomId();

        /**
         * Sent to the server as the applyMICStatus filter.
         */
        int getPageStatus();

        void onGetListFailure(int code, String msg);

        void onGetListSuccess(int count, List<LiveMemberInfo> list);
    }

    interface Presenter {

        void getList();

    }
}
