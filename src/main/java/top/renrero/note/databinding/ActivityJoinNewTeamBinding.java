/*
 * Binds the activity_join_new_team layout, making an EditText, a title and a TextView final fields
 * of one object. The inflate overloads load the layout and give its root to bind. bind resolves
 * the three ids in order and either returns the finished object or throws, naming the first id it
 * could not find.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

public final class ActivityJoinNewTeamBinding implements ViewBinding {
    /**
     * Top view of the layout, handed out by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etJoinNewTeamCode;

    @NonNull
    public final LayoutTitleActivity layoutTitleJoinNewTeam;

    @NonNull
    public final TextView tvJoinNewTeamNext;

    /**
     * Private; instances come only from bind, after every lookup succeeded.
     */
    private ActivityJoinNewTeamBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etJoinNewTeamCode,
            @NonNull LayoutTitleActivity layoutTitleJoinNewTeam,
            @NonNull TextView tvJoinNewTeamNext) {
        this.rootView = rootView;
        this.etJoinNewTeamCode = etJoinNewTeamCode;
        this.layoutTitleJoinNewTeam = layoutTitleJoinNewTeam;
        this.tvJoinNewTeamNext = tvJoinNewTeamNext;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJoinNewTeamBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the caller receives a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJoinNewTeamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means inflate returns this layout's root instead of parent, so bind
        // searches the inflated tree.
        View root = inflater.inflate(R.layout.activity_join_new_team, parent, false);
        if (attachToParent) {
            // parent has to be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJoinNewTeamBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The code field is checked first, so if it and tv_join_new_team_next are both
            // missing, only et_join_new_team_code is reported.
            id = R.id.et_join_new_team_code;
            EditText etJoinNewTeamCode = ViewBindings.findChildViewById(rootView, id);
            if (etJoinNewTeamCode == null) {
                break missingId;
            }

            id = R.id.layout_title_join_new_team;
            LayoutTitleActivity layoutTitleJoinNewTeam = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleJoinNewTeam == null) {
                break missingId;
            }

            id = R.id.tv_join_new_team_next;
            TextView tvJoinNewTeamNext = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinNewTeamNext == null) {
                break missingId;
            }

            // Throws ClassCastException when the root view is not a ConstraintLayout.
            return new ActivityJoinNewTeamBinding((ConstraintLayout) rootView, etJoinNewTeamCode,
                    layoutTitleJoinNewTeam, tvJoinNewTeamNext);
        }
        // A missing title leaves id at the layout_title_join_new_team value, so the message ends
        // in id/layout_title_join_new_team.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
