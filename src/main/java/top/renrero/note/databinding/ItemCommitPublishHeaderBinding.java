/*
 * Binds item_commit_publish_header, a ConstraintLayout whose only bound child is a TextView looked
 * up with the same team-name ID that item_commit_publish uses. inflate builds the layout and calls
 * bind. bind casts the root and requires that one child, throwing a NullPointerException with its
 * resource name when it is absent.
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

public final class ItemCommitPublishHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, the same object getRoot returns, cast in bind.
   */
  @NonNull
  public final ConstraintLayout clItemCommitPublish;

  @NonNull
  public final TextView tvItemCommitPublishTeamName;

  private ItemCommitPublishHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemCommitPublish,
      @NonNull TextView tvItemCommitPublishTeamName) {
    this.rootView = rootView;
    this.clItemCommitPublish = clItemCommitPublish;
    this.tvItemCommitPublishTeamName = tvItemCommitPublishTeamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommitPublishHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommitPublishHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, after inflating with attachment off. Passing
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_commit_publish_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommitPublishHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, before the child
      // lookup.
      ConstraintLayout clItemCommitPublish = (ConstraintLayout) rootView;

      TextView tvItemCommitPublishTeamName = ViewBindings.findChildViewById(rootView, R.id.tv_item_commit_publish_team_name);
      if (tvItemCommitPublishTeamName == null) {
        id = R.id.tv_item_commit_publish_team_name;
        break missingId;
      }
      // With a single lookup, this is the only path that returns.
      return new ItemCommitPublishHeaderBinding((ConstraintLayout) rootView, clItemCommitPublish,
          tvItemCommitPublishTeamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
