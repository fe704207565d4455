/*
 * Stand-in for AndroidVideoCache (com.danikula:videocache), which no registry here serves. The app
 * only asks for a video's playable address (and then plays the original one). Nothing is cached
 * here, so that address is the video's own URL.
 */
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
