package com.dalveza.blswlm.event;

/**
 * EventBus event: show or hide the answers of the challenge questions.
 */
public class ShowAnswerEvent {

    private boolean show;

    public ShowAnswerEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
