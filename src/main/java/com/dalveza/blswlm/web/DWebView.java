package com.dalveza.blswlm.web;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

/**
 * X5 WebView with a JavaScript bridge. Java objects are registered under a namespace with
 * addJavascriptObject; a page calls them through the single interface "_nativeBridge":
 * <pre>
 *   _nativeBridge.call("native.getUserInfo", JSON.stringify({data: arg}))   // sync, returns JSON
 *   _nativeBridge.call("native.selectMedia", JSON.stringify({data: arg, callback: "cb1"}))
 * </pre>
 * The reply is {"code":0,"data":value} ({"code":-1,...} when no such method exists). An async
 * method (Object, CompletionHandler) answers later by calling window[callback](value) on the page,
 * when the page passed a callback.
 * A method name without a namespace goes to the object registered under "".
 */
public class DWebView extends WebView {

    private static final String TAG = "DWebView";
    private static final String BRIDGE_NAME = "_nativeBridge";

    private final Map<String, Object> javaScriptNamespaceInterfaces = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new NativeBridge(), BRIDGE_NAME);
    }

    /**
     * 页面调用原生方法的唯一入口
     */
    public class NativeBridge {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            return DWebView.this.call(methodName, argStr);
        }
    }

    /**
     * 注册 JS 可调用的对象
     */
    public void addJavascriptObject(Object object, String namespace) {
        javaScriptNamespaceInterfaces.put(namespace, object);
    }

    public void removeJavascriptObject(String namespace) {
        javaScriptNamespaceInterfaces.remove(namespace);
    }

    /**
     * Runs on the JavaBridge thread. Sync methods run there too; async handlers may complete from
     * any thread, the answer is posted to the main thread.
     */
    private String call(String methodName, String argStr) {
        String namespace = "";
        int dot = methodName == null ? -1 : methodName.lastIndexOf('.');
        if (dot > 0) {
            namespace = methodName.substring(0, dot);
            methodName = methodName.substring(dot + 1);
        }
        Object target = javaScriptNamespaceInterfaces.get(namespace);
        try {
            JSONObject args = new JSONObject(argStr == null || argStr.isEmpty() ? "{}" : argStr);
            Object data = args.opt("data");
            if (data == JSONObject.NULL) {
                data = null;
            }
            final String callback = args.optString("callback", null);
            if (target != null) {
                Method async = findMethod(target.getClass(), methodName, true);
                if (async != null) {
                    async.invoke(target, data, (CompletionHandler<Object>) value -> answer(callback, value));
                    return result(0, null);
                }
                Method sync = findMethod(target.getClass(), methodName, false);
                if (sync != null) {
                    return result(0, sync.invoke(target, data));
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "call " + methodName, e);
            return result(-1, String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        Log.e(TAG, "Not find method \"" + methodName + "\" in namespace \"" + namespace + "\"");
        return result(-1, "method not found: " + methodName);
    }

    private static Method findMethod(Class<?> clazz, String name, boolean async) {
        try {
            Method method = async ? clazz.getMethod(name, Object.class, CompletionHandler.class)
                    : clazz.getMethod(name, Object.class);
            return method.isAnnotationPresent(JavascriptInterface.class) ? method : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private static String result(int code, Object data) {
        try {
            return new JSONObject().put("code", code).put("data", data == null ? JSONObject.NULL : data).toString();
        } catch (Exception e) {
            return "{\"code\":-1}";
        }
    }

    /**
     * 把异步结果交给页面的回调函数，例如 window.cb1({"code":0,"data":"ok"}.data)
     */
    private void answer(String callback, Object value) {
        if (callback == null) {
            return;
        }
        String script = "try{window['" + callback + "'](" + result(0, value) + ".data);}catch(e){}";
        mainHandler.post(() -> evaluateJavascript(script, null));
    }
}
