/*
 * Observes a response stream and turns each outcome into an onSuccess or onFailure call, hooks
 * that subclasses override, for the view it was built with. The view is held weakly. Before
 * reporting, each handler checks that the view is still present and not finished. After reporting,
 * it calls removeCallBack and drops the reference, so later events on the same callback deliver
 * nothing. Items are read as BaseModel with code 0 as success, and thrown errors are mapped to a
 * status and message.
 */
package com.belratro.common.base;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.JsonSyntaxException;

import io.reactivex.observers.DefaultObserver;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public class ApiCallback<M> extends DefaultObserver<M> {

    protected WeakReference<BaseView> backView;

    public ApiCallback(BaseView view) {
        backView = new WeakReference<>(view);
    }

    @Override
    protected void onStart() {
        // Runs at subscription: with no network, the request is cancelled before it is sent and a
        // live view gets 801 at once.
        if (!NetworkUtils.isConnected()) {
            if (backView != null && backView.get() != null && !backView.get().isFinish()) {
                onFailure(801, "无法连接到网络");
                cancel();
                backView.get().removeCallBack(this);
                backView.clear();
                backView = null;
            }
        }
    }

    @Override
    public void onNext(M m) {
        if (backView != null && backView.get() != null && !backView.get().isFinish()) {
            // Each emitted item must be a BaseModel, or this cast throws ClassCastException.
            BaseModel result = (BaseModel) m;
            int code = result.getCode();
            if (code == 0) {
                onSuccess(m);
            } else {
                // These codes all report -8 and start an intent built from the app's package name,
                // with the login action and auth-failure category, so whatever activity is
                // registered for that opens; for example 2003 falls in the 2000 to 2006 range and
                // takes this path.
                if (code == 401 || code == 1011 || (2000 <= code && code <= 2006) || code == 8002) {//token过期
                    LogUtils.e("登录失效 -- 接口", code);
                    onFailure(-8, "登录失效");
                    Intent intent = new Intent(AppUtils.getAppPackageName() + ".action.LOGIN");
                    intent.addCategory(AppUtils.getAppPackageName() + ".category.AUTH_FAILURE");
                    ActivityUtils.startActivity(intent);
                } else {
                    onFailure(result.getCode(), result.getMsg());
                }
            }
            // Cleanup follows both the success and failure paths so the view no longer holds this
            // callback.
            backView.get().removeCallBack(this);
            backView.clear();
            backView = null;
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // The first matching branch replaces these defaults; order matters because
        // UnknownHostException, SocketTimeoutException and ConnectException are all IOExceptions
        // and must be tested before the IOException branch.
        int status = 806;
        String errMsg = "解析错误";
        if (e instanceof AuthException) {
            status = -8;
            errMsg = "登录失效";
            Intent intent = new Intent(AppUtils.getAppPackageName() + ".action.LOGIN");
            intent.addCategory(AppUtils.getAppPackageName() + ".category.AUTH_FAILURE");
            ActivityUtils.startActivity(intent);
        } else if (e instanceof BaseException) {
            status = ((BaseException) e).code;
            errMsg = e.getMessage();
        } else if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            // A 503 becomes 801 with a server message, a 404 also becomes 801 with a different
            // message, and any other status, such as 302, becomes 803.
            if (code >= 500 && code < 600) {
                status = 801;
                errMsg = "服务器异常";
            } else if (code >= 400 && code < 500) {
                status = 801;
                errMsg = "无法连接到服务器";
            } else {
                status = 803;
                errMsg = "网络不给力";
            }
        } else if (e instanceof UnknownHostException) {
            status = 803;
            errMsg = "网络不给力";
        } else if (e instanceof SocketTimeoutException) {
            status = 804;
            errMsg = "连接超时";
        } else if (e instanceof ConnectException) {
            status = 805;
            errMsg = "连接服务器失败";
        } else if (e instanceof IllegalStateException) {
            status = 806;
            errMsg = "解析错误";
        } else if (e instanceof JsonSyntaxException) {
            status = 806;
            errMsg = "解析错误";
        } else if (e instanceof IOException) {
            status = 807;
            errMsg = "无法连接到网络";
        } else {
            status = 888;
            errMsg = "连接失败";
        }
        // A lost connection overrides the mapping above, so a timeout while offline reports 801.
        if (!NetworkUtils.isConnected()) {
            status = 801;
            errMsg = "无法连接到网络";
        }
        // Unlike onNext, the login intent above is started even when the view is gone; only
        // onFailure and cleanup need a live view.
        if (backView != null && backView.get() != null && !backView.get().isFinish()) {
            onFailure(status, errMsg);
            backView.get().removeCallBack(this);
            backView.clear();
            backView = null;
        }
    }

    @Override
    public void onComplete() {
        if (backView != null && backView.get() != null && !backView.get().isFinish()) {
            backView.get().removeCallBack(this);
            backView.clear();
            backView = null;
        }
    }


    public void onSuccess(M m) {

    }

    public void onFailure(int code, String msg) {

    }

    /**
     * Disposes the subscription only; it neither calls onFailure nor releases the view reference.
     */
    public void cancelRequest() {
        cancel();
    }
}
