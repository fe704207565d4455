/* Stand-in for update-app (com.qianwen:update-app), which no registry here serves: the app's own
 * HTTP bridge, through which the update check asks the server. Callbacks are expected on the main
 * thread. */
package com.vector.update_app;

import java.util.Map;

public interface HttpManager {

    void asyncGet(String url, Map<String, String> params, Callback callBack);

    void asyncPost(String url, Map<String, String> params, Callback callBack);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }
}
