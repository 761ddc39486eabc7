/*
 * Shows a bottom sheet date picker whose layout is picked by type. The chosen time starts as the
 * millisecond value passed in and follows each picker change. The sure button dismisses and then
 * hands that value to the listener. Cancel closes without a callback.
 */
package com.qualezo.note.widget.pop;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;

import top.renrero.note.R;
import top.renrero.note.databinding.PopDateBinding;

public class PopDate extends BottomPopupView {
    /**
     * Layout selectors for the picker; any other value falls back to the full layout.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_SIMPLE = 1;
    public static final int TYPE_SPECIAL = 2;
    private ClickListener mListener;
    private long date;
    private final int type;

    public PopDate(@NonNull Context context, int type, long date) {
        super(context);
        this.date = date;
        this.type = type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopDateBinding mBinding = PopDateBinding.bind(getPopupImplView());
        // For example TYPE_SPECIAL uses the special layout, while 0 or an unknown value such as 5
        // uses layout_date_picker.
        mBinding.picker.setLayout(type == TYPE_SIMPLE ? R.layout.layout_date_picker_simple : type == TYPE_SPECIAL ? R.layout.layout_date_picker_special : R.layout.layout_date_picker);
        mBinding.picker.setDefaultMillisecond(date);
        mBinding.tvPopupDateCancel.setOnClickListener(v -> dismiss());
        mBinding.picker.setOnDateTimeChangedListener(m -> {
            // Tracks the latest pick, so confirming without touching the picker returns the
            // starting value.
            date = m;
            return null;
        });
        mBinding.tvPopupDateSure.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onClickFinish(date);
            }
        });
    }

    public PopDate setClickListener(ClickListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_date;
    }

    public interface ClickListener {
        /**
         * 完成设置
         */
        void onClickFinish(long date);
    }
}
