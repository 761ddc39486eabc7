/*
 * Inflates the menu, pairs each of the seven item views with the colour at the same index of
 * mColors, and gives each a click handler that selects the item and then tells the listener.
 * setCurrentColorSelect relies on the same index pairing, so both arrays must keep the same length
 * and order. The colour constants are package-visible, and LayoutColorMenuReply reuses them.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import top.renrero.note.databinding.LayoutColorMenuBinding;

/**
 * Pen colour menu of the draw screen: seven colours, the current one marked as selected. A tap
 * selects the colour and tells the listener its value.
 */
public class LayoutColorMenu extends FrameLayout {
    static final int COLOR_BLACK = Color.BLACK;
    static final int COLOR_RED = Color.parseColor("#E83C51");
    static final int COLOR_YELLOW = Color.parseColor("#FFAB1D");
    static final int COLOR_GREEN = Color.parseColor("#65CE51");
    static final int COLOR_BLUE = Color.parseColor("#5EB8FF");
    static final int COLOR_BLUE_SEA = Color.parseColor("#3D7EFF");
    static final int COLOR_PURPLE = Color.parseColor("#9B59F6");

    private final View[] mItems;
    /**
     * Index i here must match mItems[i]; reordering one array without the other marks and reports
     * the wrong colour.
     */
    private final int[] mColors = {COLOR_BLACK, COLOR_RED, COLOR_YELLOW, COLOR_GREEN, COLOR_BLUE, COLOR_BLUE_SEA, COLOR_PURPLE};
    private ClickListener mListener;

    public LayoutColorMenu(Context context) {
        this(context, null);
    }

    public LayoutColorMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutColorMenuBinding binding = LayoutColorMenuBinding.inflate(LayoutInflater.from(context), this, true);
        mItems = new View[]{binding.llColorMenuBlack, binding.llColorMenuRed, binding.llColorMenuYellow,
                binding.llColorMenuGreen, binding.llColorMenuBlue, binding.llColorMenuBlueSea, binding.llColorMenuPurple};
        for (int i = 0; i < mItems.length; i++) {
            // Copied into a final local because the lambda cannot capture the changing loop
            // variable; each handler keeps its own colour.
            final int color = mColors[i];
            mItems[i].setOnClickListener(v -> {
                // The mark moves before the listener runs, and the listener fires even when the
                // tapped colour was already selected.
                setCurrentColorSelect(color);
                if (mListener != null) {
                    mListener.onClickColor(color);
                }
            });
        }
    }

    /**
     * Marks the item of this colour as selected; a colour not in the menu leaves none selected.
     */
    public void setCurrentColorSelect(int color) {
        for (int i = 0; i < mItems.length; i++) {
            // Compares exact ARGB ints, so the same colour with a different alpha matches no item
            // and leaves all of them unselected.
            mItems[i].setSelected(mColors[i] == color);
        }
    }

    public void setClickListener(ClickListener listener) {
        mListener = listener;
    }

    public interface ClickListener {
        void onClickColor(int color);
    }
}
