/*
 * send starts a new thread named "MailSender" for each call, so the callback's onFail runs on that
 * thread, not on the caller's. Callers must switch threads before touching views.
 */
package com.qualezo.note.util;

import com.qualezo.note.common.ICallBack;

/**
 * Mails a file (the wrong-question paper) to an address. Sending mail needs a mail library and an
 * outgoing mail server, and the build has neither (no JavaMail or other SMTP client is served),
 * so nothing is sent: every call reports failure through the callback, off the caller's thread
 * like a real send would.
 */
public class MailSender {

    public static void send(String userName, String toAddress, String filePath, ICallBack callBack) {
        new Thread(() -> {
            HLog.e("MailSender: no mail service in this build, " + userName + " -> " + toAddress + " " + filePath + " not sent");
            if (callBack != null) callBack.onFail();
        }, "MailSender").start();
    }
}
