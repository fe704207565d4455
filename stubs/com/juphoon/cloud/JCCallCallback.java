/* Stand-in for Juphoon's JCCallCallback (com.juphoon.cloud, vendor SDK that nothing here serves):
 * the call list's changes, on the main thread. */
package com.juphoon.cloud;

public interface JCCallCallback {

    void onCallItemAdd(JCCallItem item);

    void onCallItemRemove(JCCallItem item, int reason, String description);

    void onCallItemUpdate(JCCallItem item, JCCallItem.ChangeParam changeParam);
}
