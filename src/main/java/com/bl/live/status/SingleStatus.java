/*
 * Gives every IStatus operation an empty body, so a concrete status subclass overrides only the
 * calls it handles and the rest do nothing.
 */
package com.bl.live.status;

/**
 * Declares no fields, so the inherited empty methods keep no state and may be called in any order.
 */
public abstract class SingleStatus implements IStatus {
    @Override
    public void attach() {

    }

    @Override
    public void detach() {

    }

    @Override
    public void joinRoom(String roomId) {

    }

    @Override
    public void leaveRoom() {

    }

    @Override
    public void config() {

    }

    @Override
    public void publishDefaultAVStream() {

    }

    @Override
    public void publishUsbCameraStream() {

    }

    @Override
    public void unPublishUsbCameraStream() {

    }

    @Override
    public void publishCustomStream(String tag) {

    }

    @Override
    public void unPublishCustomStream() {

    }

    @Override
    public void mixLayout(String tag) {

    }

    @Override
    public void subscribeAVStream() {

    }

    @Override
    public void requestSpeak() {

    }

    @Override
    public void downSpeak() {

    }

    @Override
    public void changeUi() {

    }

}
