/*
 * Gives typed access to the views of the popup_mark_tip layout: the root ConstraintLayout, an
 * inner one under id cl, and TextViews for cancel, delete, publish and send. Both inflate methods
 * build the tree and pass it to bind. bind resolves each child before the private constructor
 * runs, so a missing view throws instead of yielding a binding with a gap.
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

public final class PopupMarkTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView tvPopupMarkTipCancel;

  @NonNull
  public final TextView tvPopupMarkTipDelete;

  @NonNull
  public final TextView tvPopupMarkTipPublish;

  @NonNull
  public final TextView tvPopupMarkTipSend;

  private PopupMarkTipBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull TextView tvPopupMarkTipCancel, @NonNull TextView tvPopupMarkTipDelete,
      @NonNull TextView tvPopupMarkTipPublish, @NonNull TextView tvPopupMarkTipSend) {
    this.rootView = rootView;
    this.cl = cl;
    this.tvPopupMarkTipCancel = tvPopupMarkTipCancel;
    this.tvPopupMarkTipDelete = tvPopupMarkTipDelete;
    this.tvPopupMarkTipPublish = tvPopupMarkTipPublish;
    this.tvPopupMarkTipSend = tvPopupMarkTipSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMarkTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMarkTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout's own root comes back. parent only lends layout
    // parameters, and it is dereferenced below when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_mark_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMarkTipBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Example: if cl and the cancel view exist but the delete view does not, the third check
    // breaks with id at R.id.tv_popup_mark_tip_delete, and the last two lookups are skipped.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.tv_popup_mark_tip_cancel;
      TextView tvPopupMarkTipCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupMarkTipCancel == null) {
        break missingId;
      }

      id = R.id.tv_popup_mark_tip_delete;
      TextView tvPopupMarkTipDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupMarkTipDelete == null) {
        break missingId;
      }

      id = R.id.tv_popup_mark_tip_publish;
      TextView tvPopupMarkTipPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupMarkTipPublish == null) {
        break missingId;
      }

      id = R.id.tv_popup_mark_tip_send;
      TextView tvPopupMarkTipSend = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupMarkTipSend == null) {
        break missingId;
      }

      // Reached only once all five lookups succeed; the root itself must be a ConstraintLayout or
      // this cast throws.
      return new PopupMarkTipBinding((ConstraintLayout) rootView, cl, tvPopupMarkTipCancel,
          tvPopupMarkTipDelete, tvPopupMarkTipPublish, tvPopupMarkTipSend);
    }
    // getResourceName converts the held id to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
