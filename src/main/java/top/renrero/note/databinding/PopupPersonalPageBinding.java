/*
 * Holds references to the views of the popup_personal_page layout: the root ConstraintLayout, an
 * inner ConstraintLayout under id cl, and TextViews for cancel, delete and edit name. The inflate
 * overloads create the tree and end in bind, and bind may also take a tree that already exists.
 * Children are resolved in a fixed order, and the first absent one raises an exception naming it.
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

import top.renrero.note.R;

public final class PopupPersonalPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView tvPopupPageCancel;

  @NonNull
  public final TextView tvPopupPageDelete;

  @NonNull
  public final TextView tvPopupPageEditName;

  /**
   * Only bind calls this, with references it has already checked.
   */
  private PopupPersonalPageBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull TextView tvPopupPageCancel, @NonNull TextView tvPopupPageDelete,
      @NonNull TextView tvPopupPageEditName) {
    this.rootView = rootView;
    this.cl = cl;
    this.tvPopupPageCancel = tvPopupPageCancel;
    this.tvPopupPageDelete = tvPopupPageDelete;
    this.tvPopupPageEditName = tvPopupPageEditName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPersonalPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPersonalPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the inflated layout itself and never the
    // parent. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.popup_personal_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPersonalPageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Each step stores id first. For example, a tree lacking only tv_popup_page_edit_name passes
    // three checks and breaks on the fourth with that id.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.tv_popup_page_cancel;
      TextView tvPopupPageCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupPageCancel == null) {
        break missingId;
      }

      id = R.id.tv_popup_page_delete;
      TextView tvPopupPageDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupPageDelete == null) {
        break missingId;
      }

      id = R.id.tv_popup_page_edit_name;
      TextView tvPopupPageEditName = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupPageEditName == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; it runs only after every child was
      // found.
      return new PopupPersonalPageBinding((ConstraintLayout) rootView, cl, tvPopupPageCancel,
          tvPopupPageDelete, tvPopupPageEditName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
