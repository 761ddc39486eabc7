/*
 * Binds the list layout, whose root is itself a RecyclerView. bind casts that root once and stores
 * it as both rootView and recyclerView, so the two refer to the same object.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import top.renrero.note.R;

public final class ListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * This is the same RecyclerView that getRoot returns, not a child inside it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBinding bind(@NonNull View rootView) {
    // There is no child id to report, so a null root fails here with the fixed message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException on this cast.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ListBinding((RecyclerView) rootView, recyclerView);
  }
}
