/*
 * Wraps item_timeline, whose whole layout is one CheckableTextView. bind casts the inflated root
 * to that type and stores it twice, with no id lookups.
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

public final class ItemTimelineBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public rootView field below refers to the same object.
   */
  @NonNull
  private final CheckableTextView root;

  @NonNull
  public final CheckableTextView rootView;

  private ItemTimelineBinding(@NonNull CheckableTextView root, @NonNull CheckableTextView rootView) {
    this.root = root;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckableTextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java, so without this check a null root would be stored in
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CheckableTextView rootView2 = (CheckableTextView) rootView;

    return new ItemTimelineBinding((CheckableTextView) rootView, rootView2);
  }
}
