package com.dalveza.blswlm.event;

/**
 * EventBus event: the live-room member list changed.
 */
public class LiveUserChangeEvent {

    private int type;//0:加入或上麦；1：离开或下麦；2：掉线

    public LiveUserChangeEvent(int type) {
        this.type = type;
    }
}
