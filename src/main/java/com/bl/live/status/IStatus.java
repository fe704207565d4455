/*
 * Declares the room, stream publishing, speaking and UI operations that a live-session status
 * object must accept. Each implementation decides which of them do anything.
 */
package com.bl.live.status;

public interface IStatus {

    void attach();

    void detach();

    void joinRoom(String roomId);

    void leaveRoom();

    void config();

    void publishDefaultAVStream();

    void publishUsbCameraStream();

    void unPublishUsbCameraStream();

    void publishCustomStream(String tag);

    void unPublishCustomStream();

    void mixLayout(String tag);

    void subscribeAVStream();

    void requestSpeak();

    void downSpeak();

    void changeUi();

}
