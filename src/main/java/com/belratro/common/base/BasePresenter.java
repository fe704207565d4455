/*
 * Presenter base that holds a view, a Retrofit service and the callbacks of the requests it
 * started. attachView must run first: it stores the view, creates the service from the class's
 * second type argument and opens the callback list that addSubscription fills. cleanAllRequest
 * cancels the recorded callbacks and keeps the list usable, while detachView cancels them and
 * drops the list, view and service. The static checkResponse methods return null on success or an
 * exception describing the failure.
 */
package com.belratro.common.base;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class BasePresenter<V extends BaseView,S> {


    protected S appStores;
    protected V mvpView;
    private List<ApiCallback> calls;

    /**
     * Returns the exception rather than throwing it. With HTTP 200 the body must be a BaseModel:
     * code 0 gives null, codes 1011, 2000 to 2006 and 8002 give AuthException, and any other code
     * gives a BaseException with the server message. Example: code 2003 yields AuthException and
     * 2007 a BaseException. A missing body or a non-200 status gives a generic BaseException.
     */
    public static Exception checkResponse(Response resp) {
        if (resp.code() == 200) {
            if (resp.body() == null) {
                return new BaseException("数据加载失败");
            } else {
                int error = ((BaseModel)resp.body()).getCode();
                if(error == 0){
                    return null;
                }
                if (error == 1011 || (error>=2000 && error<=2006) || error==8002){
                    return new AuthException();
                }
                return new BaseException(((BaseModel)resp.body()).getMsg());
            }
        }else {
            return new BaseException("服务异常");
        }
    }


    public static Exception checkResponse(BaseModel resp) {
        return checkResponse(resp,false);
    }
    /**
     * Same mapping for an already parsed model, with 401 also treated as an auth failure. A null
     * model is always a failure. With isCheckData, code 0 with null data is a failure carrying
     * code 0 and the message.
     */
    public static Exception checkResponse(BaseModel resp,boolean isCheckData) {
        if (resp == null) {
            return new BaseException("数据加载失败");
        }
        int error = resp.getCode();
        if(error == 0){
            if(isCheckData && resp.getData() == null){
                return new BaseException(error,resp.getMsg());
            }
            return null;
        }
        if(error == 401){
            return new AuthException();
        }
        if (error == 1011 || (error>=2000 && error<=2006) || error==8002){
            return new AuthException();
        }
        if(isCheckData){
            if(resp.getData() == null){
                return new BaseException(error,resp.getMsg());
            }
        }
        return new BaseException(error,resp.getMsg());
    }

    /**
     * Only hold an object that implements the BaseView implementation to avoid NPE
     */
    public void attachView(V view) {
        mvpView = view;
        // AppClient's Retrofit instance builds the service for the class returned by getClz.
        appStores = AppClient.getAppRetrofit().create(getClz());
        calls = new ArrayList<>();
    }

    public Class<S> getClz() {
        // The runtime class's direct superclass must be parameterized with the service interface
        // as its second type argument; otherwise the cast or the index fails.
        Class<S> clz = (Class<S>) ((ParameterizedType) (getClass().getGenericSuperclass())).getActualTypeArguments()[1];
        return clz;
    }

    public V getMvpView() {
        return mvpView;
    }

    public S getAppStores() {
        return appStores;
    }

    /**
     * Disconnect
     */
    public void detachView() {
        onUnSubscription();
        this.mvpView = null;
        appStores = null;
    }

    /**
     * Close all observer observers
     */
    public void onUnSubscription() {
        if (calls != null && calls.size() > 0) {
            for (int i = 0; i < calls.size(); i++) {
                calls.get(i).cancelRequest();
            }
            calls.clear();
        }
        // Unlike cleanAllRequest, this sets the list to null, so addSubscription needs a new
        // attachView before it can be used again.
        calls = null;
    }

    /**
     * 添加事件订阅
     */
    public void addSubscription(Observable observable, ApiCallback subscriber) {
        // When the view is a BaseActivity or BaseFragment, the stream is bound to its lifecycle so
        // it ends with that component; other views get no binding.
        LifecycleTransformer lifecycleTransformer = bindUntilEvent();
        if (lifecycleTransformer != null) {
            observable = observable.compose(lifecycleTransformer);
        }
        // Recorded before subscribing so cleanAllRequest and onUnSubscription can cancel it. Work
        // runs on the IO scheduler and results arrive on the main thread.
        calls.add(subscriber);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * @return 绑定生命周期
     */
    public LifecycleTransformer bindUntilEvent() {
        if (mvpView instanceof BaseActivity) {
            return ((BaseActivity) mvpView).bindToLifecycle();
        }
        if (mvpView instanceof BaseFragment) {
            return ((BaseFragment) mvpView).bindToLifecycle();
        }
        return null;
    }

    public Context getContext() {
        if (mvpView != null) {
            if (mvpView instanceof Activity) {
                return (Activity) mvpView;
            }
            if (mvpView instanceof Fragment) {
                // Both androidx and framework fragments resolve to their host activity, which is
                // null while detached; a view of any other type gives null.
                Fragment fragment = (Fragment) mvpView;
                return fragment.getActivity();
            }
            if (mvpView instanceof android.app.Fragment) {
                android.app.Fragment fragment = (android.app.Fragment) mvpView;
                return fragment.getActivity();
            }
        }
        return null;
    }

    /**
     * 除去特定ApiCallback，避免内部加载数据到不属于自身的fragment 或者activity
     */
    public void removeCallBack(ApiCallback apiCallback) {
        try {
            // After detachView the list is null; the resulting exception is caught and printed.
            calls.remove(apiCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消所有网络请求
     */
    public void cleanAllRequest() {
        try {
            if (calls != null && calls.size() > 0) {
                for (int i = 0; i < calls.size(); i++) {
                    calls.get(i).cancelRequest();
                }
                // The list is cleared, not nulled, so new requests can still be added afterwards.
                calls.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
