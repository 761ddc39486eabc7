/*
 * Binds the tab_item_custom layout, whose root is itself a CheckableTextView exposed as tab;
 * inflate passes the inflated root to bind, which checks it for null and casts it without any id
 * lookup.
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

public final class TabItemCustomBinding implements ViewBinding {
  @NonNull
  private final CheckableTextView rootView;

  @NonNull
  public final CheckableTextView tab;

  private TabItemCustomBinding(@NonNull CheckableTextView rootView,
      @NonNull CheckableTextView tab) {
    this.rootView = rootView;
    this.tab = tab;
  }

  @Override
  @NonNull
  public CheckableTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_item_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemCustomBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java; without this check a null would be stored as
    // both the root and tab.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tab and getRoot() refer to the same view, and any other root type throws ClassCastException
    // here.
    CheckableTextView tab = (CheckableTextView) rootView;

    return new TabItemCustomBinding((CheckableTextView) rootView, tab);
  }
}
