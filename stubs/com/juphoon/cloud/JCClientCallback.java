/* Stand-in for Juphoon's JCClientCallback (com.juphoon.cloud, vendor SDK that nothing here
 * serves): the client's login state, on the main thread. */
package com.juphoon.cloud;

public interface JCClientCallback {

    void onLogin(boolean result, int reason);

    void onLogout(int reason);

    void onClientStateChange(int state, int oldState);
}
