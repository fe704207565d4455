/* Stand-in for XYLink's NemoReceivedCallListener (com.ainemo, vendor SDK that nothing here
 * serves): an incoming call, answered with NemoSDK.answerCall(callIndex, ...). */
package com.ainemo.sdk.otf;

public interface NemoReceivedCallListener {

    void onCallReceive(String name, String number, int callIndex);
}
