/*
 * Binds the item_message_work_image layout: a ConstraintLayout root, two ImageViews and two
 * TextViews. Both inflate variants inflate the layout detached and pass its root to bind; the
 * one-argument form uses no parent. bind resolves the four ids in field order and returns a
 * binding only when all are found. Otherwise it throws a NullPointerException whose message holds
 * the resource name of the first missing id.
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

public final class ItemMessageWorkImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivItemMessageWorkImage;

    @NonNull
    public final TextView tvItemMessageWorkImageAuthor;

    /**
     * Typed ImageView despite the tv prefix. The layout must use an ImageView for this id, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ImageView tvItemMessageWorkImagePic;

    @NonNull
    public final TextView tvItemMessageWorkImageTitle;

    private ItemMessageWorkImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivItemMessageWorkImage, @NonNull TextView tvItemMessageWorkImageAuthor,
            @NonNull ImageView tvItemMessageWorkImagePic,
            @NonNull TextView tvItemMessageWorkImageTitle) {
        this.rootView = rootView;
        this.ivItemMessageWorkImage = ivItemMessageWorkImage;
        this.tvItemMessageWorkImageAuthor = tvItemMessageWorkImageAuthor;
        this.tvItemMessageWorkImagePic = tvItemMessageWorkImagePic;
        this.tvItemMessageWorkImageTitle = tvItemMessageWorkImageTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageWorkImageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater applies no layout params from the XML to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageWorkImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the returned view is the layout root. The addView below
        // attaches it, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_message_work_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageWorkImageBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error below.
        int id;
        // The image is checked first, then author, pic and title. If both pic and title are
        // missing, the message names tv_item_message_work_image_pic because it is checked first.
        missingId: {
            id = R.id.iv_item_message_work_image;
            ImageView ivItemMessageWorkImage = ViewBindings.findChildViewById(rootView, id);
            if (ivItemMessageWorkImage == null) {
                break missingId;
            }

            id = R.id.tv_item_message_work_image_author;
            TextView tvItemMessageWorkImageAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvItemMessageWorkImageAuthor == null) {
                break missingId;
            }

            id = R.id.tv_item_message_work_image_pic;
            ImageView tvItemMessageWorkImagePic = ViewBindings.findChildViewById(rootView, id);
            if (tvItemMessageWorkImagePic == null) {
                break missingId;
            }

            id = R.id.tv_item_message_work_image_title;
            TextView tvItemMessageWorkImageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemMessageWorkImageTitle == null) {
                break missingId;
            }

            return new ItemMessageWorkImageBinding((ConstraintLayout) rootView,
                    ivItemMessageWorkImage, tvItemMessageWorkImageAuthor,
                    tvItemMessageWorkImagePic, tvItemMessageWorkImageTitle);
        }
        // getResourceName turns the int id into a package:type/entry string. A missing title, for
        // example, gives a message ending in :id/tv_item_message_work_image_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
