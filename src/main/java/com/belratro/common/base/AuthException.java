package com.belratro.common.base;

/**
 * The login has expired or is invalid. ApiCallback reports it as -8 and opens the login screen.
 */
public class AuthException extends Exception {
    public AuthException() {
        super("登录失效");
    }
}
