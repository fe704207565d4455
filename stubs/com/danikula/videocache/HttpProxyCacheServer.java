/*
 * Stand-in for AndroidVideoCache (com.danikula:videocache), which no registry here serves. The app
 * only asks for a video's playable address (and then plays the original one): a video already
 * cached in the app's cache folder plays from that file, any other from its own URL.
 */
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class HttpProxyCacheServer {

    private final File cacheDir;

    public HttpProxyCacheServer(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-cache");
    }

    public String getProxyUrl(String url) {
        File cached = new File(cacheDir, Integer.toHexString(url.hashCode()));
        return cached.exists() ? Uri.fromFile(cached).toString() : url;
    }
}
