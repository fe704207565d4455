/* Stand-in for XYLink's SDKLayoutInfo (com.ainemo, vendor SDK that nothing here serves): what a
 * video cell shows about one stream. The VideoInfo the SDK stand-in reports is one, so a cell can
 * keep it as its layout info. */
package com.ainemo.module.call.data;

public class SDKLayoutInfo {

    private int participantId;
    private String remoteName;
    private String remoteID;
    private String dataSourceID;
    private String layoutVideoState;
    private String videoMuteReason;

    public int getParticipantId() {
        return participantId;
    }

    public void setParticipantId(int participantId) {
        this.participantId = participantId;
    }

    public String getRemoteName() {
        return remoteName;
    }

    public void setRemoteName(String remoteName) {
        this.remoteName = remoteName;
    }

    public void setRemoteID(String remoteID) {
        this.remoteID = remoteID;
    }

    public void setDataSourceID(String dataSourceID) {
        this.dataSourceID = dataSourceID;
    }

    public String getLayoutVideoState() {
        return layoutVideoState;
    }

    public void setLayoutVideoState(String layoutVideoState) {
        this.layoutVideoState = layoutVideoState;
    }

    public void setVideoMuteReason(String videoMuteReason) {
        this.videoMuteReason = videoMuteReason;
    }
}
