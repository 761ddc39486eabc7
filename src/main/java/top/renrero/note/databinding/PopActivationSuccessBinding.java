/*
 * Connects the pop_activation_success layout, whose root is a LinearLayout, to two ImageViews and
 * two TextViews. inflate expands it without attaching, optionally adds it to a parent, and passes
 * the root to bind. bind resolves all four by ID in field order and throws at the first one
 * missing, so a built instance always holds four found views.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class PopActivationSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView finish;

  @NonNull
  public final TextView goOn;

  @NonNull
  public final ImageView logo;

  /**
   * Private; bind is the only caller and passes only views it found.
   */
  private PopActivationSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView finish, @NonNull TextView goOn, @NonNull ImageView logo) {
    this.rootView = rootView;
    this.close = close;
    this.finish = finish;
    this.goOn = goOn;
    this.logo = logo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopActivationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopActivationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout root rather than the parent. addView does
    // the attaching and throws a NullPointerException when attachToParent is true but parent is
    // null.
    View root = inflater.inflate(R.layout.pop_activation_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries close, finish, goOn and logo in that order and sets id before each lookup.
   */
  @NonNull
  public static PopActivationSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.finish;
      TextView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.goOn;
      TextView goOn = ViewBindings.findChildViewById(rootView, id);
      if (goOn == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      return new PopActivationSuccessBinding((LinearLayout) rootView, close, finish, goOn, logo);
    }
    // Example: with close found and finish missing, id is R.id.finish, and goOn and logo are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
