/*
 * Binds item_message_image, whose root is a single ImageView exposed as ivItemMessage, so bind
 * only null-checks and casts.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import top.renrero.note.R;

public final class ItemMessageImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivItemMessage;

  private ItemMessageImageBinding(@NonNull ImageView rootView, @NonNull ImageView ivItemMessage) {
    this.rootView = rootView;
    this.ivItemMessage = ivItemMessage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageImageBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so this test is what turns a null root into a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivItemMessage and the root are the same object; the cast throws ClassCastException if the
    // root is another type.
    ImageView ivItemMessage = (ImageView) rootView;

    return new ItemMessageImageBinding((ImageView) rootView, ivItemMessage);
  }
}
