/*
 * Wraps item_select_country_dialog, an item whose root LinearLayout holds a check image and a
 * content text. The inflate methods create the view and forward it to bind, or callers bind a view
 * they already hold. bind looks up the two children in order, reuses the root itself as
 * llItemCollect, and throws a NullPointerException naming the first child it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class ItemSelectCountryDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectDialogItemChecked;

  @NonNull
  public final LinearLayout llItemCollect;

  @NonNull
  public final TextView tvSelectDialogItemContent;

  private ItemSelectCountryDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelectDialogItemChecked, @NonNull LinearLayout llItemCollect,
      @NonNull TextView tvSelectDialogItemContent) {
    this.rootView = rootView;
    this.ivSelectDialogItemChecked = ivSelectDialogItemChecked;
    this.llItemCollect = llItemCollect;
    this.tvSelectDialogItemContent = tvSelectDialogItemContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCountryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCountryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the view is added only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_select_country_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCountryDialogBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_select_dialog_item_checked;
      ImageView ivSelectDialogItemChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectDialogItemChecked == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast and used directly, so it is never reported
      // missing, and a root that is not a LinearLayout fails with ClassCastException.
      LinearLayout llItemCollect = (LinearLayout) rootView;

      id = R.id.tv_select_dialog_item_content;
      TextView tvSelectDialogItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDialogItemContent == null) {
        break missingId;
      }

      return new ItemSelectCountryDialogBinding((LinearLayout) rootView, ivSelectDialogItemChecked,
          llItemCollect, tvSelectDialogItemContent);
    }
    // Reached only through a break, with id holding the last id assigned; for example a missing
    // content text leaves id at R.id.tv_select_dialog_item_content and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
