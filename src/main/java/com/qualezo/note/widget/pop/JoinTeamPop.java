/*
 * Shows a confirmation dialog for joining a team, with one character range of the tip text drawn
 * in a highlight color. The sure button dismisses and then calls the listener. Cancel only
 * dismisses.
 */
package com.qualezo.note.widget.pop;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lxj.xpopup.core.CenterPopupView;

import top.renrero.note.R;

public class JoinTeamPop extends CenterPopupView {
    private ClickListener mListener;
    private final Context context;
    String tip;
    /**
     * Character offsets into tip; they must satisfy 0 <= start <= end <= tip.length() or setSpan
     * throws, for example "Join team A?" with 5 and 11 colors "team A".
     */
    int start, end;

    public JoinTeamPop(@NonNull Context context, String tip, int start, int end) {
        super(context);
        this.context = context;
        this.tip = tip;
        this.start = start;
        this.end = end;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTip = findViewById(R.id.tv_popup_join_team_tip);
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context,R.color.color_668cff));
        SpannableStringBuilder spannable = new SpannableStringBuilder(tip);
        // The inclusive flags would also color text later inserted at either edge of the range.
        spannable.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvTip.setText(spannable);


        // Dismisses before calling back; with no listener the button just closes the dialog.
        findViewById(R.id.tv_popup_join_team_sure).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onClickSure();
            }
        });
        findViewById(R.id.tv_popup_join_team_cancel).setOnClickListener(v -> dismiss());
    }
    public JoinTeamPop setClickListener(JoinTeamPop.ClickListener listener) {
        this.mListener = listener;
        return this;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_join_team;
    }
    public interface ClickListener {
        /**
         * 确定
         */
        void onClickSure();
    }

}
