/* Stand-in for XYLink's NemoSDKInitCallBack (com.ainemo, vendor SDK that nothing here serves). */
package com.ainemo.sdk.otf;

public interface NemoSDKInitCallBack {

    void nemoSdkInitSuccess();

    void nemoSdkInitFail(String code, String msg);
}
