/*
 * Binds the activity_input layout to an object with three final fields: an EditText, a title and a
 * TextView. Either inflate overload loads the layout and passes the root to bind. bind finds each
 * id in turn, builds the object when all three exist, and otherwise throws, naming the first id it
 * could not find.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

public final class ActivityInputBinding implements ViewBinding {
    /**
     * The inflated top view, returned as-is by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etEditData;

    @NonNull
    public final LayoutTitleActivity layoutTitleEditData;

    @NonNull
    public final TextView tvEditDataFinish;

    /**
     * Private, so bind is the only way to get an instance, and all three views are non-null by
     * then.
     */
    private ActivityInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etEditData,
            @NonNull LayoutTitleActivity layoutTitleEditData,
            @NonNull TextView tvEditDataFinish) {
        this.rootView = rootView;
        this.etEditData = etEditData;
        this.layoutTitleEditData = layoutTitleEditData;
        this.tvEditDataFinish = tvEditDataFinish;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent; the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the layout root so bind searches the right view; parent is
        // used only for layout params.
        View root = inflater.inflate(R.layout.activity_input, parent, false);
        if (attachToParent) {
            // parent may be null only when attachToParent is false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInputBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Checked first, so a layout missing both et_edit_data and tv_edit_data_finish reports
            // et_edit_data.
            id = R.id.et_edit_data;
            EditText etEditData = ViewBindings.findChildViewById(rootView, id);
            if (etEditData == null) {
                break missingId;
            }

            id = R.id.layout_title_edit_data;
            LayoutTitleActivity layoutTitleEditData = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleEditData == null) {
                break missingId;
            }

            id = R.id.tv_edit_data_finish;
            TextView tvEditDataFinish = ViewBindings.findChildViewById(rootView, id);
            if (tvEditDataFinish == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new ActivityInputBinding((ConstraintLayout) rootView, etEditData,
                    layoutTitleEditData, tvEditDataFinish);
        }
        // Turns the numeric id into its package:type/entry name, for example one ending in
        // id/tv_edit_data_finish.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
