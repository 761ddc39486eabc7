/*
 * Inflates an edit row, hides the colour mark and arrow, then reads the ItemSettingEdit attributes
 * for the title, initial value, hint, input type, arrow and divider. After construction every text
 * method forwards to the edit box. addTextWatchCallback keeps at most one of its own watchers
 * attached, while addTextChangedListener adds watchers that stay.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.qualezo.note.common.OnSimpleTextWatchCallback;

import top.renrero.note.R;
import top.renrero.note.databinding.ItemSettingEditBinding;

/**
 * Settings row whose value (tip2) is typed in: a title on the left and an edit box on the right.
 * The text methods act on the edit box.
 */
public class ItemSettingEdit extends FrameLayout {
    private final ItemSettingEditBinding mBinding;
    private TextWatcher mCallbackWatcher;

    public ItemSettingEdit(Context context) {
        this(context, null);
    }

    public ItemSettingEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = ItemSettingEditBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.ivItemSettingColor.setVisibility(View.GONE);
        // The arrow is hidden by default here, unlike ItemSetting: without attributes it stays
        // hidden, and with attributes it shows only if item_show_arrow is true.
        mBinding.arrow.setVisibility(View.GONE);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemSettingEdit);
            mBinding.tvItemSettingTip1.setText(a.getString(R.styleable.ItemSettingEdit_item_tip1));
            mBinding.tvItemSettingTip2.setText(a.getString(R.styleable.ItemSettingEdit_item_tip2));
            mBinding.tvItemSettingTip2.setHint(a.getString(R.styleable.ItemSettingEdit_android_hint));
            // -1 stands for "attribute not given", so the edit box keeps the layout's input type.
            // Any value the layout gives replaces it.
            int inputType = a.getInt(R.styleable.ItemSettingEdit_android_inputType, -1);
            if (inputType != -1) {
                mBinding.tvItemSettingTip2.setInputType(inputType);
            }
            mBinding.arrow.setVisibility(a.getBoolean(R.styleable.ItemSettingEdit_item_show_arrow, false) ? View.VISIBLE : View.GONE);
            mBinding.viewItemSetting.setVisibility(a.getBoolean(R.styleable.ItemSettingEdit_item_show_line, true) ? View.VISIBLE : View.GONE);
            a.recycle();
        }
    }

    public Editable getText() {
        return mBinding.tvItemSettingTip2.getText();
    }

    public void setText(CharSequence text) {
        mBinding.tvItemSettingTip2.setText(text);
    }

    public void setInputType(int type) {
        mBinding.tvItemSettingTip2.setInputType(type);
    }

    public void setSelection(int index) {
        mBinding.tvItemSettingTip2.setSelection(index);
    }

    /**
     * This class never removes watchers added here, so a recycled row keeps them running alongside
     * any added later.
     */
    public void addTextChangedListener(TextWatcher watcher) {
        mBinding.tvItemSettingTip2.addTextChangedListener(watcher);
    }

    /**
     * Sets the one callback told after each edit; a recycled row calls this again for its new
     * item, so the earlier callback is removed first.
     */
    public void addTextWatchCallback(OnSimpleTextWatchCallback callback) {
        // Without this removal, a reused row would also call the previous item's callback, and
        // each edit would reach both items.
        if (mCallbackWatcher != null) {
            mBinding.tvItemSettingTip2.removeTextChangedListener(mCallbackWatcher);
        }
        mCallbackWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged is forwarded. A setText made after the callback is set
                // also passes through here, so values set from code are reported too.
                callback.afterTextChanged(s);
            }
        };
        mBinding.tvItemSettingTip2.addTextChangedListener(mCallbackWatcher);
    }
}
