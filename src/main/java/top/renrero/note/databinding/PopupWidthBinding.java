/*
 * Wraps the popup width layout, a LinearLayout holding five SelectorImageView children, and hands
 * them out as final fields. Either inflate overload delegates to bind, which resolves the children
 * in order from iv_width_1 to iv_width_5. It constructs the binding only when all five exist, and
 * otherwise throws a NullPointerException naming the first absent ID.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.SelectorImageView;

import top.renrero.note.R;

public final class PopupWidthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelectorImageView ivWidth1;

  @NonNull
  public final SelectorImageView ivWidth2;

  @NonNull
  public final SelectorImageView ivWidth3;

  @NonNull
  public final SelectorImageView ivWidth4;

  @NonNull
  public final SelectorImageView ivWidth5;

  private PopupWidthBinding(@NonNull LinearLayout rootView, @NonNull SelectorImageView ivWidth1,
      @NonNull SelectorImageView ivWidth2, @NonNull SelectorImageView ivWidth3,
      @NonNull SelectorImageView ivWidth4, @NonNull SelectorImageView ivWidth5) {
    this.rootView = rootView;
    this.ivWidth1 = ivWidth1;
    this.ivWidth2 = ivWidth2;
    this.ivWidth3 = ivWidth3;
    this.ivWidth4 = ivWidth4;
    this.ivWidth5 = ivWidth5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWidthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is attached by addView instead,
    // which requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.popup_width, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWidthBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from the first width icon to the fifth, and id always holds the one just tried.
    // If iv_width_3 is absent, the error names it, and iv_width_4 and iv_width_5 are never
    // searched.
    missingId: {
      id = R.id.iv_width_1;
      SelectorImageView ivWidth1 = ViewBindings.findChildViewById(rootView, id);
      if (ivWidth1 == null) {
        break missingId;
      }

      id = R.id.iv_width_2;
      SelectorImageView ivWidth2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWidth2 == null) {
        break missingId;
      }

      id = R.id.iv_width_3;
      SelectorImageView ivWidth3 = ViewBindings.findChildViewById(rootView, id);
      if (ivWidth3 == null) {
        break missingId;
      }

      id = R.id.iv_width_4;
      SelectorImageView ivWidth4 = ViewBindings.findChildViewById(rootView, id);
      if (ivWidth4 == null) {
        break missingId;
      }

      id = R.id.iv_width_5;
      SelectorImageView ivWidth5 = ViewBindings.findChildViewById(rootView, id);
      if (ivWidth5 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PopupWidthBinding((LinearLayout) rootView, ivWidth1, ivWidth2, ivWidth3, ivWidth4,
          ivWidth5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
