/*
 * Binds the activity_select_team layout: a LayoutTitleActivity and a LinearLayout under a
 * ConstraintLayout root. bind finds both children by ID and builds the binding only if neither is
 * missing. The inflate methods are thin wrappers that create the view tree first.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

public final class ActivitySelectTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleActivity layoutTitleSelectTeam;

  /**
   * Held as a plain LinearLayout reference; this class adds no children to it.
   */
  @NonNull
  public final LinearLayout llSelectTeam;

  private ActivitySelectTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleActivity layoutTitleSelectTeam, @NonNull LinearLayout llSelectTeam) {
    this.rootView = rootView;
    this.layoutTitleSelectTeam = layoutTitleSelectTeam;
    this.llSelectTeam = llSelectTeam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent still supplies layout parameters for the root even when attachToParent is false,
    // since it is passed to the inflater either way.
    View root = inflater.inflate(R.layout.activity_select_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTeamBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // If layout_title_select_team is found but ll_select_team is not, id is R.id.ll_select_team
      // at the break and the exception names it.
      id = R.id.layout_title_select_team;
      LayoutTitleActivity layoutTitleSelectTeam = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleSelectTeam == null) {
        break missingId;
      }

      id = R.id.ll_select_team;
      LinearLayout llSelectTeam = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTeam == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root type fails here with
      // ClassCastException.
      return new ActivitySelectTeamBinding((ConstraintLayout) rootView, layoutTitleSelectTeam,
          llSelectTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
