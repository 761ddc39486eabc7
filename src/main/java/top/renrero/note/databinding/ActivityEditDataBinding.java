/*
 * Binds the activity_edit_data layout, an editable field, a title bar and a finish TextView under
 * a ConstraintLayout root. inflate creates the tree and forwards the root to bind. bind looks up
 * the three children by ID and either builds the binding or throws naming the first ID not found.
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

public final class ActivityEditDataBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etEditData;

    @NonNull
    public final LayoutTitleActivity layoutTitleEditData;

    @NonNull
    public final TextView tvEditDataFinish;

    /**
     * Called only by bind, after all three lookups have returned non-null views.
     */
    private ActivityEditDataBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etEditData, @NonNull LayoutTitleActivity layoutTitleEditData,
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
    public static ActivityEditDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only to give the root matching LayoutParams. Attaching goes through
     * addView so bind gets the layout root, and a true attachToParent needs a non-null parent.
     */
    @NonNull
    public static ActivityEditDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_edit_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditDataBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // The lookups run in order, and a null result jumps past the return to the error path with
        // id still set.
        missingId: {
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

            // The root must be a ConstraintLayout for this cast; any other top element throws
            // ClassCastException.
            return new ActivityEditDataBinding((ConstraintLayout) rootView, etEditData,
                    layoutTitleEditData, tvEditDataFinish);
        }
        // If et_edit_data and layout_title_edit_data are found but tv_edit_data_finish is not, the
        // message names tv_edit_data_finish.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
