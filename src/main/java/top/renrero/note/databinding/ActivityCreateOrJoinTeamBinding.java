/*
 * Binds the views of the activity_create_or_join_team layout to typed fields. Either inflate
 * method builds the tree and passes its root to bind, which looks up the title bar and the two
 * ItemSetting rows by ID and returns the holder, or throws naming the first ID it could not find.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.ItemSetting;
import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

public final class ActivityCreateOrJoinTeamBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ItemSetting itemCreateNewTeam;

    @NonNull
    public final ItemSetting itemJoinNewTeam;

    @NonNull
    public final LayoutTitleActivity layoutTitleCreateOrJoinTeam;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ActivityCreateOrJoinTeamBinding(@NonNull ConstraintLayout rootView,
            @NonNull ItemSetting itemCreateNewTeam, @NonNull ItemSetting itemJoinNewTeam,
            @NonNull LayoutTitleActivity layoutTitleCreateOrJoinTeam) {
        this.rootView = rootView;
        this.itemCreateNewTeam = itemCreateNewTeam;
        this.itemJoinNewTeam = itemJoinNewTeam;
        this.layoutTitleCreateOrJoinTeam = layoutTitleCreateOrJoinTeam;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateOrJoinTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only so the root gets LayoutParams that fit it. Attaching is
     * done by the explicit addView, so the binding wraps the layout root and not the parent.
     * Passing true for attachToParent needs a non-null parent.
     */
    @NonNull
    public static ActivityCreateOrJoinTeamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_create_or_join_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateOrJoinTeamBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block to the error path below and skips the rest.
        // Reaching the return means all three views were found.
        missingId: {
            id = R.id.item_create_new_team;
            ItemSetting itemCreateNewTeam = ViewBindings.findChildViewById(rootView, id);
            if (itemCreateNewTeam == null) {
                break missingId;
            }

            id = R.id.item_join_new_team;
            ItemSetting itemJoinNewTeam = ViewBindings.findChildViewById(rootView, id);
            if (itemJoinNewTeam == null) {
                break missingId;
            }

            id = R.id.layout_title_create_or_joinTeam;
            LayoutTitleActivity layoutTitleCreateOrJoinTeam = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleCreateOrJoinTeam == null) {
                break missingId;
            }

            // The cast needs the layout's top element to be a ConstraintLayout; any other type
            // throws ClassCastException here, after every lookup has passed.
            return new ActivityCreateOrJoinTeamBinding((ConstraintLayout) rootView,
                    itemCreateNewTeam, itemJoinNewTeam, layoutTitleCreateOrJoinTeam);
        }
        // id still holds the lookup that failed. If item_create_new_team is found but
        // item_join_new_team is not, the message names item_join_new_team.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
