/*
 * Binds the activity_assist_doc_skew_preview layout: cancel and done TextViews, a rotate ImageView
 * and a DocumentCorrectImageView, all under a RelativeLayout. inflate produces the tree, and bind
 * finds the four views, then builds the object through the private constructor. A missing view
 * makes bind throw a NullPointerException naming its ID instead of returning.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.DocumentCorrectImageView;

import top.renrero.note.R;

public final class ActivityAssistDocSkewPreviewBinding implements ViewBinding {
    /**
     * Exposed through getRoot; the declared RelativeLayout type matches the cast in bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView done;

    @NonNull
    public final ImageView rotate;

    @NonNull
    public final DocumentCorrectImageView skewResult;

    /**
     * Stores the four views that bind found; no instance exists without all of them.
     */
    private ActivityAssistDocSkewPreviewBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView cancel, @NonNull TextView done, @NonNull ImageView rotate,
            @NonNull DocumentCorrectImageView skewResult) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.done = done;
        this.rotate = rotate;
        this.skewResult = skewResult;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAssistDocSkewPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching; the caller decides where the returned root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAssistDocSkewPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of inflate so that bind searches under the layout root, not under
        // the parent that an attaching inflate would return.
        View root = inflater.inflate(R.layout.activity_assist_doc_skew_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAssistDocSkewPreviewBinding bind(@NonNull View rootView) {
        int id;
        // On a failed lookup, id still holds that view's ID when the break lands after the block.
        missingId: {
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.done;
            TextView done = ViewBindings.findChildViewById(rootView, id);
            if (done == null) {
                break missingId;
            }

            id = R.id.rotate;
            ImageView rotate = ViewBindings.findChildViewById(rootView, id);
            if (rotate == null) {
                break missingId;
            }

            id = R.id.skewResult;
            // skewResult is looked up last, so it is reported only when cancel, done and rotate
            // were all found.
            DocumentCorrectImageView skewResult = ViewBindings.findChildViewById(rootView, id);
            if (skewResult == null) {
                break missingId;
            }

            // All four views are non-null here; the root must really be a RelativeLayout, or the
            // cast throws ClassCastException.
            return new ActivityAssistDocSkewPreviewBinding((RelativeLayout) rootView, cancel, done,
                    rotate, skewResult);
        }
        // Converts the integer ID to its package:id/name form, e.g. a missing rotate is reported
        // as the package followed by ":id/rotate".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
