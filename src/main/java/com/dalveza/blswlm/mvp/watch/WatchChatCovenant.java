/*
 * Defines the watch voice-chat contract: a view with paired success and failure callbacks for
 * loading, refreshing and adding voice records, a presenter with the three matching requests, and
 * a Retrofit service with a GET for the chat list and a multipart POST that uploads a voice file.
 * The presenter calls the service and reports each result back through the view callbacks.
 */
package com.dalveza.blswlm.mvp.watch;

import com.dalveza.blswlm.wechat.Record;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * @Description: 手表语音聊天条约
 */
public interface WatchChatCovenant {

    /**
     * View
     */
    interface MvpView extends BaseView {

        /**
         * Receives only a non-empty list; an empty or null list from the server arrives through
         * onGetListFailure instead.
         */
        void onGetListSuccess(List<Record> records);

        /**
         * Also called with code -800 when the server returns no records.
         */
        void onGetListFailure(int errorCode, String msg);

        void onRefreshListSuccess(List<Record> records);

        void onRefreshListFailure(int errorCode, String msg);

        void onAddSuccess();

        void onAddFailure(int errorCode, String msg);
    }

    /**
     * Presenter
     */
    interface Presenter {

        /**
         * A lastTime of zero or less leaves the lastTime parameter out of the query.
         */
        void getList(long lastTime);

        /**
         * Unlike lastTime in getList, endTime is always sent, even when it is zero.
         */
        void refresh(long endTime);

        /**
         * voiceTime travels as a query parameter, while voiceFile is uploaded as the multipart
         * part.
         */
        void add(long voiceTime, File voiceFile);
    }

    /**
     * Model
     */
    interface MvpStores {

       // 语音聊天列表
        @Headers("Domain-Name: wechat_api")
        @GET("/device/v1.0/chatList")
        Observable<BaseModel<List<Record>>> getList(@QueryMap Map<String, Object> options);
       // 添加语音聊天
        @Headers("Domain-Name: wechat_api")
        @Multipart
        @POST("/device/v1.0/addChat")
        Observable<BaseModel> addChat(@QueryMap Map<String, Object> options, @Part MultipartBody.Part file);
    }
}
