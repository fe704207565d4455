package tv.wanst.shouwei.event;

/**
 * EventBus event: result of a WeChat payment; state 0 is success.
 */
public class WexinPayEvent {

    private int state;
    private String message;

    public WexinPayEvent(int state, String message) {
        this.state = state;
        this.message = message;
    }

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
