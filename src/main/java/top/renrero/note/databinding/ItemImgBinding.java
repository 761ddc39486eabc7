/*
 * Binds item_img, whose whole layout is a single FixedImageView. The root is also the image, so
 * bind does no child lookups and only checks for null and casts.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualezo.note.widget.FixedImageView;

import top.renrero.note.R;

public final class ItemImgBinding implements ViewBinding {
  @NonNull
  private final FixedImageView rootView;

  @NonNull
  public final FixedImageView image;

  private ItemImgBinding(@NonNull FixedImageView rootView, @NonNull FixedImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FixedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what stops a null root from producing
    // a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here; image and rootView end up as the
    // same object.
    FixedImageView image = (FixedImageView) rootView;

    return new ItemImgBinding((FixedImageView) rootView, image);
  }
}
