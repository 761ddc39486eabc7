/*
 * Provides a title bar with a back button and an icon button, both reported through one
 * OnClickListener as back and save. The title comes from index 5 of the title styleable when it is
 * set in XML, or from a later setTitle call, which also logs the value. setIcon changes only the
 * icon button's image.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualezo.note.util.HLog;

import top.renrero.note.R;
import top.renrero.note.databinding.LayoutTitleWithIconBinding;

public class LayoutTitleWithIcon extends ConstraintLayout {

    private final LayoutTitleWithIconBinding mBinding;
    private OnClickListener mListener;

    public LayoutTitleWithIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayoutTitleWithIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = LayoutTitleWithIconBinding.inflate(LayoutInflater.from(context), this, true);
        // The listener field is read at tap time, so it may be set after construction. With none
        // set, taps do nothing.
        mBinding.ivLayoutTitleWithIconBack.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickBack();
            }
        });

        mBinding.ivSaveWithIcon.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickSave();
            }
        });

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.title);
            // An empty or absent title keeps the text from the layout file.
            String title = typedArray.getString(5);
            if (title != null && title.length() > 0) {
                mBinding.tvTitleWithIcon.setText(title);
            }
        }
    }

    public void setTitle(String title) {
        // Each new title is logged at error level before it is shown.
        HLog.e("title:" + title);
        mBinding.tvTitleWithIcon.setText(title);
    }

    public void setIcon(int colorResId) {
        mBinding.ivSaveWithIcon.setImageResource(colorResId);
    }

    /**
     * This overload takes the class's own interface, so the view's standard click handling is
     * untouched.
     */
    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    public interface OnClickListener {
        void onClickBack();
        void onClickSave();
    }
}
