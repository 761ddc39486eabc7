/*
 * Binds the layout_window_message layout, which has a single required TextView,
 * tv_un_read_message, under a ConstraintLayout root. inflate delegates to bind. bind either
 * returns a binding with that TextView set or throws a NullPointerException naming the id.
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

public final class LayoutWindowMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvUnReadMessage;

  private LayoutWindowMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvUnReadMessage) {
    this.rootView = rootView;
    this.tvUnReadMessage = tvUnReadMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWindowMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWindowMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView. With false,
    // the parent is used only for layout params.
    View root = inflater.inflate(R.layout.layout_window_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWindowMessageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      // With only one lookup, a break always leaves this id in place, so the exception below can
      // only name tv_un_read_message.
      id = R.id.tv_un_read_message;
      TextView tvUnReadMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUnReadMessage == null) {
        break missingId;
      }

      return new LayoutWindowMessageBinding((ConstraintLayout) rootView, tvUnReadMessage);
    }
    // getResourceName resolves the id captured above into the package:type/entry name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
