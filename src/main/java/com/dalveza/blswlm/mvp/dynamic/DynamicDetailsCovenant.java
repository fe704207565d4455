/*
 * Declares the contract for the dynamic detail screen. The presenter loads the dynamic and its
 * first-level comments, posts a comment and sends likes. The view supplies the dynamic id and
 * receives each result. Every MvpStores method is a form-encoded POST whose fields come from a
 * signed parameter map.
 */
package com.dalveza.blswlm.mvp.dynamic;

import com.dalveza.blswlm.entity.DynamicInfo;
import com.dalveza.blswlm.entity.FirstAppraiseInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface DynamicDetailsCovenant {
    interface Presenter {
        void getAppraise(String lastId);

        void getDetails();

        void addComment(String text);

        void commentLike(int position, String id);

        void appraiseLike();
    }

    interface MvpView extends BaseView {
        void onGetAppraiseSuccess(List<FirstAppraiseInfo> list);

        void onGetAppraiseFailure(int code, String message);

        void onGetDetailsSuccess(DynamicInfo data);

        void onGetDetailsFailure(int code, String message);

        /**
         * The presenter reads this id for each request, as a form field or a URL path segment, so
         * the view must have it before any call.
         */
        String getDynamicId();

        void onAddCommentSuccess();

        String getCommentText();

        void onAppraiseLikeSuccess();

        /**
         * Receives the same position and id that were passed to commentLike, so the view can
         * update that row.
         */
        void onCommentLikeSuccess(int position, String id);

        void onAddSecondCommentSuccess(int position);
    }

    interface MvpStores {
        /**
         * The dynamic id and lastId are filled into the URL path rather than sent as form fields.
         */
        @FormUrlEncoded
        @POST("/common-api/wst/message/comment/firstComm/{dynamicId}/{lastId}")
        Observable<BaseModel<List<FirstAppraiseInfo>>> getAppraise(
                @Path("dynamicId") String dynamicId,
                @Path("lastId") String lastId,
                @FieldMap Map<String, Object> params);

        /**
         * Replies to one comment come wrapped in BasePage, not in a plain list as with
         * getAppraise, and lastId again sits in the path.
         */
        @FormUrlEncoded
        @POST("/common-api/wst/message/comment/secondComm/{commentId}/{lastId}")
        Observable<BaseModel<BasePage<FirstAppraiseInfo>>> getReply(
                @Path("commentId") String commentId,
                @Path("lastId") String lastId,
                @FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST("/common-api/wst/message/messageInfo")
        Observable<BaseModel<DynamicInfo>> getDetails(@FieldMap Map<String, Object> params);

        /**
         * Only success or failure matters for this call; the body is read as a raw BaseModel with
         * no typed data.
         */
        @FormUrlEncoded
        @POST("/common-api/wst/message/comment/msg")
        Observable<BaseModel> addComment(@FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST("/common-api/wst/message/comment/comm")
        Observable<BaseModel> addSecondComment(@FieldMap Map<String, Object> params);

        /**
         * A like on a single comment, keyed by comment id, while appraiseLike targets the dynamic
         * itself.
         */
        @FormUrlEncoded
        @POST("/common-api/wst/message/like/comm")
        Observable<BaseModel> commentLike(@FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST("/common-api/wst/message/like/msg")
        Observable<BaseModel> appraiseLike(@FieldMap Map<String, Object> params);
    }
}
