/*
 * Inflates or wraps the member-list item layout and keeps typed references to its root, portrait,
 * select icon and two name text views. The inflate overloads pass the new tree to bind. bind takes
 * the root itself as clItemMemberList, then finds the four children by id in order. It returns the
 * holder only when all four are found, else throws naming the first missing id.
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

public final class ItemMemberListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same ConstraintLayout object as rootView; it is taken from the root in bind rather
   * than looked up by id, so it and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout clItemMemberList;

  @NonNull
  public final CircleImageView ivItemMemberListPortrait;

  @NonNull
  public final ImageView ivItemMemberListSelect;

  @NonNull
  public final TextView tvItemMemberListName;

  @NonNull
  public final TextView tvItemMemberListNameOnPortrait;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * clItemMemberList.
   */
  private ItemMemberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemMemberList,
      @NonNull CircleImageView ivItemMemberListPortrait, @NonNull ImageView ivItemMemberListSelect,
      @NonNull TextView tvItemMemberListName,
      @NonNull TextView tvItemMemberListNameOnPortrait) {
    this.rootView = rootView;
    this.clItemMemberList = clItemMemberList;
    this.ivItemMemberListPortrait = ivItemMemberListPortrait;
    this.ivItemMemberListSelect = ivItemMemberListSelect;
    this.tvItemMemberListName = tvItemMemberListName;
    this.tvItemMemberListNameOnPortrait = tvItemMemberListNameOnPortrait;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attachment happens during inflation; addView on parent follows only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout therefore fails
      // with ClassCastException before any id is checked, not with the missing-view message.
      ConstraintLayout clItemMemberList = (ConstraintLayout) rootView;

      id = R.id.iv_item_member_list_portrait;
      CircleImageView ivItemMemberListPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMemberListPortrait == null) {
        break missingId;
      }

      id = R.id.iv_item_member_list_select;
      ImageView ivItemMemberListSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMemberListSelect == null) {
        break missingId;
      }

      id = R.id.tv_item_member_list_name;
      TextView tvItemMemberListName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMemberListName == null) {
        break missingId;
      }

      // Last of four checks. If only this view is absent, the three earlier lookups succeed and
      // the exception names tv_item_member_list_name_on_portrait.
      id = R.id.tv_item_member_list_name_on_portrait;
      TextView tvItemMemberListNameOnPortrait = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMemberListNameOnPortrait == null) {
        break missingId;
      }

      return new ItemMemberListBinding((ConstraintLayout) rootView, clItemMemberList,
          ivItemMemberListPortrait, ivItemMemberListSelect, tvItemMemberListName,
          tvItemMemberListNameOnPortrait);
    }
    // id holds the failing lookup's id here, since every break follows its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
