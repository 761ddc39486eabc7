/*
 * Holds the views of the activity_interactive_message layout, a title and a RecyclerView, as final
 * fields. inflate reads the layout, adds it to a parent only on request, and passes the root to
 * bind. bind looks up both ids in order and builds the object only when both exist; otherwise it
 * throws with the first missing id.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

public final class ActivityInteractiveMessageBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LayoutTitleActivity layoutTitleInteractiveMessage;

    @NonNull
    public final RecyclerView rvInteractiveMessage;

    /**
     * Private, so bind is the only way in, and both children are non-null by then.
     */
    private ActivityInteractiveMessageBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutTitleActivity layoutTitleInteractiveMessage,
            @NonNull RecyclerView rvInteractiveMessage) {
        this.rootView = rootView;
        this.layoutTitleInteractiveMessage = layoutTitleInteractiveMessage;
        this.rvInteractiveMessage = rvInteractiveMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInteractiveMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached result: no parent supplies layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInteractiveMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the new root rather than parent; attaching,
        // if asked for, happens on the next lines.
        View root = inflater.inflate(R.layout.activity_interactive_message, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInteractiveMessageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.layout_title_interactive_message;
            LayoutTitleActivity layoutTitleInteractiveMessage = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleInteractiveMessage == null) {
                break missingId;
            }

            id = R.id.rv_interactive_message;
            RecyclerView rvInteractiveMessage = ViewBindings.findChildViewById(rootView, id);
            if (rvInteractiveMessage == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityInteractiveMessageBinding((ConstraintLayout) rootView,
                    layoutTitleInteractiveMessage, rvInteractiveMessage);
        }
        // If only the RecyclerView is absent, id was last set to the rv_interactive_message value,
        // so the message ends with id/rv_interactive_message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
