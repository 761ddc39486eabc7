/*
 * Binds layout_title_activity, a ConstraintLayout root holding a divider, two ImageViews and two
 * TextViews. bind looks up five children by id, while titleBar is taken from the root cast rather
 * than a lookup, so titleBar, rootView and getRoot all refer to one object. As in the other
 * bindings, the first id not found ends the lookups and raises NullPointerException with that id's
 * resource name.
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

public final class LayoutTitleActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so any view type under divider_line satisfies bind.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView ivIconScan;

  @NonNull
  public final ImageView ivLayoutTitleBack;

  /**
   * Shares its object with rootView; a listener or style set through either one affects the other.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private LayoutTitleActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerLine, @NonNull ImageView ivIconScan,
      @NonNull ImageView ivLayoutTitleBack, @NonNull ConstraintLayout titleBar,
      @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.ivIconScan = ivIconScan;
    this.ivLayoutTitleBack = ivLayoutTitleBack;
    this.titleBar = titleBar;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_title_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleActivityBinding bind(@NonNull View rootView) {
    // Holds the last id looked up; the titleBar step does not reassign it, so only the five
    // lookups can be named in the error.
    int id;
    missingId: {
      // Lookups run divider, scan icon, back icon, save, title; the first null stops the rest.
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.iv_icon_scan;
      ImageView ivIconScan = ViewBindings.findChildViewById(rootView, id);
      if (ivIconScan == null) {
        break missingId;
      }

      id = R.id.iv_layout_title_back;
      ImageView ivLayoutTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutTitleBack == null) {
        break missingId;
      }

      // The title bar is the root layout itself.
      ConstraintLayout titleBar = (ConstraintLayout) rootView;

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and titleBar go in as the same reference, cast twice from the same view.
      return new LayoutTitleActivityBinding((ConstraintLayout) rootView, dividerLine, ivIconScan,
          ivLayoutTitleBack, titleBar, tvSave, tvTitle);
    }
    // Only reached after a break from the block, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
