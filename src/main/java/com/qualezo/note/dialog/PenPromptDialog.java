/*
 * Prompt dialog with cancel and confirm buttons: confirm calls the registered listener, if any,
 * and both buttons dismiss. onCreate sets the layout, hides the navigation bar, finds the views,
 * fills the message and wires the clicks in that order. A message set before showing is kept, and
 * the default text is used only when none was set.
 */
package com.qualezo.note.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.qualezo.note.bean.QRBean;

import top.renrero.note.R;

public class PenPromptDialog extends Dialog implements View.OnClickListener {
    private TextView mTvContent,mTvCancel,mTvSure;
    private String mTitle,mMessage;
    private final Context mContext;
    private onDialogOnclickListener onclickListeners;

    public void setOnclickListener(onDialogOnclickListener onclickListener) {
        onclickListeners = onclickListener;
    }
    private QRBean bean;

    public PenPromptDialog(Context context) {
        super(context, R.style.customDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pen_prompt);
        //点击外部可取消
        setCanceledOnTouchOutside(true);
        //可以通过返回键取消
        setCancelable(true);
        initHideBottomNavInner();
        initView();
        initData();
        initEvent();
    }

    private void initHideBottomNavInner() {
        Window window = getWindow();
        if (window != null && window.getDecorView() != null) {
            // Unfocusable until shown; the show listener clears the flag so the dialog takes input
            // once visible.
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            setOnShowListener(dialogInterface -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            });

            // Each system UI visibility change reapplies the hiding, so the navigation bar hides
            // again whenever the system shows it.
            window.getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> hideBottomNavInner());
            hideBottomNavInner();
        }

    }

    private void hideBottomNavInner() {
        View decorView = getWindow().getDecorView();
        int option = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // ORs into the current flags so other visibility bits stay set.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | option);
    }

    private void initView() {
        mTvContent = findViewById(io.rong.callkit.R.id.tv_content);
        mTvCancel = findViewById(io.rong.callkit.R.id.tv_cancel);
        mTvSure = findViewById(R.id.tv_sure);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case io.rong.callkit.R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                if (onclickListeners!=null) {
                    onclickListeners.onClickBtn();
                }
                dismiss();
                break;
        }
    }


    private void initData() {
        // Calling setMessage before onCreate only fills mMessage, since mTvContent is still null;
        // here the text is pushed to the view. For example, setMessage("X") then show() displays
        // X, while show() alone displays the default.
        setMessage(mMessage != null ? mMessage : "创建成功,请连接智能笔");
    }

    private void initEvent() {
        mTvCancel.setOnClickListener(this);
        mTvSure.setOnClickListener(this);
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setMessage(String message) {
        mMessage = message;
        // Null before onCreate; afterwards the text updates at once.
        if (mTvContent!=null){
            mTvContent.setText(mMessage);
        }
    }

    public interface onDialogOnclickListener{
        void onClickBtn();
    }
}
