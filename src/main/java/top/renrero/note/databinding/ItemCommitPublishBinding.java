/*
 * Binds item_commit_publish, a ConstraintLayout row with a circular portrait, a selection image
 * and five TextViews: two name fields, a name-on-portrait, a team name and a lower team name.
 * inflate turns the layout resource into views and delegates to bind. bind casts the root, then
 * requires each of the seven children by ID in declaration order. A missing child throws a
 * NullPointerException carrying its resource name, so callers can rely on every field being
 * non-null.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.CircleImageView;

import top.renrero.note.R;

public final class ItemCommitPublishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clItemCommitPublish;

  @NonNull
  public final CircleImageView ivItemCommitPublishPortrait;

  @NonNull
  public final ImageView ivItemCommitPublishSelect;

  @NonNull
  public final TextView tvItemCommitPublishName;

  /**
   * A distinct view from tvItemCommitPublishName with its own ID; bind requires both.
   */
  @NonNull
  public final TextView tvItemCommitPublishName1;

  @NonNull
  public final TextView tvItemCommitPublishNameOnPortrait;

  @NonNull
  public final TextView tvItemCommitPublishTeamName;

  /**
   * Distinct from tvItemCommitPublishTeamName. The header binding exposes only the non-Down team
   * name, looked up under the same ID.
   */
  @NonNull
  public final TextView tvItemCommitPublishTeamNameDown;

  private ItemCommitPublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemCommitPublish,
      @NonNull CircleImageView ivItemCommitPublishPortrait,
      @NonNull ImageView ivItemCommitPublishSelect, @NonNull TextView tvItemCommitPublishName,
      @NonNull TextView tvItemCommitPublishName1,
      @NonNull TextView tvItemCommitPublishNameOnPortrait,
      @NonNull TextView tvItemCommitPublishTeamName,
      @NonNull TextView tvItemCommitPublishTeamNameDown) {
    this.rootView = rootView;
    this.clItemCommitPublish = clItemCommitPublish;
    this.ivItemCommitPublishPortrait = ivItemCommitPublishPortrait;
    this.ivItemCommitPublishSelect = ivItemCommitPublishSelect;
    this.tvItemCommitPublishName = tvItemCommitPublishName;
    this.tvItemCommitPublishName1 = tvItemCommitPublishName1;
    this.tvItemCommitPublishNameOnPortrait = tvItemCommitPublishNameOnPortrait;
    this.tvItemCommitPublishTeamName = tvItemCommitPublishTeamName;
    this.tvItemCommitPublishTeamNameDown = tvItemCommitPublishTeamNameDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommitPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommitPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below does the attaching, not the inflater, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_commit_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommitPublishBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups follow. A failure records its ID and leaves the block, so no later lookup runs
    // and the constructor is skipped.
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // ahead of any missing-ID error.
      ConstraintLayout clItemCommitPublish = (ConstraintLayout) rootView;

      CircleImageView ivItemCommitPublishPortrait = ViewBindings.findChildViewById(rootView, R.id.iv_item_commit_publish_portrait);
      if (ivItemCommitPublishPortrait == null) {
        id = R.id.iv_item_commit_publish_portrait;
        break missingId;
      }
      ImageView ivItemCommitPublishSelect = ViewBindings.findChildViewById(rootView, R.id.iv_item_commit_publish_select);
      if (ivItemCommitPublishSelect == null) {
        id = R.id.iv_item_commit_publish_select;
        break missingId;
      }
      TextView tvItemCommitPublishName = ViewBindings.findChildViewById(rootView, R.id.tv_item_commit_publish_name);
      if (tvItemCommitPublishName == null) {
        id = R.id.tv_item_commit_publish_name;
        break missingId;
      }
      TextView tvItemCommitPublishName1 = ViewBindings.findChildViewById(rootView, R.id.tv_item_commit_publish_name1);
      if (tvItemCommitPublishName1 == null) {
        id = R.id.tv_item_commit_publish_name1;
        break missingId;
      }
      TextView tvItemCommitPublishNameOnPortrait = ViewBindings.findChildViewById(rootView, R.id.tv_item_commit_publish_name_on_portrait);
      if (tvItemCommitPublishNameOnPortrait == null) {
        id = R.id.tv_item_commit_publish_name_on_portrait;
        break missingId;
      }
      TextView tvItemCommitPublishTeamName = ViewBindings.findChildViewById(rootView, R.id.tv_item_commit_publish_team_name);
      if (tvItemCommitPublishTeamName == null) {
        id = R.id.tv_item_commit_publish_team_name;
        break missingId;
      }
      TextView tvItemCommitPublishTeamNameDown = ViewBindings.findChildViewById(rootView, R.id.tv_item_commit_publish_team_name_down);
      if (tvItemCommitPublishTeamNameDown == null) {
        id = R.id.tv_item_commit_publish_team_name_down;
        break missingId;
      }
      // The root is passed twice: once as the private root and once as clItemCommitPublish.
      return new ItemCommitPublishBinding((ConstraintLayout) rootView, clItemCommitPublish,
          ivItemCommitPublishPortrait, ivItemCommitPublishSelect, tvItemCommitPublishName,
          tvItemCommitPublishName1, tvItemCommitPublishNameOnPortrait, tvItemCommitPublishTeamName,
          tvItemCommitPublishTeamNameDown);
    }
    // The numeric ID is turned into its resource name for the message. An unknown ID makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
