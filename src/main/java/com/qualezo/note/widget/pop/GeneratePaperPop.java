/*
 * Centre pop-up whose lifetime is one GET request. onCreate enqueues the call, and the OkHttp
 * callbacks post to the main thread to show a toast or notify, then dismiss. Dismissing cancels
 * the call, so closing the pop-up from any side also ends the request.
 */
package com.qualezo.note.widget.pop;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.qualezo.note.net.OkHttpRequest;
import com.qualezo.note.util.ToastUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import top.renrero.note.R;

/**
 * Waiting pop-up while the wrong-question paper behind a message's link is generated: it requests
 * the link and, when the server answers, tells the callback and closes. A failed request shows a
 * toast and closes; the caller also closes it after a time limit.
 */
public class GeneratePaperPop extends CenterPopupView {
    private final String mUrl;
    private final OnGenerateCallback mCallback;
    /**
     * OkHttp callbacks run on a background thread, so all UI work is posted through this
     * main-looper handler.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Call mCall;

    public GeneratePaperPop(@NonNull Context context, String url, OnGenerateCallback callback) {
        super(context);
        mUrl = url;
        mCallback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.widget_pop_generate_paper;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mCall = OkHttpRequest.S_OK_HTTP_CLIENT.newCall(new Request.Builder().url(mUrl).get().build());
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // A cancelled call also arrives here as a failure; skipping it avoids a failure
                // toast after the pop-up has already closed.
                if (!call.isCanceled()) {
                    mHandler.post(() -> {
                        ToastUtil.showToast(R.string.widget_generate_paper_failed);
                        dismiss();
                    });
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                boolean ok = response.isSuccessful();
                // Only the status is needed, so the body is closed at once to release the
                // connection.
                response.close();
                mHandler.post(() -> {
                    // Any 2xx status counts as generated; other status codes show the same toast
                    // as a network failure, and the pop-up closes in both cases.
                    if (ok) {
                        if (mCallback != null) {
                            mCallback.onGenerated();
                        }
                    } else {
                        ToastUtil.showToast(R.string.widget_generate_paper_failed);
                    }
                    dismiss();
                });
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Stays null if the pop-up is dismissed before onCreate ran.
        if (mCall != null) {
            mCall.cancel();
        }
    }

    public interface OnGenerateCallback {
        void onGenerated();
    }
}
