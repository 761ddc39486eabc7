/*
 * Wraps the popup_logout layout, exposing a nested ConstraintLayout and three text views as final
 * fields. inflate builds the tree and passes it to bind. bind looks the four children up in order,
 * checking cl first, and throws a NullPointerException naming the first one absent; otherwise it
 * returns a binding holding all of them.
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

public final class PopupLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.cl below the root, so it is a different view from rootView; the same id name is
   * also used by the gender popup's binding.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView tvPopupLogout;

  @NonNull
  public final TextView tvPopupLogoutCancel;

  @NonNull
  public final TextView tvPopupLogoutTip;

  private PopupLogoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull TextView tvPopupLogout, @NonNull TextView tvPopupLogoutCancel,
      @NonNull TextView tvPopupLogoutTip) {
    this.rootView = rootView;
    this.cl = cl;
    this.tvPopupLogout = tvPopupLogout;
    this.tvPopupLogoutCancel = tvPopupLogoutCancel;
    this.tvPopupLogoutTip = tvPopupLogoutTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the popup root itself for bind's cast; attaching, if asked, is
    // done afterwards by addView.
    View root = inflater.inflate(R.layout.popup_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLogoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.tv_popup_logout;
      TextView tvPopupLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupLogout == null) {
        break missingId;
      }

      id = R.id.tv_popup_logout_cancel;
      TextView tvPopupLogoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupLogoutCancel == null) {
        break missingId;
      }

      id = R.id.tv_popup_logout_tip;
      TextView tvPopupLogoutTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupLogoutTip == null) {
        break missingId;
      }

      // Runs only when every lookup returned non-null; the cast requires the bound root to be a
      // ConstraintLayout.
      return new PopupLogoutBinding((ConstraintLayout) rootView, cl, tvPopupLogout,
          tvPopupLogoutCancel, tvPopupLogoutTip);
    }
    // id is left at the failed lookup, for example R.id.tv_popup_logout_cancel when only that view
    // is missing, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
