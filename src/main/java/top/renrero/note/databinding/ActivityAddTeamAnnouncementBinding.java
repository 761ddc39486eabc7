/*
 * Turns the activity_add_team_announcement layout into an object with typed references to its
 * views. Both inflate overloads build the view tree and pass its root to bind. bind finds five
 * required children by ID and hands them, with the root, to the private constructor. Since bind is
 * the only way to build an instance, each instance has every view present, and a missing ID throws
 * instead of returning a partly filled object.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class ActivityAddTeamAnnouncementBinding implements ViewBinding {
    /**
     * Private and returned only through getRoot, whose return type narrows ViewBinding's View to
     * the layout's actual root class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clTeamAnnouncement;

    @NonNull
    public final EditText etTeamAnnouncement;

    @NonNull
    public final ImageView ivLayoutTitleBack;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTitle;

    private ActivityAddTeamAnnouncementBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clTeamAnnouncement, @NonNull EditText etTeamAnnouncement,
            @NonNull ImageView ivLayoutTitleBack, @NonNull TextView tvSave,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clTeamAnnouncement = clTeamAnnouncement;
        this.etTeamAnnouncement = etTeamAnnouncement;
        this.ivLayoutTitleBack = ivLayoutTitleBack;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddTeamAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build the root's layout parameters
        // from; the caller attaches the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddTeamAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root.
        // Attaching is done separately below so that bind always receives the layout root; an
        // attaching inflate would return the parent instead.
        View root = inflater.inflate(R.layout.activity_add_team_announcement, parent, false);
        // When attachToParent is true, parent must not be null, or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddTeamAnnouncementBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, so a break leaves id naming the first
        // view that was not found.
        missingId: {
            id = R.id.cl_team_announcement;
            ConstraintLayout clTeamAnnouncement = ViewBindings.findChildViewById(rootView, id);
            if (clTeamAnnouncement == null) {
                break missingId;
            }

            id = R.id.et_team_announcement;
            EditText etTeamAnnouncement = ViewBindings.findChildViewById(rootView, id);
            if (etTeamAnnouncement == null) {
                break missingId;
            }

            id = R.id.iv_layout_title_back;
            ImageView ivLayoutTitleBack = ViewBindings.findChildViewById(rootView, id);
            if (ivLayoutTitleBack == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout; any other root
            // class throws ClassCastException here.
            return new ActivityAddTeamAnnouncementBinding((ConstraintLayout) rootView,
                    clTeamAnnouncement, etTeamAnnouncement, ivLayoutTitleBack, tvSave, tvTitle);
        }
        // Reached only by a break; for example, a missing et_team_announcement is reported with
        // its full resource name, the package followed by ":id/et_team_announcement".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
