/* Stand-in for XYLink's ConnectNemoCallback (com.ainemo, vendor SDK that nothing here serves): the
 * answer to an account login. */
package com.ainemo.sdk.otf;

public interface ConnectNemoCallback {

    void onSuccess(LoginResponseData data, boolean isDetectingNetworkTopology);

    void onFailed(String error);

    void onNetworkTopologyDetectionFinished(LoginResponseData data);
}
