/*
 * Turns the activity_friend_join_team layout into one object that holds its title view and its
 * RecyclerView as typed, final fields. Both inflate overloads end in bind. bind looks up each
 * required child by id in a fixed order. Only when every child is found does it cast the root to
 * ConstraintLayout and call the private constructor; otherwise it throws, naming the first absent
 * id.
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

public final class ActivityFriendJoinTeamBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot, which returns the same view that bind received.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LayoutTitleActivity layoutTitleFriendJoinTeam;

    @NonNull
    public final RecyclerView rvFriendJoinTeam;

    /**
     * Private, so bind is the only caller, and each argument has been checked for null by then.
     */
    private ActivityFriendJoinTeamBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutTitleActivity layoutTitleFriendJoinTeam,
            @NonNull RecyclerView rvFriendJoinTeam) {
        this.rootView = rootView;
        this.layoutTitleFriendJoinTeam = layoutTitleFriendJoinTeam;
        this.rvFriendJoinTeam = rvFriendJoinTeam;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFriendJoinTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFriendJoinTeamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for it, but attachToRoot
        // stays false. That way inflate returns the new layout root rather than the parent, and
        // bind searches the inflated tree; any attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_friend_join_team, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFriendJoinTeamBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.layout_title_friend_join_team;
            LayoutTitleActivity layoutTitleFriendJoinTeam = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleFriendJoinTeam == null) {
                break missingId;
            }

            id = R.id.rv_friend_join_team;
            RecyclerView rvFriendJoinTeam = ViewBindings.findChildViewById(rootView, id);
            if (rvFriendJoinTeam == null) {
                break missingId;
            }

            // The cast needs the layout's top view to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new ActivityFriendJoinTeamBinding((ConstraintLayout) rootView,
                    layoutTitleFriendJoinTeam, rvFriendJoinTeam);
        }
        // If only the RecyclerView is absent, id still holds the rv_friend_join_team value, so the
        // message ends with id/rv_friend_join_team.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
