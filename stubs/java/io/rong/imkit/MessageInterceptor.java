/* Stand-in for RongCloud imkit's MessageInterceptor: lets the app stop a message before sending, or act after sending or receiving. */
package io.rong.imkit;

import io.rong.imlib.model.Message;

public interface MessageInterceptor {
    /** True keeps the message from being sent. */
    boolean interceptOnSendMessage(Message message);

    boolean interceptOnSentMessage(Message message);

    /** True keeps the kit from handling the received message. */
    boolean interceptReceivedMessage(Message message, int left, boolean hasPackage, boolean offline);
}
