/*
 * Wraps one row of the joined-group list: it inflates or receives the item_friend_joint_team
 * layout, finds its name TextView and second view once, and keeps them with the ConstraintLayout
 * root in final fields. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor, so every instance holds all three views.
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

/**
 * 加入的群聊的item
 */
public final class ItemFriendJointTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemFriendJoinTeamName;

  @NonNull
  public final View viewItemSetting;

  private ItemFriendJointTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemFriendJoinTeamName, @NonNull View viewItemSetting) {
    this.rootView = rootView;
    this.tvItemFriendJoinTeamName = tvItemFriendJoinTeamName;
    this.viewItemSetting = viewItemSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendJointTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendJointTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so its layout parameters shape the root. Attaching is left to the
    // check below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_friend_joint_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendJointTeamBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id on the first view that
    // was not found, and the exception names that view.
    missingId: {
      id = R.id.tv_item_friend_join_team_name;
      TextView tvItemFriendJoinTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFriendJoinTeamName == null) {
        break missingId;
      }

      id = R.id.view_item_setting;
      View viewItemSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewItemSetting == null) {
        break missingId;
      }

      return new ItemFriendJointTeamBinding((ConstraintLayout) rootView, tvItemFriendJoinTeamName,
          viewItemSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
