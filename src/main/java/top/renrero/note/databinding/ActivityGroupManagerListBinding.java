/*
 * Binds the activity_group_manager_list layout, making a title, a RecyclerView and an EditText
 * search box final fields of one object. The inflate overloads read the layout and pass its root
 * to bind. bind resolves the three ids in order and either builds the object or throws with the
 * first id it could not find.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

public final class ActivityGroupManagerListBinding implements ViewBinding {
    /**
     * The layout's top view, handed out through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LayoutTitleActivity layoutTitleGroupManagerList;

    @NonNull
    public final RecyclerView rvGroupMemberList;

    @NonNull
    public final EditText search;

    /**
     * Private, so instances exist only after bind has found all three children.
     */
    private ActivityGroupManagerListBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutTitleActivity layoutTitleGroupManagerList,
            @NonNull RecyclerView rvGroupMemberList, @NonNull EditText search) {
        this.rootView = rootView;
        this.layoutTitleGroupManagerList = layoutTitleGroupManagerList;
        this.rvGroupMemberList = rvGroupMemberList;
        this.search = search;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupManagerListBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached root, which the caller must add to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupManagerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not parent, is returned and handed to bind.
        View root = inflater.inflate(R.layout.activity_group_manager_list, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupManagerListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.layout_title_group_manager_list;
            LayoutTitleActivity layoutTitleGroupManagerList = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleGroupManagerList == null) {
                break missingId;
            }

            id = R.id.rv_group_member_list;
            RecyclerView rvGroupMemberList = ViewBindings.findChildViewById(rootView, id);
            if (rvGroupMemberList == null) {
                break missingId;
            }

            // Reached only after the title and the list were found; if only the search box is
            // missing, the message ends in id/search.
            id = R.id.search;
            EditText search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException at this cast.
            return new ActivityGroupManagerListBinding((ConstraintLayout) rootView,
                    layoutTitleGroupManagerList, rvGroupMemberList, search);
        }
        // Resource name of the failed id, in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
