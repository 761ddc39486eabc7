/*
 * Connects the pop_activation_code_re layout, whose root is a LinearLayout, to an ImageView, a
 * TextView and a CheckableTextView. inflate expands it detached, adds it to a parent if asked, and
 * hands the root to bind. bind either returns an instance with all three found or throws a
 * NullPointerException naming the first one missing.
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

import com.qualezo.note.widget.CheckableTextView;

import top.renrero.note.R;

public final class PopActivationCodeReBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView code;

  @NonNull
  public final CheckableTextView logo;

  /**
   * Reachable only through bind, so each field is known to be non-null.
   */
  private PopActivationCodeReBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView code, @NonNull CheckableTextView logo) {
    this.rootView = rootView;
    this.close = close;
    this.code = code;
    this.logo = logo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopActivationCodeReBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopActivationCodeReBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the root is returned directly; attaching is
    // then done by addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.pop_activation_code_re, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable records which lookup is in progress; the cast to LinearLayout throws
   * ClassCastException if the root has another type.
   */
  @NonNull
  public static PopActivationCodeReBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.logo;
      CheckableTextView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      return new PopActivationCodeReBinding((LinearLayout) rootView, close, code, logo);
    }
    // Example: if close and code are found but logo is not, id is R.id.logo and its full resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
