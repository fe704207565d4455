package com.dalveza.blswlm.hijack;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 页面生命周期监听：敏感页面切到后台时由 HijackingPrevent 提示用户
 */
public class ActivityLifeCycleImpl implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // A page of this app came back to the front, so the pending toast is cancelled.
        HijackingPrevent.getInstance().removeNotify();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Opening another page of the app resumes it within the delay and cancels the toast.
        HijackingPrevent.getInstance().delayNotify(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
