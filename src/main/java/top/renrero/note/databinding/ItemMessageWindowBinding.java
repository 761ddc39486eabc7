/*
 * Binds the item_message_window layout: a ConstraintLayout root with one TextView and two
 * ImageViews. inflate builds the tree detached, optionally adds it to the parent, and hands the
 * root to bind. bind looks up each child by id in turn. It either returns a binding holding all of
 * them or throws a NullPointerException naming the first id not found.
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

public final class ItemMessageWindowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivItemMessageWindow;

    @NonNull
    public final TextView tvItemMessageWindowAuthor;

    /**
     * Typed ImageView despite its tv prefix. bind assigns the view found under this id to an
     * ImageView, so callers use ImageView methods on it.
     */
    @NonNull
    public final ImageView tvItemMessageWindowPic;

    private ItemMessageWindowBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivItemMessageWindow, @NonNull TextView tvItemMessageWindowAuthor,
            @NonNull ImageView tvItemMessageWindowPic) {
        this.rootView = rootView;
        this.ivItemMessageWindow = ivItemMessageWindow;
        this.tvItemMessageWindowAuthor = tvItemMessageWindowAuthor;
        this.tvItemMessageWindowPic = tvItemMessageWindowPic;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attaching happens in the addView below,
        // which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_message_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageWindowBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error below.
        int id;
        missingId: {
            id = R.id.iv_item_message_window;
            ImageView ivItemMessageWindow = ViewBindings.findChildViewById(rootView, id);
            if (ivItemMessageWindow == null) {
                break missingId;
            }

            id = R.id.tv_item_message_window_author;
            TextView tvItemMessageWindowAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvItemMessageWindowAuthor == null) {
                break missingId;
            }

            id = R.id.tv_item_message_window_pic;
            ImageView tvItemMessageWindowPic = ViewBindings.findChildViewById(rootView, id);
            if (tvItemMessageWindowPic == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout. Any other root type throws ClassCastException
            // here, after all children were found.
            return new ItemMessageWindowBinding((ConstraintLayout) rootView, ivItemMessageWindow,
                    tvItemMessageWindowAuthor, tvItemMessageWindowPic);
        }
        // Example: if iv_item_message_window is present but tv_item_message_window_author is
        // absent, the second check breaks out. id then names tv_item_message_window_author in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
