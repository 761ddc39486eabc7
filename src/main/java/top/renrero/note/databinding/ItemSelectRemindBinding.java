/*
 * Wraps item_select_remind, a LinearLayout item with an inner ConstraintLayout, a circular
 * portrait image and three texts: a group name, a name, and a name shown on the portrait. Callers
 * inflate the layout or bind an existing view; both routes end in bind, which checks each child in
 * declaration order and builds a holder with fixed references. The root itself doubles as
 * llItemSelectRemind, and a missing child throws a NullPointerException carrying that child's
 * resource name.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.CircleImageView;

import top.renrero.note.R;

public final class ItemSelectRemindBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as llItemSelectRemind; both fields point at one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clItemSelectRemind;

  @NonNull
  public final CircleImageView ivItemSelectRemindPortrait;

  @NonNull
  public final LinearLayout llItemSelectRemind;

  @NonNull
  public final TextView tvItemSelectRemindGroupName;

  @NonNull
  public final TextView tvItemSelectRemindName;

  @NonNull
  public final TextView tvItemSelectRemindNameOnPortrait;

  private ItemSelectRemindBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clItemSelectRemind,
      @NonNull CircleImageView ivItemSelectRemindPortrait,
      @NonNull LinearLayout llItemSelectRemind,
      @NonNull TextView tvItemSelectRemindGroupName, @NonNull TextView tvItemSelectRemindName,
      @NonNull TextView tvItemSelectRemindNameOnPortrait) {
    this.rootView = rootView;
    this.clItemSelectRemind = clItemSelectRemind;
    this.ivItemSelectRemindPortrait = ivItemSelectRemindPortrait;
    this.llItemSelectRemind = llItemSelectRemind;
    this.tvItemSelectRemindGroupName = tvItemSelectRemindGroupName;
    this.tvItemSelectRemindName = tvItemSelectRemindName;
    this.tvItemSelectRemindNameOnPortrait = tvItemSelectRemindNameOnPortrait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the item with no parent, so it is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding happens below and only when
    // attachToParent is true, so a true flag with a null parent fails.
    View root = inflater.inflate(R.layout.item_select_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectRemindBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first child view that is missing.
    int id;
    missingId: {
      // The ConstraintLayout is checked first, so an item missing every child reports
      // cl_item_select_remind.
      id = R.id.cl_item_select_remind;
      ConstraintLayout clItemSelectRemind = ViewBindings.findChildViewById(rootView, id);
      if (clItemSelectRemind == null) {
        break missingId;
      }

      id = R.id.iv_item_select_remind_portrait;
      CircleImageView ivItemSelectRemindPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSelectRemindPortrait == null) {
        break missingId;
      }

      // The root cast needs no id and cannot break out; it throws ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout llItemSelectRemind = (LinearLayout) rootView;

      id = R.id.tv_item_select_remind_group_name;
      TextView tvItemSelectRemindGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSelectRemindGroupName == null) {
        break missingId;
      }

      id = R.id.tv_item_select_remind_name;
      TextView tvItemSelectRemindName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSelectRemindName == null) {
        break missingId;
      }

      id = R.id.tv_item_select_remind_name_on_portrait;
      // Last lookup: if only this text is missing, the four earlier lookups succeed and id stays
      // at tv_item_select_remind_name_on_portrait for the message.
      TextView tvItemSelectRemindNameOnPortrait = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSelectRemindNameOnPortrait == null) {
        break missingId;
      }

      return new ItemSelectRemindBinding((LinearLayout) rootView, clItemSelectRemind,
          ivItemSelectRemindPortrait, llItemSelectRemind, tvItemSelectRemindGroupName,
          tvItemSelectRemindName, tvItemSelectRemindNameOnPortrait);
    }
    // id still holds the id of the child whose lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
