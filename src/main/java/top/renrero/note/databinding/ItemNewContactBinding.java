/*
 * Binds the item_new_contact layout: a ConstraintLayout root with two nested ConstraintLayouts, a
 * CircleImageView and six TextViews. inflate builds the tree detached, adds it to the parent only
 * when asked, and passes the root to bind. bind resolves the nine ids one after another in field
 * order. It returns a binding holding all of them, or throws a NullPointerException naming the
 * first id not found, so every public field of a returned binding is non-null.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.CircleImageView;

import top.renrero.note.R;

public final class ItemNewContactBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot. bind fills it by casting the given view, so the layout
     * root must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clItemMessageContent;

    @NonNull
    public final ConstraintLayout clItemMessageRight;

    /**
     * Declared as CircleImageView, so the layout must use that widget for this id. A plain
     * ImageView there makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final CircleImageView ivItemNewContactPortrait;

    @NonNull
    public final TextView tvItemNewContactAgree;

    @NonNull
    public final TextView tvItemNewContactAlreadyAgree;

    @NonNull
    public final TextView tvItemNewContactContent;

    @NonNull
    public final TextView tvItemNewContactDelete;

    @NonNull
    public final TextView tvItemNewContactName;

    @NonNull
    public final TextView tvItemNewContactNameOnPortrait;

    private ItemNewContactBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clItemMessageContent,
            @NonNull ConstraintLayout clItemMessageRight,
            @NonNull CircleImageView ivItemNewContactPortrait,
            @NonNull TextView tvItemNewContactAgree, @NonNull TextView tvItemNewContactAlreadyAgree,
            @NonNull TextView tvItemNewContactContent, @NonNull TextView tvItemNewContactDelete,
            @NonNull TextView tvItemNewContactName,
            @NonNull TextView tvItemNewContactNameOnPortrait) {
        this.rootView = rootView;
        this.clItemMessageContent = clItemMessageContent;
        this.clItemMessageRight = clItemMessageRight;
        this.ivItemNewContactPortrait = ivItemNewContactPortrait;
        this.tvItemNewContactAgree = tvItemNewContactAgree;
        this.tvItemNewContactAlreadyAgree = tvItemNewContactAlreadyAgree;
        this.tvItemNewContactContent = tvItemNewContactContent;
        this.tvItemNewContactDelete = tvItemNewContactDelete;
        this.tvItemNewContactName = tvItemNewContactName;
        this.tvItemNewContactNameOnPortrait = tvItemNewContactNameOnPortrait;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewContactBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent drops the root's XML layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout params. Attaching is left to addView
        // so that bind always receives the inflated root itself, not the parent. If attachToParent
        // is true and parent is null, addView throws.
        View root = inflater.inflate(R.layout.item_new_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewContactBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error below.
        int id;
        // Each step sets id before searching, so after a break id holds the id just tried.
        // Example: the two container lookups succeed and the portrait is missing, so the error
        // names iv_item_new_contact_portrait without trying the six TextViews.
        missingId: {
            id = R.id.cl_item_message_content;
            ConstraintLayout clItemMessageContent = ViewBindings.findChildViewById(rootView, id);
            if (clItemMessageContent == null) {
                break missingId;
            }

            id = R.id.cl_item_message_right;
            ConstraintLayout clItemMessageRight = ViewBindings.findChildViewById(rootView, id);
            if (clItemMessageRight == null) {
                break missingId;
            }

            id = R.id.iv_item_new_contact_portrait;
            CircleImageView ivItemNewContactPortrait = ViewBindings.findChildViewById(rootView, id);
            if (ivItemNewContactPortrait == null) {
                break missingId;
            }

            id = R.id.tv_item_new_contact_agree;
            TextView tvItemNewContactAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvItemNewContactAgree == null) {
                break missingId;
            }

            id = R.id.tv_item_new_contact_already_agree;
            TextView tvItemNewContactAlreadyAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvItemNewContactAlreadyAgree == null) {
                break missingId;
            }

            id = R.id.tv_item_new_contact_content;
            TextView tvItemNewContactContent = ViewBindings.findChildViewById(rootView, id);
            if (tvItemNewContactContent == null) {
                break missingId;
            }

            id = R.id.tv_item_new_contact_delete;
            TextView tvItemNewContactDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvItemNewContactDelete == null) {
                break missingId;
            }

            id = R.id.tv_item_new_contact_name;
            TextView tvItemNewContactName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemNewContactName == null) {
                break missingId;
            }

            // This is the last lookup; reaching the return below means all nine ids were found.
            id = R.id.tv_item_new_contact_name_on_portrait;
            TextView tvItemNewContactNameOnPortrait = ViewBindings.findChildViewById(rootView, id);
            if (tvItemNewContactNameOnPortrait == null) {
                break missingId;
            }

            // The root cast happens only after all lookups pass, so a missing child is reported
            // before a wrong root type.
            return new ItemNewContactBinding((ConstraintLayout) rootView, clItemMessageContent,
                    clItemMessageRight, ivItemNewContactPortrait, tvItemNewContactAgree,
                    tvItemNewContactAlreadyAgree, tvItemNewContactContent, tvItemNewContactDelete,
                    tvItemNewContactName, tvItemNewContactNameOnPortrait);
        }
        // Turns the stored int back into its package:type/entry name, so the message shows which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
