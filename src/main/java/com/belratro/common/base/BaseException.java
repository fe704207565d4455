package com.belratro.common.base;

/**
 * A server or business error. ApiCallback reports code and the message to onFailure.
 */
public class BaseException extends Exception {
    public int code = -1;

    public BaseException(String msg) {
        super(msg);
    }

    public BaseException(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
