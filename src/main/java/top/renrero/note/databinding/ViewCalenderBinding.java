/*
 * Binds the view_calender layout, whose root is a ViewFlipper, to a typed holder. Both inflate
 * overloads inflate the layout unattached, optionally add it to the parent, then pass the root to
 * bind, which casts it and stores the same object as both the root and rvDay.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import top.renrero.note.R;

/** 日历布局绑定器。 */
public final class ViewCalenderBinding implements ViewBinding {
    private final android.widget.ViewFlipper rootView;

    /** 根视图本身，即日历的 ViewFlipper。 */
    public final android.widget.ViewFlipper rvDay;

    private ViewCalenderBinding(android.widget.ViewFlipper rootView, android.widget.ViewFlipper rvDay) {
        this.rootView = rootView;
        this.rvDay = rvDay;
    }

    @NonNull
    @Override
    public android.widget.ViewFlipper getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCalenderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCalenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the layout's own root rather than the parent;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_calender, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCalenderBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // Throws ClassCastException if the layout's root is not a ViewFlipper.
        android.widget.ViewFlipper viewFlipper = (android.widget.ViewFlipper) rootView;

        return new ViewCalenderBinding((android.widget.ViewFlipper) rootView, viewFlipper);
    }
}
