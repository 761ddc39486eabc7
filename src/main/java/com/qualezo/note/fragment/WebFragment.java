/*
 * Hosts a configured WebView that the host activity drives through loadUrl and goBack. initData
 * sets the browser options and installs two clients. The chrome client handles file-input requests
 * and video fullscreen. The page client copies page titles to a WebActivity host and cancels loads
 * that hit SSL errors. A file pick runs through a storage permission check and then a system
 * content chooser, and the page's pending callback waits in a field until
 * onRequestPermissionsResult or onActivityResult answers it.
 */
package com.qualezo.note.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.qualezo.note.activity.WebActivity;
import com.qualezo.note.presenter.IBasePresenter;

import java.util.Objects;

import top.renrero.note.R;
import top.renrero.note.databinding.LayoutWebBinding;

public class WebFragment extends BaseFragment<IBasePresenter, LayoutWebBinding> {

    /**
     * Video view added to the activity window during fullscreen, or null when not in fullscreen;
     * goBack uses this to decide whether back should leave fullscreen.
     */
    private View fullScreenView;

    /**
     * Callback from the chrome client that is told when the fullscreen view goes away; it is
     * cleared on each exit from fullscreen.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;

    public void loadUrl(String url) {
        mBinding.webView.loadUrl(url);
    }

    /**
     * Back is handled in order: leave fullscreen if a video view is showing, otherwise step back
     * in page history, and only when there is no history finish the host activity.
     */
    public void goBack() {
        if(fullScreenView != null) {
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            // The view is taken out of the window at once, before the WebView is made visible
            // again.
            requireActivity().getWindowManager().removeViewImmediate(fullScreenView);
            fullScreenView = null;
            mBinding.webView.setVisibility(View.VISIBLE);
            // The page is told the custom view is hidden so its player can leave fullscreen, and
            // the callback is dropped so it is not called twice.
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
            }
        } else if(mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
        } else {
            ((FragmentActivity) Objects.requireNonNull(requireActivity())).finish();
        }
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Lets pages in this WebView set and read cookies for other domains.
        CookieManager.getInstance().setAcceptThirdPartyCookies(mBinding.webView,true);

        WebSettings webSettings = mBinding.webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setDatabaseEnabled(true);
        // Lets an HTTPS page load some HTTP subresources such as images instead of blocking all of
        // them.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置适应Html5的一些方法
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        // File access itself is on, but pages loaded from file URLs may not read other file URLs
        // or other origins.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        //缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //支持内置缩放控件
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        //不显示缩放控件
        webSettings.setDisplayZoomControls(false);
        //多窗口
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptEnabled(true);

        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The callback is stored before the permission check because the answer arrives
                // later, in onRequestPermissionsResult or onActivityResult. Returning true tells
                // the WebView that the request was taken and the callback will be answered.
                callback = filePathCallback;
                //Android 6.0动态请求权限
                if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // When the permission is missing, the chooser is opened from
                    // onRequestPermissionsResult instead.
                    ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11111);
                } else {
                    openFile();
                }
                return true;
            }

            //全屏播放
            //播放网络视频时全屏会被调用的方法
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // The view and its callback are kept so that goBack and onHideCustomView can undo
                // fullscreen.
                fullScreenView = view;
                customViewCallback = callback;
                Activity activity = requireActivity();
                //设置横屏
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                final WindowManager windowManager = activity.getWindowManager();
                //设置全屏
                if(Build.VERSION.SDK_INT >= 19) {
                    view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                } else {
                    view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                }
                // The WebView is hidden while the video view covers the window.
                mBinding.webView.setVisibility(View.GONE);
                // The video view is added straight to the activity window as an application window
                // with default layout params, not to the fragment layout.
                WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION);

                windowManager.addView(view, params);
            }

            //退出全屏时会被调用的方法
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                Activity activity = requireActivity();
                //恢复屏幕方向
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                // The null check covers the case where goBack has already removed the view.
                if (fullScreenView != null) {
                    activity.getWindowManager().removeViewImmediate(fullScreenView);
                }
                fullScreenView = null;
                customViewCallback = null;
                mBinding.webView.setVisibility(View.VISIBLE);
            }
        });
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    // The page title becomes the activity title only when the host is a
                    // WebActivity with no custom title. Exceptions, such as requireActivity
                    // throwing after the fragment is detached, are swallowed.
                    if(requireActivity() instanceof WebActivity) {
                        WebActivity activity = (WebActivity) requireActivity();
                        if(TextUtils.isEmpty(activity.getCustomTitle())) {
                            activity.updateTitle(view.getTitle());
                        }
                    }
                }catch (Exception e) {
                    // ignore ...
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so that page is not shown.
                handler.cancel();
            }
        });
    }

    /**
     * Pending file-chooser callback from the page. Each path that answers it then clears the
     * field, so it is answered once per request.
     */
    private ValueCallback<Uri[]> callback;//传收文件回调

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result means the request was interrupted, and the callback stays pending.
        if (grantResults.length == 0) return;
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // On denial the page gets null, which ends its file request with no file, and a dialog
            // then offers the app settings.
            callback.onReceiveValue(null);
            callback = null;
            // The rationale check is false once the user has asked not to be prompted again, so
            // the message switches to a plain failure notice.
            boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            new androidx.appcompat.app.AlertDialog.Builder(requireActivity())
                    .setMessage(shouldShowRationale ? R.string.need_this_permission_and_to_user : R.string.request_permission_failure)
                    .setNegativeButton(R.string.ignore, null)
                    .setPositiveButton(R.string.permission_setting, (di, i) -> {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // A package URI opens this app's details page in the system settings.
                        intent.setData(Uri.parse("package:" + requireActivity().getPackageName()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    })
                    .setCancelable(false)
                    .show();
        } else {
            openFile();
        }
    }

    //打开本地文件上传（h5标签调用控件上传）
    private void openFile() {
        // Any MIME type is accepted, and CATEGORY_OPENABLE limits the choice to content that can
        // be opened as a stream.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "File Browser"), 22222);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the chooser's request code is handled. A cancelled chooser gives a null intent,
        // which answers the page with null.
        if (requestCode == 22222) {
            if (null == intent) {
                callback.onReceiveValue(null);
                callback = null;
                return;
            }
            Uri result = intent.getData();
            // Only a single picked URI is read, and the page receives it as a one-element array.
            if (result != null) {
                callback.onReceiveValue(new Uri[]{result});
            } else {
                callback.onReceiveValue(null);
            }
            callback = null;
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is stopped, stripped of JavaScript and history, destroyed and then detached
        // from its parent. Any exception during teardown is caught, so super.onDestroy still runs.
        try {
            mBinding.webView.stopLoading();
            mBinding.webView.getSettings().setJavaScriptEnabled(false);
            mBinding.webView.clearHistory();
            mBinding.webView.removeAllViews();
            mBinding.webView.destroy();
            ((ViewGroup) mBinding.webView.getParent()).removeView(mBinding.webView);
        } catch (Exception e) {
            // ignore ...
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }

}
