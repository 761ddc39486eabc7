/*
 * Binds the activity_quit_team layout: its ConstraintLayout root, which also serves as the
 * clQuitTeamContrainer field, plus a title bar and a RecyclerView. inflate creates and optionally
 * attaches the view tree, then calls bind. bind casts the root, looks up the two children by id,
 * and either builds the binding or throws a NullPointerException naming the missing id.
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

public final class ActivityQuitTeamBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, so getRoot() and this field are interchangeable.
     */
    @NonNull
    public final ConstraintLayout clQuitTeamContrainer;

    @NonNull
    public final LayoutTitleActivity layoutTitleQuitTeam;

    @NonNull
    public final RecyclerView rcvQuitTeamGroups;

    private ActivityQuitTeamBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ConstraintLayout clQuitTeamContrainer,
                                    @NonNull LayoutTitleActivity layoutTitleQuitTeam,
                                    @NonNull RecyclerView rcvQuitTeamGroups) {
        this.rootView = rootView;
        this.clQuitTeamContrainer = clQuitTeamContrainer;
        this.layoutTitleQuitTeam = layoutTitleQuitTeam;
        this.rcvQuitTeamGroups = rcvQuitTeamGroups;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQuitTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQuitTeamBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_quit_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast before any lookup, so a root that is not a ConstraintLayout throws
     * ClassCastException even when both children exist. The container needs no lookup of its own,
     * and findChildViewById could not find it anyway because it does not match the root itself.
     */
    @NonNull
    public static ActivityQuitTeamBinding bind(@NonNull View rootView) {
        // The root view itself is the container view.
        ConstraintLayout clQuitTeamContrainer = (ConstraintLayout) rootView;

        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId:
        {
            id = R.id.layout_title_quit_team;
            LayoutTitleActivity layoutTitleQuitTeam = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleQuitTeam == null) {
                break missingId;
            }

            id = R.id.rcv_quit_team_groups;
            RecyclerView rcvQuitTeamGroups = ViewBindings.findChildViewById(rootView, id);
            if (rcvQuitTeamGroups == null) {
                break missingId;
            }

            // Passes the cast root twice: once as the binding's root and once as the container
            // field.
            return new ActivityQuitTeamBinding(clQuitTeamContrainer, clQuitTeamContrainer,
                    layoutTitleQuitTeam, rcvQuitTeamGroups);
        }
        // Only two ids can reach here: layout_title_quit_team or rcv_quit_team_groups, whichever
        // is found missing first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
