/*
 * Wraps a layout with no referenced child views, so binding amounts to casting the root to
 * ConstraintLayout. inflate builds the tree from R.layout.layout_no_data and passes the root to
 * bind.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import top.renrero.note.R;

public final class LayoutNoDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutNoDataBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; with attachToParent true, parent must be non-null for
    // addView below.
    View root = inflater.inflate(R.layout.layout_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is the only case reported,
    // under the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new LayoutNoDataBinding((ConstraintLayout) rootView);
  }
}
