/*
 * Shows a centered dialog with a QR code generated for url and an optional caption.
 */
package com.qualezo.note.widget.pop;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.qualezo.note.util.QRCodeUtil;
import com.qualezo.note.util.WindowUtil;
import com.lxj.xpopup.core.CenterPopupView;

import top.renrero.note.R;
import top.renrero.note.databinding.PopQrCodeBinding;

public class QrCodePop extends CenterPopupView {
    private Context context;
    private PopQrCodeBinding mBinding;
    private String url;
    private String hint;

    public QrCodePop(@NonNull Context context, String url,String hint) {
        super(context);
        this.context = context;
        this.url = url;
        this.hint = hint;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = PopQrCodeBinding.bind(getPopupImplView());
        // The bitmap is generated once, at creation, with a size of WindowUtil.dp2px(context,
        // 100).
        mBinding.qrCode.setImageBitmap(QRCodeUtil.createQRCodeBitmap(url, WindowUtil.dp2px(context, 100)));
        // A null or empty hint leaves the caption the layout already defines.
        if(!TextUtils.isEmpty(hint)){
            mBinding.hint.setText(hint);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_qr_code;
    }
}
