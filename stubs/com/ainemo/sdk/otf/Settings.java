/* Stand-in for XYLink's Settings (com.ainemo, vendor SDK that nothing here serves): what
 * NemoSDK.init is given. */
package com.ainemo.sdk.otf;

public class Settings {

    final String extId;
    String clientId;
    String clientSecret;
    String privateCloudAddress;
    String videoMaxResolutionTx;
    int defaultCameraId;
    boolean uiNeedSpeakers;

    public Settings(String extId) {
        this.extId = extId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public void setPrivateCloudAddress(String privateCloudAddress) {
        this.privateCloudAddress = privateCloudAddress;
    }

    public void setVideoMaxResolutionTx(String videoMaxResolutionTx) {
        this.videoMaxResolutionTx = videoMaxResolutionTx;
    }

    public void setDefaultCameraId(int defaultCameraId) {
        this.defaultCameraId = defaultCameraId;
    }

    public void setUiNeedSpeakers(boolean uiNeedSpeakers) {
        this.uiNeedSpeakers = uiNeedSpeakers;
    }
}
