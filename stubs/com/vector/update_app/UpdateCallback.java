/* Stand-in for update-app (com.qianwen:update-app), which no registry here serves: the steps of an
 * update check, in the order UpdateAppManager.checkNewApp calls them. */
package com.vector.update_app;

public abstract class UpdateCallback {

    /** Makes the bean from the server's answer. */
    protected abstract UpdateAppBean parseJson(String json);

    protected abstract void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager);

    public abstract void onBefore();

    public abstract void onAfter();

    public abstract void noNewApp(String error);
}
