/*
 * Declares the contract for managing circle members: a paged member list query plus three batch
 * write requests (remove, set role, transfer), all sent as form-encoded POSTs. The view receives
 * each page already split into regular members and admins, with a flag saying whether it is a
 * further page. On failure it receives only a message.
 */
package com.dalveza.blswlm.mvp.circle;

import com.dalveza.blswlm.entity.CircleMembers;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CircleMembersCovenant {
    interface MvpView extends BaseView {

        void onGetDataFailure(String msg);

        /**
         * isLoadMore lets the view choose between appending and replacing; data and adminList are
         * disjoint parts of one page.
         */
        void onGetDataSuccess(boolean isLoadMore, List<CircleMembers> data, List<CircleMembers> adminList);
    }

    interface MvpStores {

        @FormUrlEncoded
        @POST("/common-api/wst/circle/member/list")
        Observable<BaseModel<List<CircleMembers>>> getData(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("/common-api/wst/circle/member/remove/batch")
        Observable<BaseModel<Void>> deleteMembers(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("/common-api/wst/circle/member/setRole/batch")
        Observable<BaseModel<Void>> setRole(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("/common-api/wst/circle/member/transfer")
        Observable<BaseModel<Void>> transCircle(@FieldMap Map<String, Object> map);

    }

    interface Presenter {
        void getData(String circleId,boolean isLoadMore,String keyWord);

        void deleteMembers(List<String> memberIds);

        void setMembersRole(int role,List<String> memberIds);

        void transCircle(String circleId,String memberId);
    }
}
