/*
 * Binds the popup_top layout: the root ConstraintLayout, an inner ConstraintLayout under id cl,
 * and the TextViews tvPopupTopCancel, tvPopupTopDelete and tvPopupTopToTop. Both inflate forms
 * build the tree and hand it to bind. bind resolves the four children in order and builds the
 * binding only when every one is present.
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

public final class PopupTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView tvPopupTopCancel;

  @NonNull
  public final TextView tvPopupTopDelete;

  @NonNull
  public final TextView tvPopupTopToTop;

  private PopupTopBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull TextView tvPopupTopCancel, @NonNull TextView tvPopupTopDelete,
      @NonNull TextView tvPopupTopToTop) {
    this.rootView = rootView;
    this.cl = cl;
    this.tvPopupTopCancel = tvPopupTopCancel;
    this.tvPopupTopDelete = tvPopupTopDelete;
    this.tvPopupTopToTop = tvPopupTopToTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout parameters come from parent here. Attaching happens by addView when requested,
    // so parent must not be null in that case, and the layout root is returned either way.
    View root = inflater.inflate(R.layout.popup_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTopBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Example: a tree missing only tv_popup_top_to_top passes three checks and breaks on the
    // fourth with id holding that id.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.tv_popup_top_cancel;
      TextView tvPopupTopCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTopCancel == null) {
        break missingId;
      }

      id = R.id.tv_popup_top_delete;
      TextView tvPopupTopDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTopDelete == null) {
        break missingId;
      }

      id = R.id.tv_popup_top_to_top;
      TextView tvPopupTopToTop = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTopToTop == null) {
        break missingId;
      }

      // Needs the root itself to be a ConstraintLayout; runs only after all lookups succeed.
      return new PopupTopBinding((ConstraintLayout) rootView, cl, tvPopupTopCancel,
          tvPopupTopDelete, tvPopupTopToTop);
    }
    // Turns the failing id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
