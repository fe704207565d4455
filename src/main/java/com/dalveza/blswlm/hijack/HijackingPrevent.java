/*
 * Warns the user with a toast when one of a fixed set of sensitive screens leaves the foreground.
 * One shared instance holds an isExit flag and a main-looper Runnable. delayNotify raises the flag
 * and schedules the runnable 100 ms ahead, and removeNotify drops the flag and cancels it. The
 * runnable shows the toast only if the flag is still set, so a removeNotify within that 100 ms
 * window suppresses the warning.
 */
package com.dalveza.blswlm.hijack;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 劫持预防,敏感页面切到后台时提示用户
 */
public class HijackingPrevent {

    /**
     * 是否待提示
     */
    private boolean isExit = false;
    /**
     * Bound to the main looper, so the toast is always shown on the UI thread whichever thread
     * schedules it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Clearing the flag before showing the toast means each raised flag produces at most
            // one toast.
            if (isExit()) {
                isExit = false;
                ToastUtils.showShort("示例应用已切换到后台运行");
            }
        }
    };
    /**
     * 劫持预防描述
     */
    public static final String sDES = "MDroidS正在后台运行，请注意了！";

    private HijackingPrevent(){

    }

    /**
     * The holder class creates the instance lazily on the first getInstance call, and the JVM's
     * class initialisation makes that creation happen once.
     */
    private static class Holder{
        private static final HijackingPrevent S_HIJACKING_PROVENT = new HijackingPrevent();
    }

    public static HijackingPrevent getInstance(){
        return Holder.S_HIJACKING_PROVENT;
    }

    /** 延迟通知.
     * */
    public synchronized void delayNotify(Activity activity) {
        if (!isNeedNotify(activity)) {
            return;
        }
        setExit(true);
        // Removing any pending run first means repeated calls restart the 100 ms delay instead of
        // queuing several toasts.
        this.handler.removeCallbacks(this.runnable);
        this.handler.postDelayed(this.runnable, 100);
    }

    /** 移除通知. */
    public synchronized void removeNotify() {
        if (isExit()) {
            setExit(false);
            this.handler.removeCallbacks(this.runnable);
        }
    }

    public synchronized boolean isNeedNotify(Activity activity) {
        if (activity == null) {
            return false;
        }
        String activityName = activity.getClass().getName();
        if (TextUtils.isEmpty(activityName)) {
            return false;
        }
        // Matching is by substring of the fully qualified class name, so any class whose name
        // contains one of these five names also qualifies.
        if(activityName.contains("LoginNewActivity") || activityName.contains("LoginOneKeyActivity")
                || activityName.contains("LoginPasswordActivity") || activityName.contains("ModifyPasswordActivity")
                || activityName.contains("X5WebViewActivity")){
            return true;
        }
        return false;
    }

    public boolean isExit() {
        return isExit;
    }

    public void setExit(boolean isExit) {
        this.isExit = isExit;
    }
}
