/*
 * Provides a title bar for the main activity's fragments, with a title, a pen icon and a scan
 * icon. Attributes from the title styleable set the initial title and decide which icons and the
 * bottom line are shown. Once setMainActivity has been called, the pen icon opens the main
 * activity's slide menu, and checkPanConnect makes it reflect the device connection. The scan icon
 * reports taps to an optional ClickListener.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualezo.note.activity.MainActivity;
import com.qualezo.note.application.MyApplication;
import com.qualezo.note.util.WindowUtil;

import top.renrero.note.R;
import top.renrero.note.databinding.LayoutTitleFragmentBinding;

public class LayoutTitleFragment extends ConstraintLayout {

    private final LayoutTitleFragmentBinding mBinding;
    private MainActivity mainActivity;
    private ClickListener mClickListener;

    public LayoutTitleFragment(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayoutTitleFragment(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = LayoutTitleFragmentBinding.inflate(LayoutInflater.from(context), this, true);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.title);
            String title = typedArray.getString(5);
            if (title != null && title.length() > 0) {
                mBinding.tvTitleFragment.setText(title);
            }
            // Indices 2 and 3 default to showing the pen and scan icons, and index 1 defaults to
            // hiding the line.
            boolean hasPen = typedArray.getBoolean(2, true);
            boolean hasScan = typedArray.getBoolean(3, true);
            boolean hasLine = typedArray.getBoolean(1, false);
            // In box mode the pen icon keeps the visibility set by the layout file, whatever the
            // attribute says.
            if (!WindowUtil.boxMode()) {
                mBinding.ivIconPen.setVisibility(hasPen ? View.VISIBLE : View.GONE);
            }
            mBinding.ivIconScan.setVisibility(hasScan ? View.VISIBLE : View.GONE);
            mBinding.viewLine.setVisibility(hasLine ? View.VISIBLE : View.GONE);
        }
        // Listeners are attached whether or not attributes were given; without attributes, every
        // icon keeps its layout default.
        setListener();
    }

    public void setMainActivity(MainActivity activity) {
        this.mainActivity = activity;
    }

    public void checkPanConnect() {
        mBinding.ivIconPen.setSelected(MyApplication.getInstance().isDeviceConnected());
    }

    /**
     * The argument goes to setImageResource, so it must be an image resource id. The scan icon is
     * also made visible.
     */
    public void setIcon(int colorResId) {
        mBinding.ivIconScan.setVisibility(VISIBLE);
        mBinding.ivIconScan.setImageResource(colorResId);
    }

    /**
     * This boolean overload only toggles visibility and leaves the image as it is.
     */
    public void setIcon(boolean isVisibility) {
        mBinding.ivIconScan.setVisibility(isVisibility ? VISIBLE : GONE);
    }

    private void setListener() {
        mBinding.ivIconPen.setOnClickListener(v -> {
            if (mainActivity != null) {
                mainActivity.showSlideMenu();
            }
        });

        mBinding.ivIconScan.setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.onClickScan();
            }
        });
    }

    public void setClickListener(ClickListener listener) {
        mClickListener = listener;
    }

    public interface ClickListener {
        void onClickScan();
    }
}
