/*
 * Contract for the host's list of room members tied to mic-link applications. The view supplies
 * the room id and a page status used as the application filter, and receives a count plus member
 * list, or a failure. It also declares a check the presenter makes before the host invites a
 * member.
 */
package com.dalveza.blswlm.mvp.live;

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

public interface AnchorMemberApplyListCovenant {

    interface MvpView extends BaseView {

        String getRoomId();

        int getPageStatus();

        void onGetListFailure(int code, String msg);

        /**
         * count comes from the page's member count, separate from the size of the list.
         */
        void onGetListSuccess(int count, List<LiveMemberInfo> sl);
    }

    interface Presenter {
        /**
         * 邀请指定成员连麦前先调用后台接口
         */
        void getConnectWheatCount(String itemUserId);

        void getList();
    }

    interface MvpStores {

        /**
         * 获取发起连麦人员
         */
        @POST("/common-api/classroom/classRoomMember/getCloudClassRoomMemberList")
        @FormUrlEncoded
        Observable<BaseModel<LiveMemberPage>> getList(@FieldMap Map<String, Object> params);

        @POST("/common-api/classroom/getConnectWheatCount")
        @FormUrlEncoded
        Observable<BaseModel> getConnectWheatCount(@FieldMap Map<String, Object> params);
    }
}
