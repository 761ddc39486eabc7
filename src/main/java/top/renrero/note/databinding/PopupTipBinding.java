/*
 * Binds the popup_tip layout: the root ConstraintLayout and TextViews for cancel, sure, tip1 and
 * tip2, with no inner container lookup. inflate creates the tree and delegates to bind. bind
 * resolves the four TextViews in order and only then calls the private constructor; the first
 * absent one raises a NullPointerException naming it.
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

public final class PopupTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPopupTipCancel;

  @NonNull
  public final TextView tvPopupTipSure;

  @NonNull
  public final TextView tvPopupTipTip1;

  @NonNull
  public final TextView tvPopupTipTip2;

  /**
   * Reachable only from bind, after all four TextViews were found.
   */
  private PopupTipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPopupTipCancel,
      @NonNull TextView tvPopupTipSure, @NonNull TextView tvPopupTipTip1,
      @NonNull TextView tvPopupTipTip2) {
    this.rootView = rootView;
    this.tvPopupTipCancel = tvPopupTipCancel;
    this.tvPopupTipSure = tvPopupTipSure;
    this.tvPopupTipTip1 = tvPopupTipTip1;
    this.tvPopupTipTip2 = tvPopupTipTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the layout root comes back. addView below attaches it on
    // request and dereferences parent, which must then be non-null.
    View root = inflater.inflate(R.layout.popup_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTipBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Example: if cancel and sure exist but tv_popup_tip_tip1 does not, the third check breaks
    // with id set to it, and tip2 is not searched.
    missingId: {
      id = R.id.tv_popup_tip_cancel;
      TextView tvPopupTipCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTipCancel == null) {
        break missingId;
      }

      id = R.id.tv_popup_tip_sure;
      TextView tvPopupTipSure = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTipSure == null) {
        break missingId;
      }

      id = R.id.tv_popup_tip_tip1;
      TextView tvPopupTipTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTipTip1 == null) {
        break missingId;
      }

      id = R.id.tv_popup_tip_tip2;
      TextView tvPopupTipTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTipTip2 == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a ConstraintLayout.
      return new PopupTipBinding((ConstraintLayout) rootView, tvPopupTipCancel, tvPopupTipSure,
          tvPopupTipTip1, tvPopupTipTip2);
    }
    // The id left by the failing step becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
