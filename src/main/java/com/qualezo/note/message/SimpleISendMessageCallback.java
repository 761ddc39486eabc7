/*
 * Gives every send-callback method (attach, success, error) an empty body, so an anonymous
 * subclass can override only onSuccess or onError and ignore the rest.
 */
package com.qualezo.note.message;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * 发送消息回调的空实现，调用方只重写需要的方法。
 */
public class SimpleISendMessageCallback implements IRongCallback.ISendMessageCallback {
    @Override
    public void onAttached(Message message) {
    }

    @Override
    public void onSuccess(Message message) {
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
    }
}
