/* Stand-in for XYLink's LoginResponseData (com.ainemo, vendor SDK that nothing here serves): the
 * account a login signed in. */
package com.ainemo.sdk.otf;

public class LoginResponseData {

    private final long userId;
    private final String displayName;

    LoginResponseData(long userId, String displayName) {
        this.userId = userId;
        this.displayName = displayName;
    }

    @Override
    public String toString() {
        return "LoginResponseData{userId=" + userId + ", displayName=" + displayName + "}";
    }
}
