package com.dalveza.blswlm.web;

/**
 * 异步 JS 桥方法的结果回调：complete 把结果交回页面
 */
public interface CompletionHandler<T> {
    void complete(T value);
}
