/*
 * Holds one participant's id, name, microphone and camera flags, and video view. The cell views
 * read these once when they are built. release detaches and frees the video view.
 */
package com.bl.live.ui;

import cn.rongcloud.rtc.api.stream.RCRTCVideoView;

public class LiveUserCellInfo {
    private String userId;
    private String userName;
    private boolean micPhoneEnable;
    private boolean cameraEnable;
    private boolean hasOtherLiveResource;

    private RCRTCVideoView rcrtcVideoView;

    /**
     * Leaves the id and the view null and every flag false until setters run.
     */
    public LiveUserCellInfo() {

    }

    public LiveUserCellInfo(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isMicPhoneEnable() {
        return micPhoneEnable;
    }

    public void setMicPhoneEnable(boolean micPhoneEnable) {
        this.micPhoneEnable = micPhoneEnable;
    }

    public boolean isCameraEnable() {
        return cameraEnable;
    }

    public void setCameraEnable(boolean cameraEnable) {
        this.cameraEnable = cameraEnable;
    }

    public RCRTCVideoView getRcrtcVideoView() {
        return rcrtcVideoView;
    }

    public void setRcrtcVideoView(RCRTCVideoView rcrtcVideoView) {
        this.rcrtcVideoView = rcrtcVideoView;
    }

    public boolean isHasOtherLiveResource() {
        return hasOtherLiveResource;
    }

    public void setHasOtherLiveResource(boolean hasOtherLiveResource) {
        this.hasOtherLiveResource = hasOtherLiveResource;
    }

    /**
     * The renderer listener is cleared before the view is freed, which detaches the cells'
     * first-frame callbacks. Nulling the field makes a repeated call do nothing, and cells built
     * afterwards show their no-video state.
     */
    public void release() {
        if (this.rcrtcVideoView != null) {
            this.rcrtcVideoView.setRendererEventsListener(null);
            this.rcrtcVideoView.release();
            this.rcrtcVideoView = null;
        }
    }

}
