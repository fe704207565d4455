/* Stand-in for Baidu face SDK (com.baidu.idl.face.platform), which no registry here serves: the
 * outcome of initialize. */
package com.baidu.idl.face.platform.listener;

public interface IInitCallback {
    void initSuccess();

    void initFailure(int errCode, String errMsg);
}
