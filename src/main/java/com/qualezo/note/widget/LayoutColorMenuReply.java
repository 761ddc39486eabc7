/*
 * Uses the same index pairing as LayoutColorMenu, but over six colours taken from that class's
 * constants, so both menus share identical values. Colour taps select and then notify, while the
 * microphone and finish views only notify. All three callbacks go through one listener, so taps
 * made before setClickListener change the selection but report nothing.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import top.renrero.note.databinding.LayoutColorMenuReplyBinding;

/**
 * Menu of the handwritten reply screen: six pen colours (the current one selected), an optional
 * microphone for a voice note and the finish button.
 */
public class LayoutColorMenuReply extends FrameLayout {
    private final LayoutColorMenuReplyBinding mBinding;
    private final View[] mItems;
    /**
     * Purple is not offered here, so setCurrentColorSelect with LayoutColorMenu.COLOR_PURPLE
     * leaves every item unselected.
     */
    private final int[] mColors = {LayoutColorMenu.COLOR_BLACK, LayoutColorMenu.COLOR_RED, LayoutColorMenu.COLOR_YELLOW,
            LayoutColorMenu.COLOR_GREEN, LayoutColorMenu.COLOR_BLUE, LayoutColorMenu.COLOR_BLUE_SEA};
    private ClickListener mListener;

    public LayoutColorMenuReply(Context context) {
        this(context, null);
    }

    public LayoutColorMenuReply(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = LayoutColorMenuReplyBinding.inflate(LayoutInflater.from(context), this, true);
        mItems = new View[]{mBinding.llColorMenuBlack, mBinding.llColorMenuRed, mBinding.llColorMenuYellow,
                mBinding.llColorMenuGreen, mBinding.llColorMenuBlue, mBinding.llColorMenuBlueSea};
        for (int i = 0; i < mItems.length; i++) {
            // Copied into a final local so each handler captures its own colour rather than the
            // loop variable.
            final int color = mColors[i];
            mItems[i].setOnClickListener(v -> {
                setCurrentColorSelect(color);
                if (mListener != null) {
                    mListener.onClickColor(color);
                }
            });
        }
        // Its visibility changes only through setMicGone; until that is called, it is as the
        // layout inflates it.
        mBinding.llColorMenuMic.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickMic();
            }
        });
        // Finishing leaves the colour selection untouched; the listener decides what happens next.
        mBinding.tvColorMenuReplayFinish.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickFinish();
            }
        });
    }

    public void setCurrentColorSelect(int color) {
        for (int i = 0; i < mItems.length; i++) {
            // Compared by exact ARGB value; any colour not in the six leaves nothing marked.
            mItems[i].setSelected(mColors[i] == color);
        }
    }

    /**
     * Shows the microphone only when a voice note may be recorded.
     */
    public void setMicGone(boolean useMic) {
        // Despite the method name, true shows the microphone and false hides it.
        mBinding.llColorMenuMic.setVisibility(useMic ? View.VISIBLE : View.GONE);
    }

    public void setClickListener(ClickListener listener) {
        mListener = listener;
    }

    public interface ClickListener {
        void onClickColor(int color);

        void onClickFinish();

        void onClickMic();
    }
}
