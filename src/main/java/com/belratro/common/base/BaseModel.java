package com.belratro.common.base;

/**
 * Envelope of every server answer: {code, msg, data}. Code 0 means success.
 */
public class BaseModel<T> {
    private int code;
    private String msg;
    private T data;

    public BaseModel() {
    }

    /**
     * A failure envelope built on the client, with no data.
     */
    public BaseModel(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
