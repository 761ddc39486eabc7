/*
 * Binds the item_group row: an avatar image, a count TextView, two name TextViews and a background
 * view inside a ConstraintLayout root. bind checks the five children one by one and builds the
 * instance only when all exist, throwing for the first missing ID. inflate just creates the layout
 * and passes its root on. The root is stored twice, as rootView and as clItemCollect.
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

import com.qualezo.note.widget.ShapedImageView;

import top.renrero.note.R;

/**
 * 群聊item
 */
public final class ItemGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, assigned from the cast root in bind rather than found by ID.
   */
  @NonNull
  public final ConstraintLayout clItemCollect;

  @NonNull
  public final ShapedImageView ivTeamAvatar;

  @NonNull
  public final TextView tvItemCount;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTeamNameFirst;

  @NonNull
  public final View viewTeamBg;

  private ItemGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemCollect, @NonNull ShapedImageView ivTeamAvatar,
      @NonNull TextView tvItemCount, @NonNull TextView tvTeamName, @NonNull TextView tvTeamNameFirst,
      @NonNull View viewTeamBg) {
    this.rootView = rootView;
    this.clItemCollect = clItemCollect;
    this.ivTeamAvatar = ivTeamAvatar;
    this.tvItemCount = tvItemCount;
    this.tvTeamName = tvTeamName;
    this.tvTeamNameFirst = tvTeamNameFirst;
    this.viewTeamBg = viewTeamBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Needs a non-null parent when attachToParent is true, since only then is addView called. With
    // false, the parent only lends layout parameters.
    View root = inflater.inflate(R.layout.item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any ID is stored, so a root that is not a ConstraintLayout throws
      // ClassCastException here instead of reaching the missing-ID message.
      ConstraintLayout clItemCollect = (ConstraintLayout) rootView;

      id = R.id.iv_team_avatar;
      ShapedImageView ivTeamAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamAvatar == null) {
        break missingId;
      }

      id = R.id.tv_item_count;
      TextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first null. With both tv_team_name_first
      // and view_team_bg absent, only tv_team_name_first is reported.
      id = R.id.tv_team_name_first;
      TextView tvTeamNameFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNameFirst == null) {
        break missingId;
      }

      id = R.id.view_team_bg;
      View viewTeamBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTeamBg == null) {
        break missingId;
      }

      return new ItemGroupBinding((ConstraintLayout) rootView, clItemCollect, ivTeamAvatar,
          tvItemCount, tvTeamName, tvTeamNameFirst, viewTeamBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
