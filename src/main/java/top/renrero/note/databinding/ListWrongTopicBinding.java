/*
 * Binds the list_wrong_topic layout, whose root is a lone RecyclerView. bind stores that root as
 * both rootView and recyclerView. Both inflate overloads create the tree and then delegate to
 * bind.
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

public final class ListWrongTopicBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ListWrongTopicBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWrongTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWrongTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. Only the explicit addView does, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_wrong_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWrongTopicBinding bind(@NonNull View rootView) {
    // There are no child lookups here, so there is no resource id to name. A null root gets the
    // fixed message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast fails with ClassCastException if the root is not a RecyclerView, for example when
    // bind is called on a view from another layout.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ListWrongTopicBinding((RecyclerView) rootView, recyclerView);
  }
}
