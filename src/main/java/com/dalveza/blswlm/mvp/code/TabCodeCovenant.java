/*
 * Declares the contract for loading a list of children records: a presenter trigger, a Retrofit
 * endpoint, and view callbacks for a list or for a failure code with message.
 */
package com.dalveza.blswlm.mvp.code;

import com.dalveza.blswlm.entity.ChildrenEntity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface TabCodeCovenant {

    interface Presenter {

        void getList();

    }

    interface MvpStores {

        /**
         * Sends the params map as the request body with a Domain-Name header, unlike the course
         * endpoints, which send form fields.
         */
        @POST("/report/juveniles/api/minor/findList")
        @Headers({"Domain-Name: mzmp"})
        Observable<BaseModel<List<ChildrenEntity>>> getList(@Body Map<String, Object> params);

    }

    interface MvpView extends BaseView {

        void onGetListSuccess(List<ChildrenEntity> list);

        void onGetListFailure(int code, String msg);

    }

}
