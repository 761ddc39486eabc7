/*
 * Stand-in for the TQL pen SDK's PenCommAgent: the Bluetooth link to a smart pen. No pen can be
 * reached here, so connect() always ends in onConnectFailed() (posted to the main looper, as a
 * Bluetooth result arrives later) and isConnect() is false.
 *
 * A caller playing the pen's part (a test) hands data to the registered listener with:
 *   deliverDot(Dot)              - one live dot, to onReceiveDot, on the caller's thread;
 *   deliverOfflineStrokes(List)  - the pen's stored dots, as the SDK sends an offline transfer:
 *                                  onOfflineDataList, onStartOfflineDownload, one
 *                                  onReceiveOfflineStrokes per dot with onReceiveOfflineProgress,
 *                                  then onFinishedOfflineDownload.
 */
package com.tqltech.tqlpencomm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tqltech.tqlpencomm.bean.Dot;
import com.tqltech.tqlpencomm.listener.TQLPenSignal;

import java.util.List;

public class PenCommAgent {

    private static PenCommAgent instance;

    private TQLPenSignal listener;

    private PenCommAgent() {
    }

    public static synchronized PenCommAgent GetInstance(Context context) {
        if (instance == null) {
            instance = new PenCommAgent();
        }
        return instance;
    }

    public void setTQLPenSignalListener(TQLPenSignal listener) {
        this.listener = listener;
    }

    /**
     * Starts a connection to the pen with this address. No pen answers here, so the listener is
     * told the connection failed.
     */
    public boolean connect(String address) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onConnectFailed();
            }
        });
        return true;
    }

    public void disconnect(String address) {
        // Nothing is connected, so there is nothing to close.
    }

    public boolean isConnect(String address) {
        return false;
    }

    /** Asks the pen for its dot type; the answer would come to onReceivePenDotType. */
    public void getPenDotType() {
    }

    /** Hands one live dot to the listener, as a pen writing on paper would. */
    public void deliverDot(Dot dot) {
        if (listener != null) {
            listener.onReceiveDot(dot);
        }
    }

    /** Hands the pen's stored dots to the listener as one offline transfer. */
    public void deliverOfflineStrokes(List<Dot> dots) {
        if (listener == null) {
            return;
        }
        int total = dots.size();
        listener.onOfflineDataList(total);
        listener.onStartOfflineDownload(true);
        // With an empty list the loop is skipped, so the progress division never sees zero, and
        // the listener gets only the count, start and finish. With 3 dots the progress reads 33,
        // 66 and 100.
        for (int i = 0; i < total; i++) {
            listener.onReceiveOfflineStrokes(dots.get(i));
            listener.onReceiveOfflineProgress((i + 1) * 100 / total);
        }
        listener.onFinishedOfflineDownload(true);
    }
}
