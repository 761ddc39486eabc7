/*
 * Inflates or wraps pop_net_error and binds its two text views, msg and sure. inflate hands the
 * new view to bind, which requires both IDs and throws a NullPointerException naming the first
 * absent one. getRoot returns the ConstraintLayout root.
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

/**
 * Holds the views of pop_net_error (the network error popup), each looked up once by ID.
 */
public final class PopNetErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView sure;

  private PopNetErrorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView msg,
          @NonNull TextView sure) {
    this.rootView = rootView;
    this.msg = msg;
    this.sure = sure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form gives no parent, so the root gets no container layout parameters and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. The addView below attaches the view, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_net_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNetErrorBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with id set to the first view that is missing.
    missingId: {
      // msg is checked first, so a layout missing both views reports msg.
      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      return new PopNetErrorBinding((ConstraintLayout) rootView, msg, sure);
    }
    // Reached only through a break, with id left at the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
