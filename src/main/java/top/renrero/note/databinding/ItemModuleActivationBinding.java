/*
 * Binds the item_module_activation layout, whose root is a FixedConstraintLayout holding a
 * TextView, an EditText and an ImageView. bind looks the three children up by id, stops with a
 * NullPointerException on the first missing one, and builds the binding from them plus the root.
 * The root is stored twice, in the private rootView_ returned by getRoot and in the public
 * rootView field. Both hold the same object.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.FixedConstraintLayout;

import top.renrero.note.R;

public final class ItemModuleActivationBinding implements ViewBinding {
    @NonNull
    private final FixedConstraintLayout rootView_;

    @NonNull
    public final TextView active;

    @NonNull
    public final EditText code;

    /**
     * Holds the same object as rootView_. bind sets it from the cast root rather than by an id
     * lookup.
     */
    @NonNull
    public final FixedConstraintLayout rootView;

    @NonNull
    public final ImageView status;

    private ItemModuleActivationBinding(@NonNull FixedConstraintLayout rootView_,
            @NonNull TextView active, @NonNull EditText code,
            @NonNull FixedConstraintLayout rootView, @NonNull ImageView status) {
        this.rootView_ = rootView_;
        this.active = active;
        this.code = code;
        this.rootView = rootView;
        this.status = status;
    }

    @Override
    @NonNull
    public FixedConstraintLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ItemModuleActivationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemModuleActivationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached. The addView below does the attaching and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_module_activation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemModuleActivationBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error below.
        int id;
        missingId: {
            id = R.id.active;
            TextView active = ViewBindings.findChildViewById(rootView, id);
            if (active == null) {
                break missingId;
            }

            id = R.id.code;
            EditText code = ViewBindings.findChildViewById(rootView, id);
            if (code == null) {
                break missingId;
            }

            // No lookup happens for this field; the root itself is used, so it cannot be missing
            // and leaves id unchanged. A root that is not a FixedConstraintLayout throws
            // ClassCastException here, before status is checked.
            FixedConstraintLayout rootView2 = (FixedConstraintLayout) rootView;

            id = R.id.status;
            ImageView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            return new ItemModuleActivationBinding((FixedConstraintLayout) rootView, active, code,
                    rootView2, status);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
