/*
 * Base for dialogs that get their content from a subclass and keep the navigation bar hidden.
 * onCreate asks getLayoutResId for the content, then runs initView, initData and initEvent in that
 * order. T is an Integer layout id when bindType is 1, otherwise a View.
 */
package com.qualezo.note.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import top.renrero.note.R;

public abstract class BaseDialog<T> extends Dialog {
    /**
     * 1 by default: getLayoutResId is read as a layout id; any other value reads it as a View.
     */
    private int bindType = 1;
    private Activity mContext;

    public BaseDialog(Activity context) {
        super(context, R.style.MyDialog);
        this.mContext = context;
    }

    public BaseDialog(Activity context, int bindType) {
        super(context, R.style.MyDialog);
        this.mContext = context;
        this.bindType = bindType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (bindType == 1) {
            int layoutId = (int) getLayoutResId();
            // A layout id of 0 or below leaves the dialog with no content view.
            if (layoutId > 0) {
                super.setContentView(layoutId);
            }
        } else {
            super.setContentView((View) getLayoutResId());

        }
        //点击外部可取消
        setCanceledOnTouchOutside(true);
        //可以通过返回键取消
        setCancelable(true);
        Window window = getWindow();
        if (window != null && window.getDecorView() != null) {
            // The window is unfocusable until shown; the show listener clears the flag so the
            // dialog can take input once visible.
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            setOnShowListener(dialogInterface -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            });
            window.getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> hideBottomNavInner());
            hideBottomNavInner();

            // The three hooks run only inside this window check, after the content is set, so
            // initView can already look up views.
            initView();
            initData();
            initEvent();

        }
    }

    /**
     * ORs the flags into the current visibility so other UI flags are kept. It runs again on each
     * visibility change, so the bar hides again when the system shows it.
     */
    private void hideBottomNavInner() {
        View decorView = getWindow().getDecorView();
        int option = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | option);
    }

    /**
     * 内容布局Id
     */
    protected abstract T getLayoutResId();


    /**
     * UI初始化
     */
    protected abstract void initView();

    /**
     * 数据初始化
     */
    protected abstract void initData();

    /**
     * 事件监听
     */
    protected abstract void initEvent();
}
