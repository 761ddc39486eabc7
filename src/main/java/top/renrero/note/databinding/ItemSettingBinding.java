/*
 * Wraps item_setting, a ConstraintLayout settings item with an arrow image, a colour image, a
 * LinearLayout named for the second tip, two tip texts and a plain view. The inflate methods
 * create the item and feed it to bind; bind finds all six children in declaration order, casts the
 * root and returns a holder with fixed references. The first child it cannot find stops the search
 * and raises a NullPointerException naming that child's resource.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class ItemSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the bare id arrow, the same id ItemSettingEditBinding uses for its arrow.
   */
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView ivItemSettingColor;

  /**
   * Found by its own id rather than being the root, unlike the llItemCollect fields of the dialog
   * item bindings.
   */
  @NonNull
  public final LinearLayout tip2Ll;

  @NonNull
  public final TextView tvItemSettingTip1;

  @NonNull
  public final TextView tvItemSettingTip2;

  @NonNull
  public final View viewItemSetting;

  private ItemSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView ivItemSettingColor, @NonNull LinearLayout tip2Ll,
      @NonNull TextView tvItemSettingTip1, @NonNull TextView tvItemSettingTip2,
      @NonNull View viewItemSetting) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.ivItemSettingColor = ivItemSettingColor;
    this.tip2Ll = tip2Ll;
    this.tvItemSettingTip1 = tvItemSettingTip1;
    this.tvItemSettingTip2 = tvItemSettingTip2;
    this.viewItemSetting = viewItemSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if given; attaching happens only on attachToParent true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.iv_item_setting_color;
      ImageView ivItemSettingColor = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSettingColor == null) {
        break missingId;
      }

      // Worked case: if tip2_ll and both tip texts are missing, the break here leaves id at
      // tip2_ll, so only that name appears in the message.
      id = R.id.tip2_ll;
      LinearLayout tip2Ll = ViewBindings.findChildViewById(rootView, id);
      if (tip2Ll == null) {
        break missingId;
      }

      id = R.id.tv_item_setting_tip1;
      TextView tvItemSettingTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSettingTip1 == null) {
        break missingId;
      }

      id = R.id.tv_item_setting_tip2;
      TextView tvItemSettingTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSettingTip2 == null) {
        break missingId;
      }

      id = R.id.view_item_setting;
      View viewItemSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewItemSetting == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all six
      // children were found.
      return new ItemSettingBinding((ConstraintLayout) rootView, arrow, ivItemSettingColor, tip2Ll,
          tvItemSettingTip1, tvItemSettingTip2, viewItemSetting);
    }
    // id names the child whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
