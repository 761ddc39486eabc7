/*
 * Wraps the activity_place_holder layout, whose LinearLayout root must contain a
 * LayoutTitleActivity with id layout_title. Both inflate overloads lead into bind, which finds
 * that one view and either builds the binding or throws a NullPointerException naming the missing
 * id.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

public final class ActivityPlaceHolderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LayoutTitleActivity layoutTitle;

    private ActivityPlaceHolderBinding(@NonNull LinearLayout rootView,
                                       @NonNull LayoutTitleActivity layoutTitle) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root; when attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_place_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlaceHolderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId:
        {
            id = R.id.layout_title;
            // With a single required view, the labeled block can only exit with id set to
            // layout_title.
            LayoutTitleActivity layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ActivityPlaceHolderBinding((LinearLayout) rootView, layoutTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
