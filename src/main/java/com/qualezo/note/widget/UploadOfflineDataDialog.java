/*
 * Shows a dialog that cannot be cancelled, with a title, a subtitle, a progress bar and a percent
 * label, all built once in the constructor from a layout. Callers can push text through setData
 * and values through setProgress at any time after construction. The close icon notifies an
 * optional OnStopListener and then dismisses the dialog.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import top.renrero.note.R;

public class UploadOfflineDataDialog extends AppCompatDialog {
    private TextView mTitleView;
    private TextView mSecTitleView;
    private ImageView mIvClose;
    private ProgressBar progressBar;
    private TextView progressBarTip;

    private String title;
    private String secTitle;
    private OnStopListener listener;


    public UploadOfflineDataDialog(Context context) {
        super(context, R.style.customDialog);
        // Back presses and outside taps don't close the dialog, so the close icon is the only way
        // out that this class provides.
        setCancelable(false);
        init();
    }

    /**
     * 设置数据
     */
    public void setData(String title, String secTitle){
        this.title = title;
        this.secTitle = secTitle;
        // The views already exist from init, so the new text shows at once.
        setText();
    }

    /**
     * 设置文本信息
     */
    private void setText(){
        if (mTitleView != null){
            mTitleView.setText(title);
        }
        if (mSecTitleView != null){
            mSecTitleView.setText(secTitle);
        }
    }

    /**
     * 初始化布局
     */
    private void init(){
        setContentView(R.layout.dialog_upload_offline_data_dialog);
        mTitleView = findViewById(R.id.tv_common_dialog_title);
        mSecTitleView = findViewById(R.id.tv_common_dialog_sectitle);

        progressBar = findViewById(R.id.pb_common_dialog_progress);
        progressBarTip = findViewById(R.id.tv_common_dialog_progress_tip);

        mIvClose = findViewById(R.id.iv_common_dialog_close);
        // The listener runs before dismiss, so it can react while the dialog is still showing.
        mIvClose.setOnClickListener(view ->{
            if (listener != null){
                listener.onStop();
            }
            dismiss();
        });
    }

    public void setProgress(int progress){
        if(progressBar != null){
            progressBar.setProgress(progress);
        }
        if (progressBarTip != null){
            // The label mirrors the raw value without clamping; for example, 42 gives "42%".
            progressBarTip.setText(progress+"%");
        }

    }

    public interface OnStopListener{
        void onStop();
    }

    public void setOnStopListener(OnStopListener onStopListener){
        this.listener = onStopListener;
    }
}
