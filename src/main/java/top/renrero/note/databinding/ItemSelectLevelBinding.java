/*
 * Wraps item_select_level, a ConstraintLayout item with two images, a title text and a plain view.
 * The inflate methods create the item and pass it to bind, which finds the four children in a
 * fixed order, casts the root and returns a holder whose fields stay fixed for its lifetime. The
 * first child that cannot be found ends the search with a NullPointerException naming its
 * resource, so later children are not looked up.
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

import top.renrero.note.R;

public final class ItemSelectLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemSelectLevel;

  @NonNull
  public final ImageView ivItemSelectLevelColor;

  @NonNull
  public final TextView tvItemSelectLevelTitle;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View viewItemSelectLevel;

  private ItemSelectLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemSelectLevel, @NonNull ImageView ivItemSelectLevelColor,
      @NonNull TextView tvItemSelectLevelTitle, @NonNull View viewItemSelectLevel) {
    this.rootView = rootView;
    this.ivItemSelectLevel = ivItemSelectLevel;
    this.ivItemSelectLevelColor = ivItemSelectLevelColor;
    this.tvItemSelectLevelTitle = tvItemSelectLevelTitle;
    this.viewItemSelectLevel = viewItemSelectLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_select_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectLevelBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first child view that is missing.
    int id;
    missingId: {
      // Worked case: if the first image and the title are both missing, the break here leaves id
      // at iv_item_select_level and the error names that resource, not the title's.
      id = R.id.iv_item_select_level;
      ImageView ivItemSelectLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSelectLevel == null) {
        break missingId;
      }

      id = R.id.iv_item_select_level_color;
      ImageView ivItemSelectLevelColor = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSelectLevelColor == null) {
        break missingId;
      }

      id = R.id.tv_item_select_level_title;
      TextView tvItemSelectLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSelectLevelTitle == null) {
        break missingId;
      }

      id = R.id.view_item_select_level;
      // Found as a generic View, so any widget type with this id passes the check.
      View viewItemSelectLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewItemSelectLevel == null) {
        break missingId;
      }

      return new ItemSelectLevelBinding((ConstraintLayout) rootView, ivItemSelectLevel,
          ivItemSelectLevelColor, tvItemSelectLevelTitle, viewItemSelectLevel);
    }
    // getResourceName turns the numeric id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
