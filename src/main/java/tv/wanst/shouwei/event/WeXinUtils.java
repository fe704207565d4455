package tv.wanst.shouwei.event;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat helpers used before a WeChat payment.
 */
public final class WeXinUtils {

    private WeXinUtils() {
    }

    /**
     * Whether the WeChat app is installed; the check needs no app id.
     */
    public static boolean isWxAppInstalled(Context context) {
        return WXAPIFactory.createWXAPI(context, null).isWXAppInstalled();
    }
}
