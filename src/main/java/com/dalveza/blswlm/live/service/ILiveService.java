/*
 * Defines the operations a bound client uses on the live-room WebSocket service: register
 * listeners, start the connection, and send messages.
 */
package com.dalveza.blswlm.live.service;

import com.belratro.common.customer.ParamsMap;

public interface ILiveService {


    void addCallBack(LiveServiceCallBack callBack);

    void removeCallBack(LiveServiceCallBack callBack);

    /**
     *
     * @param paramsMap 发送websocket的文本内容
     */
    boolean sendMessage(ParamsMap paramsMap);


    //开启服务
    void start();

}
