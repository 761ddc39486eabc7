/*
 * Binds the rc_text_message_item layout, whose root view is itself a TextView, so no child lookup
 * is needed; inflate loads the layout and hands the root to bind, which checks it for null and
 * casts it.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import top.renrero.note.R;

public final class RcTextMessageItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView rcText;

  private RcTextMessageItemBinding(@NonNull TextView rootView, @NonNull TextView rcText) {
    this.rootView = rootView;
    this.rcText = rcText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RcTextMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcTextMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_text_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcTextMessageItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rcText is the root itself, so it and getRoot() return the same TextView; a root of any other
    // type throws ClassCastException.
    TextView rcText = (TextView) rootView;

    return new RcTextMessageItemBinding((TextView) rootView, rcText);
  }
}
