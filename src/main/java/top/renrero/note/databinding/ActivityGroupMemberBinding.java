/*
 * Creates the binding for activity_group_member, which gives typed access to its title,
 * RecyclerView, EditText search field and ImageView search icon. inflate loads the layout,
 * attaches it to a parent if asked, and defers to bind. bind checks the four ids one after
 * another. It builds the holder only when none is null; otherwise it throws with the name of the
 * first missing id.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

public final class ActivityGroupMemberBinding implements ViewBinding {
    /**
     * The same object getRoot returns; the four public fields are views found inside it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LayoutTitleActivity layoutTitleGroupMember;

    @NonNull
    public final RecyclerView rvGroupMember;

    @NonNull
    public final EditText search;

    @NonNull
    public final ImageView searchIcon;

    /**
     * Only bind calls this, so every argument has already been checked for null.
     */
    private ActivityGroupMemberBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutTitleActivity layoutTitleGroupMember,
            @NonNull RecyclerView rvGroupMember, @NonNull EditText search,
            @NonNull ImageView searchIcon) {
        this.rootView = rootView;
        this.layoutTitleGroupMember = layoutTitleGroupMember;
        this.rvGroupMember = rvGroupMember;
        this.search = search;
        this.searchIcon = searchIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller gets a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root itself, which bind needs;
        // the parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_group_member, parent, false);
        if (attachToParent) {
            // attachToParent true is valid only with a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupMemberBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The title is checked first; if it and search_icon are both missing, the message
            // names layout_title_group_member.
            id = R.id.layout_title_group_member;
            LayoutTitleActivity layoutTitleGroupMember = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleGroupMember == null) {
                break missingId;
            }

            id = R.id.rv_group_member;
            RecyclerView rvGroupMember = ViewBindings.findChildViewById(rootView, id);
            if (rvGroupMember == null) {
                break missingId;
            }

            id = R.id.search;
            EditText search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.search_icon;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            // Needs the layout's root to be a ConstraintLayout, otherwise ClassCastException.
            return new ActivityGroupMemberBinding((ConstraintLayout) rootView,
                    layoutTitleGroupMember, rvGroupMember, search, searchIcon);
        }
        // An absent icon leaves id at the search_icon value, so the message ends with
        // id/search_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
