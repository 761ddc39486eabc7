/*
 * Holds the views of one item_group_member row: a round portrait and two TextViews, with the
 * ConstraintLayout root also exposed as clItemGroupMember. inflate creates the layout and hands
 * the root to bind. bind looks up the three children in order and either builds the instance
 * through the private constructor or throws, naming the first ID it could not find.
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

import com.qualezo.note.widget.CircleImageView;

import top.renrero.note.R;

/**
 * 群聊成员
 */
public final class ItemGroupMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind stores the root itself here, so changes through this field and
   * through getRoot reach the same view.
   */
  @NonNull
  public final ConstraintLayout clItemGroupMember;

  @NonNull
  public final CircleImageView ivItemGroupMemberPortrait;

  @NonNull
  public final TextView tvItemGroupMemberName;

  @NonNull
  public final TextView tvItemGroupMemberNameOnPortrait;

  private ItemGroupMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemGroupMember,
      @NonNull CircleImageView ivItemGroupMemberPortrait, @NonNull TextView tvItemGroupMemberName,
      @NonNull TextView tvItemGroupMemberNameOnPortrait) {
    this.rootView = rootView;
    this.clItemGroupMember = clItemGroupMember;
    this.ivItemGroupMemberPortrait = ivItemGroupMemberPortrait;
    this.tvItemGroupMemberName = tvItemGroupMemberName;
    this.tvItemGroupMemberNameOnPortrait = tvItemGroupMemberNameOnPortrait;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false gives the root the parent's layout parameters
    // without adding it. addView below then attaches it only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMemberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout clItemGroupMember = (ConstraintLayout) rootView;

      id = R.id.iv_item_group_member_portrait;
      // The search covers each child's subtree but not the root itself. A found view of another
      // type fails with ClassCastException at this assignment.
      CircleImageView ivItemGroupMemberPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivItemGroupMemberPortrait == null) {
        break missingId;
      }

      id = R.id.tv_item_group_member_name;
      TextView tvItemGroupMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGroupMemberName == null) {
        break missingId;
      }

      id = R.id.tv_item_group_member_name_on_portrait;
      TextView tvItemGroupMemberNameOnPortrait = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGroupMemberNameOnPortrait == null) {
        break missingId;
      }

      return new ItemGroupMemberBinding((ConstraintLayout) rootView, clItemGroupMember,
          ivItemGroupMemberPortrait, tvItemGroupMemberName, tvItemGroupMemberNameOnPortrait);
    }
    // id still holds the ID of the lookup that broke out, so getResourceName turns it into the
    // readable resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
