/*
 * Wraps item_setting_edit, a settings item with the same ids as item_setting except that the
 * second tip is an EditText, so its text can be typed in. The inflate methods create the item and
 * pass it to bind, which finds the six children in declaration order, casts the root and returns a
 * holder with fixed references. The first missing child ends the search with a
 * NullPointerException naming its resource, so later ids are never looked up.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class ItemSettingEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView ivItemSettingColor;

  @NonNull
  public final LinearLayout tip2Ll;

  @NonNull
  public final TextView tvItemSettingTip1;

  /**
   * Named like a TextView but typed EditText; a view with this id that is not an EditText fails
   * the assignment in bind with ClassCastException.
   */
  @NonNull
  public final EditText tvItemSettingTip2;

  @NonNull
  public final View viewItemSetting;

  private ItemSettingEditBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView ivItemSettingColor, @NonNull LinearLayout tip2Ll,
      @NonNull TextView tvItemSettingTip1, @NonNull EditText tvItemSettingTip2,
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
  public static ItemSettingEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true adds the root below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_setting_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingEditBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first child view that is missing.
    int id;
    missingId: {
      // First lookup, so an item missing every child reports arrow.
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
      // Unlike the other lookups this one must yield an EditText, not just any view with the id.
      EditText tvItemSettingTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSettingTip2 == null) {
        break missingId;
      }

      id = R.id.view_item_setting;
      View viewItemSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewItemSetting == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for a root of another type.
      return new ItemSettingEditBinding((ConstraintLayout) rootView, arrow, ivItemSettingColor,
          tip2Ll, tvItemSettingTip1, tvItemSettingTip2, viewItemSetting);
    }
    // id still holds the id of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
