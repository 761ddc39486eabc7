/*
 * Shows a centered dialog that asks for an email address and mails the file at path to it. A text
 * watcher shows the hint view whenever the field is empty or fails Utils.isEmail. The confirm
 * button treats that visible hint as a block. On confirm the address is saved, a loading popup
 * appears and MailSender.send reports back through ICallBack. Both outcomes are posted to the main
 * looper before touching any popup.
 */
package com.qualezo.note.widget.pop;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

import com.qualezo.note.common.ICallBack;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.util.MailSender;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.Utils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

import top.renrero.note.R;
import top.renrero.note.databinding.PopEmailSendBinding;

public class EmailSendPop extends CenterPopupView {
    private final String path;
    private final LoadingPopupView loading;

    public EmailSendPop(@NonNull Context context, String path) {
        super(context);
        this.path = path;
        // The loading popup is built once and reused for each send attempt from this dialog.
        loading = new XPopup.Builder(getContext())
                .hasShadowBg(false)
                .asLoading();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopEmailSendBinding mBinding = PopEmailSendBinding.bind(getPopupImplView());
        mBinding.sure.setOnClickListener(v -> {
            // The hint's visibility doubles as the validity flag, so an invalid or empty address
            // never reaches MailSender.
            if (mBinding.hint.getVisibility() == VISIBLE) {
                return;
            }
            // Saved before sending, so the address is remembered even if the send fails.
            UserManager.saveEmail(mBinding.email.getText().toString());
            loading.show();
            MailSender.send(UserManager.getUserName(), mBinding.email.getText().toString(), path, new ICallBack() {
                        @Override
                        public void onSuccess() {
                            // Posted to the main looper so dismissing and the toast run on the UI
                            // thread whatever thread MailSender calls back on.
                            new Handler(Looper.getMainLooper()).post(() -> {
                                loading.dismiss();
                                dismiss();
                                ToastUtil.showToast(R.string.wrong_question_email_send_success);
                            });
                        }

                        @Override
                        public void onFail() {
                            // On failure the dialog stays open for another try; only the loading
                            // popup shows the error and closes after 1500 ms.
                            new Handler(Looper.getMainLooper()).post(() -> {
                                loading.setTitle(getContext().getString(R.string.wrong_question_email_send_failed));
                                loading.delayDismiss(1500);
                            });
                        }
                    }
            );
        });
        mBinding.cancel.setOnClickListener(v -> dismiss());
        mBinding.email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The hint is hidden only when the text is non-empty and passes Utils.isEmail.
                mBinding.hint.setVisibility(!TextUtils.isEmpty(s) && Utils.isEmail(s.toString()) ? GONE : VISIBLE);
            }
        });
        // The watcher is registered before the saved address is filled in, so the hint already
        // matches the prefilled text, and the cursor is put at its end.
        mBinding.email.setText(UserManager.getEmail());
        mBinding.email.setSelection(UserManager.getEmail().length());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_email_send;
    }
}
