/*
 * Downloads a file from a web URL into a folder on external storage while a dialog shows the
 * percentage and lets the user stop the transfer. The constructor builds and shows the dialog and
 * ties its stop action to cancelling the current call. download then checks the URL, prepares the
 * target file and enqueues an OkHttp request whose callback streams the body into a
 * RandomAccessFile. The byte counters are fields, so a later download on the same instance sends a
 * Range header from the saved offset and seeks there before writing. OkHttp runs callbacks off the
 * main thread, so toasts and progress updates are posted to the main looper.
 */
package com.qualezo.note.util;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.qualezo.note.widget.UploadOfflineDataDialog;
import com.qualezo.note.widget.pop.SuperToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.net.SocketException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import top.renrero.note.R;

public class DownloadUtil {


    /**
     * One dialog per instance, shown at construction; every outcome of download ends by dismissing
     * it.
     */
    private final UploadOfflineDataDialog dialog;
    /**
     * Latest enqueued request, null until download runs; the stop listener cancels it.
     */
    private Call call;

    public DownloadUtil(Activity activity) {
        Context context = new WeakReference<>(activity).get();
        dialog = new UploadOfflineDataDialog(context);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp;
        // The decor padding is cleared and the width set to MATCH_PARENT so the dialog spans the
        // screen.
        final View view = dialogWindow.getDecorView();
        view.setPadding(0, 0, 0, 0);
        lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialog.setData(context.getString(R.string.download_hint), "");
        // Cancelling makes OkHttp report onFailure or makes the stream read throw, and both paths
        // dismiss the dialog.
        dialog.setOnStopListener(() -> {
            if (call != null) {
                call.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Resume offset, refreshed in the finally block from the file pointer, so it also survives a
     * failed or cancelled attempt.
     */
    private long mAlreadyDownLength = 0;
    /**
     * Zero means the length is not yet known; it is set only on the first successful response.
     */
    private long mTotalLength = 0;

    public void download(String url) {
        // A URL that is not a web URL closes the dialog, and no request is made.
        if (!StringUtil.isWebUrl(url)) {
            try {
                dialog.dismiss();
            } catch (Exception ignored) {
            }
            return;
        }
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/错题集/";
        // The file name is everything after the last slash, so ".../files/a.pdf?x=1" gives
        // "a.pdf?x=1".
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        File dir = new File(dirPath);
        if (!dir.exists()) {
            // mkdir creates only the last folder level, and its result is not checked.
            dir.mkdir();
        }
        final File saveFile = new File(dirPath, fileName);
        if (!saveFile.exists()) {
            try {
                saveFile.createNewFile();//创建文件
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(2, TimeUnit.MINUTES)
                .readTimeout(2, TimeUnit.MINUTES)
                .build();

        //支持断点下载
        Request request = new Request.Builder().url(url)
                .addHeader("RANGE", "bytes=" + mAlreadyDownLength + "-").build();
        // The call is stored before enqueue so that the stop listener can reach it.
        call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The toast is posted to the main thread, but dismiss is called from the callback
                // thread.
                new Handler(Looper.getMainLooper()).post(() ->
                        ToastUtil.showToast(R.string.download_error));
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }

            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream is = null;
                RandomAccessFile randomAccessFile = null;
                try {
                    ResponseBody body = response.body();
                    if (body != null && response.isSuccessful()) {
                        is = body.byteStream();
                        randomAccessFile = new RandomAccessFile(saveFile, "rw");
                        // Only the first response sizes the file; Math.max turns the -1 that
                        // contentLength gives for an unknown length into 0.
                        if (mTotalLength == 0) {
                            //获取文件总长度
                            mTotalLength = body.contentLength();
                            //设置本地文件长度，文件大小与服务器保持一致，支持断点续传
                            randomAccessFile.setLength(Math.max(mTotalLength, 0));
                        }
                        //文件中每次写的起始位置
                        if (mAlreadyDownLength != 0) {
                            // On a resumed request the new bytes are written after the saved
                            // offset instead of over the start of the file.
                            randomAccessFile.seek(mAlreadyDownLength);
                        }
                        byte[] buffer = new byte[2048];
                        int len;
                        while ((len = is.read(buffer)) != -1) {
                            randomAccessFile.write(buffer, 0, len);
                            mAlreadyDownLength += len;
                            // Float percentage truncated to int, for example 1024 of 4096 bytes
                            // gives 25; it stays 0 when the total is unknown.
                            int progress = mTotalLength > 0 ? (int) (mAlreadyDownLength * 1.0f / mTotalLength * 100) : 0;
                            new Handler(Looper.getMainLooper()).post(() -> {
                                dialog.setProgress(progress);
                            });
                            // The 500 ms delay lets the full bar show before the success toast and
                            // dismissal.
                            if (progress == 100) {
                                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                    SuperToast.customCenterLong("下载成功，存储路径：" + dirPath).show();
                                    try {
                                        dialog.dismiss();
                                    } catch (Exception ignored) {
                                    }
                                }, 500);

                            }
                        }
                        // Without a known length the progress never reaches 100, so the end of
                        // the body closes the dialog.
                        if (mTotalLength <= 0) {
                            new Handler(Looper.getMainLooper()).post(() -> {
                                SuperToast.customCenterLong("下载成功，存储路径：" + dirPath).show();
                                try {
                                    dialog.dismiss();
                                } catch (Exception ignored) {
                                }
                            });
                        }
                    } else {
                        // A non-2xx status or a missing body counts as an error.
                        new Handler(Looper.getMainLooper()).post(() ->
                                ToastUtil.showToast(R.string.download_error));
                        try {
                            dialog.dismiss();
                        } catch (Exception ignored) {
                        }
                    }
                } catch (Exception e) {
                    HLog.e(e.getMessage());
                    // A SocketException, as when the stream is cut mid-read, shows the interrupt
                    // message instead of the generic error.
                    new Handler(Looper.getMainLooper()).post(() ->
                            ToastUtil.showToast(e instanceof SocketException ?
                                    R.string.download_interrupt : R.string.download_error));
                    try {
                        dialog.dismiss();
                    } catch (Exception ignored) {
                    }
                } finally {
                    try {
                        if (randomAccessFile != null) {
                            //保存断点位置
                            mAlreadyDownLength = randomAccessFile.getFilePointer();
                            randomAccessFile.close();
                        }
                        if (is != null) {
                            is.close();
                        }
                    } catch (Exception e) {
                        // If closing fails, the dialog is still dismissed and the error is logged.
                        try {
                            dialog.dismiss();
                        } catch (Exception ignored) {
                        }
                        HLog.e(e.getMessage());
                    }
                }
            }
        });
    }

}
