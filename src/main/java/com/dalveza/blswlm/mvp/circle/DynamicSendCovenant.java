/*
 * Declares the contract for publishing a dynamic. The view supplies the picked media, the text and
 * the target circle id, and is told of success or failure. The stores declare the publish POST and
 * a circle list POST that has the same path as the circle home request.
 */
package com.dalveza.blswlm.mvp.circle;

import com.dalveza.blswlm.entity.CircleEntity;
import com.luck.picture.lib.entity.LocalMedia;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DynamicSendCovenant {
    interface MvpView extends BaseView {
        List<LocalMedia> getMediaList();

        String getContentText();

        String getCircleId();

        void onSendDynamicSuccess();

        void onSendDynamicFailure(int errorCode, String errorMsg);

    }

    interface MvpStores {
        @FormUrlEncoded
        @POST("/common-api/wst/circle/getCircleListByUserId")
        Observable<BaseModel<List<CircleEntity>>> getCircleList(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("/common-api/wst/message/add")
        Observable<BaseModel> sendDynamic(@FieldMap Map<String, Object> map);
    }

    interface Presenter {
        void sendDynamic();
    }
}
