/*
 * Inflates or wraps the group-member item layout and keeps typed references to its portrait image
 * and two name text views. Both inflate overloads end in bind. bind looks up each child by id
 * under the given root and either builds the holder or throws, naming the first id it could not
 * find. The references are final and set once, so one holder serves one view tree for its whole
 * life.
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

public final class ItemLayoutGroupMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivItemGroupMemberPortrait;

  @NonNull
  public final TextView tvItemGroupMemberName;

  @NonNull
  public final TextView tvItemGroupMemberNameOnPortrait;

  /**
   * Private, so holders are only made by bind, after every argument has been checked for null.
   */
  private ItemLayoutGroupMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivItemGroupMemberPortrait,
      @NonNull TextView tvItemGroupMemberName,
      @NonNull TextView tvItemGroupMemberNameOnPortrait) {
    this.rootView = rootView;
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
  public static ItemLayoutGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, though it still uses the parent
    // for layout params. The root is added only by the explicit addView below, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutGroupMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The lookups run in field order. The first null breaks out with id still holding that
    // lookup's id. So if the portrait is found but tv_item_group_member_name is not, the exception
    // names the name view and the third lookup never runs.
    missingId: {
      id = R.id.iv_item_group_member_portrait;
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

      return new ItemLayoutGroupMemberBinding((ConstraintLayout) rootView, ivItemGroupMemberPortrait,
          tvItemGroupMemberName, tvItemGroupMemberNameOnPortrait);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
