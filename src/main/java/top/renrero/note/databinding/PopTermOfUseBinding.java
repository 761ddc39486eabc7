/*
 * Inflates or wraps pop_term_of_use and binds seven children: six text views and one image view
 * named logo. inflate passes the new tree to bind, which checks the IDs in a fixed order. It
 * either builds the binding with all seven or throws a NullPointerException naming the first
 * missing one. The binding keeps no state beyond these final references and the ConstraintLayout
 * root that getRoot returns.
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
 * Holds the views of pop_term_of_use (the term-of-use popup), each looked up once by ID.
 */
public final class PopTermOfUseBinding implements ViewBinding {
  /**
   * Set only from the view passed to bind, after a cast to ConstraintLayout. A root of another
   * type fails at that cast with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView vip;

  private PopTermOfUseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView close,
          @NonNull TextView code, @NonNull TextView hint, @NonNull ImageView logo,
          @NonNull TextView logout, @NonNull TextView title, @NonNull TextView vip) {
    this.rootView = rootView;
    this.close = close;
    this.code = code;
    this.hint = hint;
    this.logo = logo;
    this.logout = logout;
    this.title = title;
    this.vip = vip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTermOfUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTermOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root from it without attaching. The
    // explicit addView handles attaching.
    View root = inflater.inflate(R.layout.pop_term_of_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTermOfUseBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with id set to the first view that is missing.
    missingId: {
      // Checked in the order close, code, hint, logo, logout, title, vip. If both logo and vip are
      // absent, the thrown message names logo.
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vip;
      TextView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      return new PopTermOfUseBinding((ConstraintLayout) rootView, close, code, hint, logo, logout,
          title, vip);
    }
    // id holds the last ID tried. That ID is the missing one, because every earlier lookup
    // succeeded before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
