/*
 * Wraps the popup_join_team layout, giving final-field access to three text views and a plain
 * View. inflate builds the tree and passes it to bind. bind finds the four children in field order
 * and either returns a binding holding all of them or throws for the first that is absent.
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

import top.renrero.note.R;

public final class PopupJoinTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPopupJoinTeamCancel;

  @NonNull
  public final TextView tvPopupJoinTeamSure;

  @NonNull
  public final TextView tvPopupJoinTeamTip;

  /**
   * Typed as View rather than a subclass, so the lookup accepts whatever view type carries
   * view_popup_join_team_divider.
   */
  @NonNull
  public final View viewPopupJoinTeamDivider;

  private PopupJoinTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPopupJoinTeamCancel, @NonNull TextView tvPopupJoinTeamSure,
      @NonNull TextView tvPopupJoinTeamTip, @NonNull View viewPopupJoinTeamDivider) {
    this.rootView = rootView;
    this.tvPopupJoinTeamCancel = tvPopupJoinTeamCancel;
    this.tvPopupJoinTeamSure = tvPopupJoinTeamSure;
    this.tvPopupJoinTeamTip = tvPopupJoinTeamTip;
    this.viewPopupJoinTeamDivider = viewPopupJoinTeamDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupJoinTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupJoinTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the popup root rather than parent and lets
    // parent supply layout parameters; attaching is then a separate addView.
    View root = inflater.inflate(R.layout.popup_join_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupJoinTeamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // For example, a layout lacking only view_popup_join_team_divider passes the three text checks
    // and breaks at the last one, so that divider id is the one reported.
    missingId: {
      id = R.id.tv_popup_join_team_cancel;
      TextView tvPopupJoinTeamCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupJoinTeamCancel == null) {
        break missingId;
      }

      id = R.id.tv_popup_join_team_sure;
      TextView tvPopupJoinTeamSure = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupJoinTeamSure == null) {
        break missingId;
      }

      id = R.id.tv_popup_join_team_tip;
      TextView tvPopupJoinTeamTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupJoinTeamTip == null) {
        break missingId;
      }

      id = R.id.view_popup_join_team_divider;
      View viewPopupJoinTeamDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewPopupJoinTeamDivider == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens last, so a missing child is reported
      // before a wrong root type is.
      return new PopupJoinTeamBinding((ConstraintLayout) rootView, tvPopupJoinTeamCancel,
          tvPopupJoinTeamSure, tvPopupJoinTeamTip, viewPopupJoinTeamDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
