/*
 * Contract that a presenter reaches through its view: toasts, a loading indicator, string lookup,
 * login state, finishing and removing a request callback.
 */
package com.belratro.common.base;

import android.content.Context;

public interface BaseView {

    void showToast(String str);

    void showToast(int strId);

    void showLoading();
    void showLoading(int msg);
    void showLoading(String msg);

    void hide();

    void finish();

    void removeCallBack(ApiCallback callback);

    boolean isCancelRequestOnClickBack();

    String getStringSource(int id);

    Context getMContext();

    boolean isLogin();

    String getUserToken();

    String getUserId_2();

    boolean isFinish();

    void gotoLogin();
}
