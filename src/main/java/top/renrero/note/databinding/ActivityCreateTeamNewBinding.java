/*
 * Holds typed references to the nine child views of the activity_create_team_new layout. These are
 * a name field, two arrow images, a title bar and five text views. inflate creates the tree and
 * forwards its root to bind, which finds each child by ID in a fixed order. Either every lookup
 * succeeds and the binding is built, or the first ID not found is reported by resource name in a
 * NullPointerException. Callers set getRoot as their content and then read the public fields.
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

import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

public final class ActivityCreateTeamNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The only field typed as EditText; every other child here is an ImageView, a TextView or the
     * title widget.
     */
    @NonNull
    public final EditText etCreateTeamName;

    @NonNull
    public final ImageView etCreateTeamNumArrow;

    @NonNull
    public final ImageView etCreateTeamTradeArrow;

    @NonNull
    public final LayoutTitleActivity layoutTitleCreateTeam;

    @NonNull
    public final TextView tvCreateTeamFinish;

    @NonNull
    public final TextView tvCreateTeamNewSectitle;

    @NonNull
    public final TextView tvCreateTeamNewTitle;

    @NonNull
    public final TextView tvCreateTeamNum;

    @NonNull
    public final TextView tvCreateTeamTrade;

    /**
     * Only bind calls this, after all nine lookups have returned non-null views, so each field
     * holds a real view from the same tree as rootView.
     */
    private ActivityCreateTeamNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etCreateTeamName, @NonNull ImageView etCreateTeamNumArrow,
            @NonNull ImageView etCreateTeamTradeArrow,
            @NonNull LayoutTitleActivity layoutTitleCreateTeam,
            @NonNull TextView tvCreateTeamFinish, @NonNull TextView tvCreateTeamNewSectitle,
            @NonNull TextView tvCreateTeamNewTitle, @NonNull TextView tvCreateTeamNum,
            @NonNull TextView tvCreateTeamTrade) {
        this.rootView = rootView;
        this.etCreateTeamName = etCreateTeamName;
        this.etCreateTeamNumArrow = etCreateTeamNumArrow;
        this.etCreateTeamTradeArrow = etCreateTeamTradeArrow;
        this.layoutTitleCreateTeam = layoutTitleCreateTeam;
        this.tvCreateTeamFinish = tvCreateTeamFinish;
        this.tvCreateTeamNewSectitle = tvCreateTeamNewSectitle;
        this.tvCreateTeamNewTitle = tvCreateTeamNewTitle;
        this.tvCreateTeamNum = tvCreateTeamNum;
        this.tvCreateTeamTrade = tvCreateTeamTrade;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has nothing to build LayoutParams against, so the root's own
     * layout attributes take effect only once some container adds it.
     */
    @NonNull
    public static ActivityCreateTeamNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateTeamNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching is wanted, because a true value would make the
        // inflater return the parent instead of the layout root that bind needs.
        View root = inflater.inflate(R.layout.activity_create_team_new, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateTeamNewBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // The nine lookups run in a fixed sequence, and the first null one breaks out and skips
        // the rest. For example, if the first eight are found and tv_create_team_trade is absent,
        // the eight found views are dropped and only that ID is reported.
        missingId: {
            id = R.id.et_create_team_name;
            EditText etCreateTeamName = ViewBindings.findChildViewById(rootView, id);
            if (etCreateTeamName == null) {
                break missingId;
            }

            id = R.id.et_create_team_num_arrow;
            ImageView etCreateTeamNumArrow = ViewBindings.findChildViewById(rootView, id);
            if (etCreateTeamNumArrow == null) {
                break missingId;
            }

            id = R.id.et_create_team_trade_arrow;
            ImageView etCreateTeamTradeArrow = ViewBindings.findChildViewById(rootView, id);
            if (etCreateTeamTradeArrow == null) {
                break missingId;
            }

            id = R.id.layout_title_create_team;
            LayoutTitleActivity layoutTitleCreateTeam = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleCreateTeam == null) {
                break missingId;
            }

            id = R.id.tv_create_team_finish;
            TextView tvCreateTeamFinish = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTeamFinish == null) {
                break missingId;
            }

            id = R.id.tv_create_team_new_sectitle;
            TextView tvCreateTeamNewSectitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTeamNewSectitle == null) {
                break missingId;
            }

            id = R.id.tv_create_team_new_title;
            TextView tvCreateTeamNewTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTeamNewTitle == null) {
                break missingId;
            }

            id = R.id.tv_create_team_num;
            TextView tvCreateTeamNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTeamNum == null) {
                break missingId;
            }

            id = R.id.tv_create_team_trade;
            TextView tvCreateTeamTrade = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTeamTrade == null) {
                break missingId;
            }

            // The root cast needs the layout's top element to be a ConstraintLayout; another type
            // throws ClassCastException here instead of the NullPointerException below.
            return new ActivityCreateTeamNewBinding((ConstraintLayout) rootView, etCreateTeamName,
                    etCreateTeamNumArrow, etCreateTeamTradeArrow, layoutTitleCreateTeam,
                    tvCreateTeamFinish, tvCreateTeamNewSectitle, tvCreateTeamNewTitle,
                    tvCreateTeamNum, tvCreateTeamTrade);
        }
        // getResourceName turns the integer id into its package-qualified name, so the message
        // shows which layout ID was missing rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
