/*
 * Gives typed access to the item_get_user_info_by_phone row: a round portrait, an add TextView and
 * two name TextViews under a ConstraintLayout root. inflate builds the layout and forwards its
 * root to bind. bind finds the four children by ID in a fixed order and builds the instance only
 * when all are present; otherwise it throws at the first one missing. Callers then read the public
 * fields to fill the row.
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

public final class ItemGetUserInfoByPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivItemGetUserInfoByPhonePortrait;

  @NonNull
  public final TextView tvItemGetUserInfoByPhoneAdd;

  @NonNull
  public final TextView tvItemGetUserInfoByPhoneName;

  @NonNull
  public final TextView tvItemGetUserInfoByPhoneNameOnPortrait;

  private ItemGetUserInfoByPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivItemGetUserInfoByPhonePortrait,
      @NonNull TextView tvItemGetUserInfoByPhoneAdd, @NonNull TextView tvItemGetUserInfoByPhoneName,
      @NonNull TextView tvItemGetUserInfoByPhoneNameOnPortrait) {
    this.rootView = rootView;
    this.ivItemGetUserInfoByPhonePortrait = ivItemGetUserInfoByPhonePortrait;
    this.tvItemGetUserInfoByPhoneAdd = tvItemGetUserInfoByPhoneAdd;
    this.tvItemGetUserInfoByPhoneName = tvItemGetUserInfoByPhoneName;
    this.tvItemGetUserInfoByPhoneNameOnPortrait = tvItemGetUserInfoByPhoneNameOnPortrait;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGetUserInfoByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGetUserInfoByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from adding the root, while the parent still supplies
    // layout parameters. The manual addView below runs only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_get_user_info_by_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGetUserInfoByPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_item_get_user_info_by_phone_portrait;
      // The generic lookup returns whatever view owns the ID. If a view of another type has this
      // ID, this assignment throws ClassCastException rather than reaching the missing-view error.
      CircleImageView ivItemGetUserInfoByPhonePortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivItemGetUserInfoByPhonePortrait == null) {
        break missingId;
      }

      id = R.id.tv_item_get_user_info_by_phone_add;
      TextView tvItemGetUserInfoByPhoneAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGetUserInfoByPhoneAdd == null) {
        break missingId;
      }

      id = R.id.tv_item_get_user_info_by_phone_name;
      TextView tvItemGetUserInfoByPhoneName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGetUserInfoByPhoneName == null) {
        break missingId;
      }

      id = R.id.tv_item_get_user_info_by_phone_name_on_portrait;
      TextView tvItemGetUserInfoByPhoneNameOnPortrait = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGetUserInfoByPhoneNameOnPortrait == null) {
        break missingId;
      }

      return new ItemGetUserInfoByPhoneBinding((ConstraintLayout) rootView,
          ivItemGetUserInfoByPhonePortrait, tvItemGetUserInfoByPhoneAdd,
          tvItemGetUserInfoByPhoneName, tvItemGetUserInfoByPhoneNameOnPortrait);
    }
    // If the break is taken after the add TextView lookup, id still holds
    // R.id.tv_item_get_user_info_by_phone_add. The message then reads "Missing required view with
    // ID: " followed by the resource name ending in id/tv_item_get_user_info_by_phone_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
