/* Stand-in for XYLink's MakeCallResponse (com.ainemo, vendor SDK that nothing here serves). */
package com.ainemo.sdk.otf;

public interface MakeCallResponse {

    void onCallSuccess();

    void onCallFail(String errorCode, String msg);
}
