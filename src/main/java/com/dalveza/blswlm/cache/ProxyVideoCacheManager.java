/*
 * Lazily creates one HttpProxyCacheServer for the process and gives the same instance to every
 * caller; synchronized keeps two threads from each building one.
 */
package com.dalveza.blswlm.cache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

/**
 * 视频边播边缓存：全应用共用一个本地代理
 */
public final class ProxyVideoCacheManager {

    private static HttpProxyCacheServer sharedProxy;

    private ProxyVideoCacheManager() {
    }

    public static synchronized HttpProxyCacheServer getProxy(Context context) {
        if (sharedProxy == null) {
            // The application context keeps the proxy from holding an activity for the life of the
            // process.
            sharedProxy = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return sharedProxy;
    }
}
