/*
 * Binds item_check, a layout made of one CheckableTextView and nothing else, so bind has no child
 * lookups and only casts the given view.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualezo.note.widget.CheckableTextView;

import top.renrero.note.R;

public final class ItemCheckBinding implements ViewBinding {
  @NonNull
  private final CheckableTextView root;

  /**
   * Public alias of the root: this field and getRoot return the same object.
   */
  @NonNull
  public final CheckableTextView rootView;

  private ItemCheckBinding(@NonNull CheckableTextView root, @NonNull CheckableTextView rootView) {
    this.root = root;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckableTextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException that names the argument, before the cast
    // is reached. The layout has no children that could be reported as missing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    CheckableTextView checkableTextView = (CheckableTextView) rootView;
    return new ItemCheckBinding((CheckableTextView) rootView, checkableTextView);
  }
}
