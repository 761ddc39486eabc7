/*
 * Binds the item_note layout: a ConstraintLayout root with three ImageViews and one TextView.
 * inflate builds the tree detached, optionally adds it to the parent, and hands the root to bind.
 * bind looks up the four children in field order. It returns a binding holding them with the root,
 * or throws a NullPointerException naming the first id not found.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class ItemNoteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivItemNoteCover;

    @NonNull
    public final ImageView ivItemNoteFinish;

    /**
     * A TextView despite the iv prefix. bind assigns the view found for iv_item_note_name to a
     * TextView, so a different widget there throws ClassCastException.
     */
    @NonNull
    public final TextView ivItemNoteName;

    @NonNull
    public final ImageView selected;

    private ItemNoteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItemNoteCover,
            @NonNull ImageView ivItemNoteFinish, @NonNull TextView ivItemNoteName,
            @NonNull ImageView selected) {
        this.rootView = rootView;
        this.ivItemNoteCover = ivItemNoteCover;
        this.ivItemNoteFinish = ivItemNoteFinish;
        this.ivItemNoteName = ivItemNoteName;
        this.selected = selected;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root. The addView below
        // attaches it and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNoteBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error below.
        int id;
        missingId: {
            id = R.id.iv_item_note_cover;
            ImageView ivItemNoteCover = ViewBindings.findChildViewById(rootView, id);
            if (ivItemNoteCover == null) {
                break missingId;
            }

            id = R.id.iv_item_note_finish;
            ImageView ivItemNoteFinish = ViewBindings.findChildViewById(rootView, id);
            if (ivItemNoteFinish == null) {
                break missingId;
            }

            id = R.id.iv_item_note_name;
            TextView ivItemNoteName = ViewBindings.findChildViewById(rootView, id);
            if (ivItemNoteName == null) {
                break missingId;
            }

            id = R.id.selected;
            ImageView selected = ViewBindings.findChildViewById(rootView, id);
            if (selected == null) {
                break missingId;
            }

            return new ItemNoteBinding((ConstraintLayout) rootView, ivItemNoteCover,
                    ivItemNoteFinish, ivItemNoteName, selected);
        }
        // Example: if only selected is missing, the three earlier lookups pass and id holds
        // R.id.selected. The message then ends with its name in the form package:id/selected.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
