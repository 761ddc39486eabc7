/*
 * Wraps the popup_kicked layout, giving final-field access to three text views, two of which use
 * tv_popup_tip_ ids rather than popup_kicked ones. inflate builds the tree and passes it to bind.
 * bind finds the three views in order and throws on the first missing one.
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

public final class PopupKickedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPopupKickedSure;

  @NonNull
  public final TextView tvPopupTipTip1;

  @NonNull
  public final TextView tvPopupTipTip2;

  private PopupKickedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPopupKickedSure, @NonNull TextView tvPopupTipTip1,
      @NonNull TextView tvPopupTipTip2) {
    this.rootView = rootView;
    this.tvPopupKickedSure = tvPopupKickedSure;
    this.tvPopupTipTip1 = tvPopupTipTip1;
    this.tvPopupTipTip2 = tvPopupTipTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupKickedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupKickedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the popup root, which bind casts; parent only lends layout
    // parameters unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.popup_kicked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupKickedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups search below rootView by id, so tv_popup_tip_tip1 and tv_popup_tip_tip2 must exist
    // in this popup's own tree; if tv_popup_kicked_sure is missing, bind breaks before checking
    // either.
    missingId: {
      id = R.id.tv_popup_kicked_sure;
      TextView tvPopupKickedSure = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupKickedSure == null) {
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

      return new PopupKickedBinding((ConstraintLayout) rootView, tvPopupKickedSure, tvPopupTipTip1,
          tvPopupTipTip2);
    }
    // At this point id is the first id that was not found, and getResourceName gives its text form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
