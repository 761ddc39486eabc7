/*
 * Dialog that asks for a number and hands the trimmed text to a listener. onCreate sets the
 * layout, hides the navigation bar, finds the views, then wires the cancel and confirm clicks.
 * Confirm with an empty field shows a toast and keeps the dialog open; otherwise it calls the
 * listener and dismisses.
 */
package com.qualezo.note.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.qualezo.note.bean.QRBean;

import top.renrero.note.R;

public class EditDialog extends Dialog implements View.OnClickListener {
    private EditText mEdContent;
    private TextView  mTvCancel, mTvSure;
    private String mTitle, mMessage;
    private final Context mContext;
    private onDialogOnclickListener onclickListeners;

    public void setOnclickListener(onDialogOnclickListener onclickListener) {
        onclickListeners = onclickListener;
    }
    private QRBean bean;

    public EditDialog(Context context) {
        super(context, R.style.customDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit);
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
            // Unfocusable until shown; the show listener clears the flag so the number field can
            // take focus and input.
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            setOnShowListener(dialogInterface -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            });

            // Reapplies the hidden navigation bar after each system UI visibility change.
            window.getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> hideBottomNavInner());
            hideBottomNavInner();
        }

    }

    private void hideBottomNavInner() {
        View decorView = getWindow().getDecorView();
        int option = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // ORs into the existing flags so other visibility bits are kept.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | option);
    }

    private void initView() {
        mEdContent = findViewById(R.id.ed_content);
        mTvCancel = findViewById(io.rong.callkit.R.id.tv_cancel);
        mTvSure = findViewById(R.id.tv_sure);
        // Requests a numeric keyboard and numeric input for the field.
        mEdContent.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case io.rong.callkit.R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // Trimmed first, so a field holding only spaces counts as empty: for example, "  "
                // becomes "" and stops at the return below.
                String bookName = mEdContent.getText().toString().trim();
                if (TextUtils.isEmpty(bookName)){
                    Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
                    // return rather than break skips dismiss, leaving the dialog open for another
                    // try.
                    return;
                }
                // Without a listener, a non-empty entry is dropped and the dialog still closes.
                if (onclickListeners!=null) {
                    onclickListeners.onClickBtn(bookName);
                }
                dismiss();
                break;
        }
    }


    private void initData() {
        setMessage("请连接智能笔");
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
    }

    /**
     * Receives the trimmed, non-empty text from the confirm button.
     */
    public interface onDialogOnclickListener {
        void onClickBtn(String bookName);
    }
}
