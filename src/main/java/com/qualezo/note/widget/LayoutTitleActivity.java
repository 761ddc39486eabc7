/*
 * Supplies a title bar with a back button, a scan icon and a save label, set up from XML
 * attributes and updated through setters. Taps go to two optional listeners: OnClickListener
 * receives back, and OnClickSaveListener receives save and scan. A tap with no listener set does
 * nothing. When attributes are given, the bar's background color, the divider, the title and the
 * save label are read from the title styleable by fixed indices. The scan icon's visibility stays
 * as the layout sets it until setIcon, showScanIcon or hideScanIcon change it.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.constraintlayout.widget.ConstraintLayout;

import top.renrero.note.R;
import top.renrero.note.databinding.LayoutTitleActivityBinding;

public class LayoutTitleActivity extends ConstraintLayout {

    private final LayoutTitleActivityBinding mBinding;
    private OnClickListener mListener;
    private OnClickSaveListener mSaveListener;

    public LayoutTitleActivity(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Listeners are attached before the attributes are read and look up the listener fields at tap
     * time, so listeners can be set later.
     */
    public LayoutTitleActivity(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = LayoutTitleActivityBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.ivLayoutTitleBack.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickBack();
            }
        });

        mBinding.ivIconScan.setOnClickListener(v -> {
            if (mSaveListener != null) {
                mSaveListener.onClickScan();
            }
        });

        mBinding.tvSave.setOnClickListener(v -> {
            if (mSaveListener != null) {
                mSaveListener.onClickSave();
            }
        });

        if (attrs != null) {
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.title);
            // Index 5 is read as the title text and index 4 as the background color, which is
            // white when unset.
            final String title = typedArray.getString(5);
            final int titleColor = typedArray.getColor(4, Color.WHITE);
            mBinding.titleBar.setBackgroundColor(titleColor);
            // The divider is hidden only for a fully transparent title bar
            mBinding.dividerLine.setVisibility(titleColor != 0 ? View.VISIBLE : View.GONE);
            // An empty or absent title keeps the text from the layout file.
            if (title != null && title.length() > 0) {
                mBinding.tvTitle.setText(title);
            }

            // Index 0 is the save label. Without it the save text is removed from layout, and
            // setSave does not bring it back because it never changes visibility.
            final String save = typedArray.getString(0);
            if (save != null && save.length() > 0) {
                mBinding.tvSave.setVisibility(View.VISIBLE);
                mBinding.tvSave.setText(save);
            } else {
                mBinding.tvSave.setVisibility(View.GONE);
            }
        }
    }

    public void setTitle(String title) {
        mBinding.tvTitle.setText(title);
    }

    /**
     * Converts the view's CharSequence, which may carry styling spans, into a plain String.
     */
    public String getTitle() {
        return String.valueOf(mBinding.tvTitle.getText());
    }

    public void setSave(final String save) {
        mBinding.tvSave.setText(save);
    }

    /**
     * Also makes the icon visible, so one call both sets and shows it.
     */
    public void setIcon(int res) {
        mBinding.ivIconScan.setImageResource(res);
        mBinding.ivIconScan.setVisibility(View.VISIBLE);
    }

    public void hideScanIcon() {
        mBinding.ivIconScan.setVisibility(View.GONE);
    }

    public void showScanIcon() {
        mBinding.ivIconScan.setVisibility(View.VISIBLE);
    }

    public void setSaveColor(@ColorInt final int color) {
        mBinding.tvSave.setTextColor(color);
    }

    /**
     * This overload takes the bar's own OnClickListener type, not View.OnClickListener. It
     * therefore leaves the view's standard click handling alone and only sets the back handler.
     */
    public void setOnClickListener(final OnClickListener listener) {
        mListener = listener;
    }

    public void setOnClickSaveListener(final OnClickSaveListener listener) {
        mSaveListener = listener;
    }

    public interface OnClickListener {
        void onClickBack();
    }

    public interface OnClickSaveListener {
        void onClickSave();

        void onClickScan();
    }
}
