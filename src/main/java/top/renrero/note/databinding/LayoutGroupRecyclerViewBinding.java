/*
 * Binds the layout_group_recycler_view layout: a ConstraintLayout root holding one RecyclerView,
 * exposed as rvLayoutGroupRecycler. Either inflate overload inflates the layout and hands the root
 * to bind, and bind can also wrap a root that is already inflated. If the list view is missing,
 * bind throws a NullPointerException naming rv_layout_group_recycler rather than returning a
 * binding with a null field.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class LayoutGroupRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLayoutGroupRecycler;

  private LayoutGroupRecyclerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLayoutGroupRecycler) {
    this.rootView = rootView;
    this.rvLayoutGroupRecycler = rvLayoutGroupRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the addView below does that when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_group_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_layout_group_recycler;
      RecyclerView rvLayoutGroupRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvLayoutGroupRecycler == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException after the
      // lookup has already succeeded.
      return new LayoutGroupRecyclerViewBinding((ConstraintLayout) rootView,
          rvLayoutGroupRecycler);
    }
    // id can only be R.id.rv_layout_group_recycler at this point, because that is the sole lookup
    // that can break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
