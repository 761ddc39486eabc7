/*
 * Inflates or wraps pop_qr_code and binds its hint text and its qrCode image view into final
 * fields. Both inflate overloads end in bind, which checks hint, then qr_code, and throws at the
 * first one it cannot find. A returned binding therefore never holds a null view. getRoot gives
 * back the ConstraintLayout root.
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

/**
 * Holds the views of pop_qr_code (the QR code popup), each looked up once by ID.
 */
public final class PopQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView qrCode;

  private PopQrCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hint,
          @NonNull ImageView qrCode) {
    this.rootView = rootView;
    this.hint = hint;
    this.qrCode = qrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false uses the parent for layout parameters only. The addView
    // that follows does the attaching when asked.
    View root = inflater.inflate(R.layout.pop_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopQrCodeBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with id set to the first view that is missing.
    missingId: {
      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root must also be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new PopQrCodeBinding((ConstraintLayout) rootView, hint, qrCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
