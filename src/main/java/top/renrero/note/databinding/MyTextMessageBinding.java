/*
 * Wraps the my_text_message layout, whose root is itself a single TextView, so getRoot and myText
 * return the same view object.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import top.renrero.note.R;

public final class MyTextMessageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView myText;

  private MyTextMessageBinding(@NonNull TextView rootView, @NonNull TextView myText) {
    this.rootView = rootView;
    this.myText = myText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the returned view is the TextView itself; addView
    // attaches it when asked, and fails if parent is null.
    View root = inflater.inflate(R.layout.my_text_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTextMessageBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // No ID lookup happens: the root is cast directly, so a root of any other type throws
    // ClassCastException.
    TextView myText = (TextView) rootView;

    return new MyTextMessageBinding((TextView) rootView, myText);
  }
}
