/*
 * Subclass of the material BottomSheetBehavior that adds no behaviour of its own; it changes only
 * the type that from() returns. from() installs a new instance on a CoordinatorLayout child that
 * has no behaviour. It throws when the child's behaviour is some other class. The nested callback
 * type lets code use a callback named under this class.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Bottom sheet behaviour of the notes page (the material sheet's drag, settle and states). A sheet
 * in a CoordinatorLayout that names no behaviour in its layout gets this one from from().
 */
public class BottomSheetBehavior<V extends View> extends com.google.android.material.bottomsheet.BottomSheetBehavior<V> {

    public BottomSheetBehavior() {
        super();
    }

    /**
     * CoordinatorLayout creates behaviours named in layout XML through the (Context, AttributeSet)
     * constructor, so this one is needed for app:layout_behavior.
     */
    public BottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Hides the superclass's static from(), so callers using this class get this type back.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public static <V extends View> BottomSheetBehavior<V> from(@NonNull V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Throws instead of returning null. Callers need no null check but must pass a direct
        // child of a CoordinatorLayout.
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) params;
        if (lp.getBehavior() == null) {
            lp.setBehavior(new BottomSheetBehavior<V>());
            // Asks for a new layout so the coordinator lays the sheet out with the behaviour just
            // installed.
            view.requestLayout();
        }
        // A behaviour of the plain material class set in XML lands here and throws, which is why
        // the unchecked cast below cannot fail.
        if (!(lp.getBehavior() instanceof BottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        }
        return (BottomSheetBehavior<V>) lp.getBehavior();
    }

    /**
     * Callback for the sheet's state changes and slides.
     */
    public abstract static class BottomSheetCallback
            extends com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback {
    }
}
