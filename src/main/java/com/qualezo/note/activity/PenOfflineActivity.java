/*
 * Dialog-styled screen for offline pen strokes, driven by local broadcasts registered in initData.
 * Download broadcasts open, update and close a reading dialog. Upload broadcasts feed the upload
 * dialog that upload creates before it starts BookPointDBRebuildUtil.uploadOfflineData. Upload
 * success clears the stored strokes and closes the screen, while failure only closes the upload
 * dialog. onDestroy dismisses any dialog that is still open.
 */
package com.qualezo.note.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDialog;

import com.qualezo.note.book.BookPointDBRebuildUtil;
import com.qualezo.note.presenter.IBasePresenter;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.widget.UploadOfflineDataDialog;
import com.qualezo.note.widget.broadcast.LocalBroadcastUtil;

import top.renrero.note.R;
import top.renrero.note.databinding.DialogCheckOfflineDataDialogBinding;
import top.renrero.note.databinding.DialogPenOfflineDataBinding;

/**
 * Opened when the pen reports offline strokes. While the pen still sends them a progress dialog
 * shows the reading; the user then uploads them to the notebooks (BookPointDBRebuildUtil, with its
 * progress) or drops them.
 */
public class PenOfflineActivity extends BaseActivity<IBasePresenter, DialogPenOfflineDataBinding> {

    /**
     * Null while no reading is shown; the first progress broadcast creates it and hideReading
     * clears it, so a later progress opens a new one.
     */
    private AppCompatDialog mReadDialog;
    private DialogCheckOfflineDataDialogBinding mReadBinding;
    /**
     * Set only after the user chooses upload, so upload broadcasts before that are ignored.
     */
    private UploadOfflineDataDialog mUploadDialog;

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.tvTitle.setText(R.string.pen_offline_title);
        mBinding.tvContent.setText(R.string.pen_offline_content);
        mBinding.tvConfirm.setText(R.string.pen_offline_upload);
        mBinding.tvCancel.setText(R.string.cancel);
        // These action strings must match the senders' action strings exactly, and the switch
        // below must use the same strings.
        LocalBroadcastUtil.registerReceiver(this, mOfflineReceiver,
                "CODE_OFFLINE_DATA_DOWNLOAD_PROGRESS", "CODE_OFFLINE_DATA_DOWNLOAD_SUCCESS",
                "CODE_OFFLINE_DATA_DOWNLOAD_STOP", "CODE_OFFLINE_DATA_UPLOAD_PROGRESS",
                "CODE_OFFLINE_DATA_UPDATE_SUCCESS", "CODE_OFFLINE_DATA_UPDATE_FAIL");
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.tvCancel.setOnClickListener(v -> {
            // Dropped strokes are not uploaded later either.
            BookPointDBRebuildUtil.clearOfflineDot();
            finish();
        });
        mBinding.tvConfirm.setOnClickListener(v -> upload());
    }

    private void upload() {
        mUploadDialog = new UploadOfflineDataDialog(this);
        mUploadDialog.setData(getString(R.string.pen_offline_uploading), "");
        // Stopping from the upload dialog closes the screen.
        mUploadDialog.setOnStopListener(this::finish);
        mUploadDialog.show();
        // The dialog is shown before the upload starts, so the first progress broadcast already
        // has a dialog to update.
        BookPointDBRebuildUtil.uploadOfflineData(this);
    }

    /** Progress of the transfer from the pen. */
    private void showReading(int progress) {
        // Example: progress 10 then 40 builds the dialog once, then only sets the bar to 40 and
        // the text to 40%.
        if (mReadDialog == null) {
            mReadBinding = DialogCheckOfflineDataDialogBinding.inflate(getLayoutInflater());
            mReadBinding.tvCommonDialogTitle.setText(R.string.pen_offline_reading);
            mReadDialog = new AppCompatDialog(this, R.style.customDialog);
            // Back and outside touches do not close it; only the close icon or the end of the
            // download does.
            mReadDialog.setCancelable(false);
            mReadDialog.setContentView(mReadBinding.getRoot());
            // Closing by the icon leaves mReadDialog set, so later progress updates the dismissed
            // dialog instead of opening a new one.
            mReadBinding.ivCommonDialogClose.setOnClickListener(v -> mReadDialog.dismiss());
            mReadDialog.show();
        }
        mReadBinding.pbCommonDialogProgress.setProgress(progress);
        mReadBinding.tvCommonDialogProgressTip.setText(progress + "%");
    }

    private void hideReading() {
        if (mReadDialog != null) {
            mReadDialog.dismiss();
            mReadDialog = null;
        }
    }

    private final BroadcastReceiver mOfflineReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) return;
            switch (action) {
                case "CODE_OFFLINE_DATA_DOWNLOAD_PROGRESS":
                    // A missing progress extra reads as 0.
                    showReading(intent.getIntExtra("progress", 0));
                    break;
                case "CODE_OFFLINE_DATA_DOWNLOAD_SUCCESS":
                case "CODE_OFFLINE_DATA_DOWNLOAD_STOP":
                    hideReading();
                    break;
                case "CODE_OFFLINE_DATA_UPLOAD_PROGRESS":
                    if (mUploadDialog != null) {
                        String title = intent.getStringExtra("title");
                        // An empty title keeps the previous text on the dialog.
                        if (!TextUtils.isEmpty(title)) {
                            mUploadDialog.setData(title, "");
                        }
                        mUploadDialog.setProgress(intent.getIntExtra("progress", 0));
                    }
                    break;
                case "CODE_OFFLINE_DATA_UPDATE_SUCCESS":
                    // The stored strokes are cleared only after the upload reports success.
                    BookPointDBRebuildUtil.clearOfflineDot();
                    ToastUtil.showToast(getString(R.string.pen_offline_upload_success));
                    finish();
                    break;
                case "CODE_OFFLINE_DATA_UPDATE_FAIL":
                    // The strokes are kept, so the user can try again.
                    if (mUploadDialog != null) {
                        mUploadDialog.dismiss();
                        mUploadDialog = null;
                    }
                    ToastUtil.showToast(getString(R.string.pen_offline_upload_fail));
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed before the activity goes, so none stays attached to the closing
        // window.
        hideReading();
        if (mUploadDialog != null) {
            mUploadDialog.dismiss();
        }
        super.onDestroy();
    }
}
