/*
 * Loads schools for a city and saves a user's match entry. getSchool sends the area id from
 * SystemScopeUtil with the city code and treats a missing or empty school list as failure.
 * saveMatchUserInfo checks the name, mobile number, ID card number and city name in that order,
 * stops with a toast at the first bad one, and only then builds the request, shows a loading
 * indicator and submits. Both save callbacks hide the indicator before reporting to the view.
 */
package com.dalveza.blswlm.mvp.law;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.entity.LawUserMatchInfo;
import com.dalveza.blswlm.entity.SchoolInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;
import com.belratro.common.utils.SystemScopeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LawMatchEditUserInfoPresenter extends BasePresenter<LawMatchEditUserInfoCovenant.MvpView, LawMatchEditUserInfoCovenant.MvpStores> implements LawMatchEditUserInfoCovenant.Presenter {
    public LawMatchEditUserInfoPresenter(LawMatchEditUserInfoCovenant.MvpView mvpView) {
        attachView(mvpView);
    }


    @Override
    public void getSchool(int cityCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("areaId", SystemScopeUtil.getAreaId());
        params.put("cityCode", cityCode);
        addSubscription(appStores.getSchool(ParamsMap.of(params).sign()), new ApiCallback<BaseModel<List<SchoolInfo>>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<List<SchoolInfo>> listModel) {
                // Unlike the other loads in this package, an empty list fails too: size() must be
                // above zero, so a city with no schools reaches onGetSchoolFailure with code -800.
                if (listModel != null && listModel.getData() != null && listModel.getData().size() > 0)
                    mvpView.onGetSchoolSuccess(listModel);
                else
                    onFailure(-800, "暂无学校数据");
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetSchoolFailure(new BaseModel<Object>(code, msg));
            }
        });
    }

    @Override
    public void saveMatchUserInfo(String userName, String mobile, String idCardNo, int cityCode, String cityName, String schoolId, String schoolName, String classInfo, String course, String teacher, int type, String teacherDuty, String unit) {
        // isTrimEmpty counts null and whitespace-only input as empty, so a name of only spaces is
        // rejected here.
        if (StringUtils.isTrimEmpty(userName)) {
            mvpView.showToast("请输入参赛人");
            return;
        }
        // A number that fails the library's simple mobile pattern stops here, before any request
        // is built.
        if (RegexUtils.isMobileSimple(mobile) == false) {
            mvpView.showToast("请输入正确的手机号");
            return;
        }
        // Only values matching the 18-character ID card pattern pass, so a 15-character number is
        // rejected.
        if (RegexUtils.isIDCard18(idCardNo) == false) {
            mvpView.showToast("请输入正确的身份证号");
            return;
        }
        // Of the location fields only cityName is checked; cityCode and the school, class, course,
        // teacher, duty and unit fields are sent as given.
        if (StringUtils.isTrimEmpty(cityName)) {
            mvpView.showToast("请选择所属地区");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("topicId", mvpView.getMatchTopicId());
        params.put("cityCode", cityCode);
        params.put("userName", userName);
        params.put("mobile", mobile);
        params.put("idCardNo", idCardNo);
        params.put("cityName", cityName);
        params.put("schoolId", schoolId);
        params.put("schoolName", schoolName);
        params.put("classInfo", classInfo);
        params.put("course", course);
        params.put("teacher", teacher);
        // The type argument is sent under the field name identity.
        params.put("identity", type);
        params.put("teacherDuty", teacherDuty);
        params.put("unit", unit);
        // The loading indicator appears only after every check passes, so a rejected form shows a
        // toast and never the indicator.
        mvpView.showLoading("正在保存");
        addSubscription(appStores.saveMatchUserInfo(ParamsMap.of(params).sign()), new ApiCallback<BaseModel<LawUserMatchInfo>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<LawUserMatchInfo> listModel) {
                mvpView.hide();
                mvpView.onSaveMatchUserInfoSuccess(listModel);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                mvpView.onSaveMatchUserInfoFailure(new BaseModel<Object>(code, msg));
            }
        });
    }

}
