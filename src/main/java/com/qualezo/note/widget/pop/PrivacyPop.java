/*
 * Shows a privacy-consent dialog whose text is rendered as clickable HTML links. Agree stores
 * consent in shared preferences, dismisses and then notifies the listener. Reject notifies the
 * listener and then ends the app through ActivityRunUtil.killApp.
 */
package com.qualezo.note.widget.pop;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qualezo.note.util.ActivityRunUtil;
import com.qualezo.note.util.SharedUtils.SharedPreferenceUtils;
import com.qualezo.note.util.Utils;
import com.lxj.xpopup.core.CenterPopupView;

import top.renrero.note.R;

public class PrivacyPop extends CenterPopupView {

    private ClickListener mListener;

    public PrivacyPop(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    private Context context;

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv = findViewById(R.id.privacy);
        // LinkMovementMethod is what makes the links in the text react to taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(Utils.getClickableHtml(context, context.getString(R.string.privacy_protocol_newest)));
        tv.setClickable(true);
        // 去掉点击链接后的高亮背景
        tv.setHighlightColor(0);
        findViewById(R.id.agree).setOnClickListener(v -> {
            // Consent is stored before dismissing, so it is already saved when onAccept runs.
            SharedPreferenceUtils.setAgreePrivacy(context, true);
            dismiss();
            if (mListener != null) {
                mListener.onAccept();
            }
        });
        // Reject does not dismiss; the listener runs first because killApp follows straight after.
        findViewById(R.id.reject).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onReject();
            }
            ActivityRunUtil.killApp();
        });
    }

    public PrivacyPop setClickListener(ClickListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_privacy;
    }

    public interface ClickListener {
        /**
         * 同意
         */
        void onAccept();

        /**
         * 不同意
         */
        void onReject();
    }
}
