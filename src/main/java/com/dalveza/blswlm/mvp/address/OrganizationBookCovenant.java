/*
 * Contract for the organization book: one POST that returns a list of OrganizationBook, a
 * presenter that fetches it, and view callbacks for the list or a failure code and message.
 */
package com.dalveza.blswlm.mvp.address;

import com.dalveza.blswlm.customer.OrganizationBook;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OrganizationBookCovenant {

    /**
     * The map is sent as form fields; the presenter requests the tree form through needTreeList.
     */
    interface MvpStores {

        /**
         * 操作列表
         *
         * @param map 参数
         * @return 结果
         */
        @FormUrlEncoded
        @POST("/common-api/organizational/myOrgAllDic")
        Observable<BaseModel<List<OrganizationBook>>> getList(@FieldMap Map<String, Object> map);

    }

    interface Presenter {

        /** 获取列表 */
        void getList();

    }

    interface MvpView extends BaseView {

        /** 获取操作列表成功 */
        void onGetListSuccess(List<OrganizationBook> result);

        /** 获取操作列表失败 */
        void onGetListFailure(int code, String message);

    }
}
