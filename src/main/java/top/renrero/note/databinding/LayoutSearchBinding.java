/*
 * Binds the layout_search layout: a ConstraintLayout root with a RecyclerView and a title
 * TextView. inflate creates the view tree and defers to bind, which looks both children up by id,
 * the list first, and builds the object only when both exist.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class LayoutSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding only holds this list view; setting an adapter or layout manager is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView rvLayoutSearch;

  @NonNull
  public final TextView tvLayoutSearchTitle;

  private LayoutSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLayoutSearch, @NonNull TextView tvLayoutSearchTitle) {
    this.rootView = rootView;
    this.rvLayoutSearch = rvLayoutSearch;
    this.tvLayoutSearchTitle = tvLayoutSearchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root and not parent.
    View root = inflater.inflate(R.layout.layout_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBinding bind(@NonNull View rootView) {
    int id;
    // If rv_layout_search is absent the title is never looked up, and the error names the list's
    // id.
    missingId: {
      id = R.id.rv_layout_search;
      RecyclerView rvLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvLayoutSearch == null) {
        break missingId;
      }

      id = R.id.tv_layout_search_title;
      TextView tvLayoutSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutSearchTitle == null) {
        break missingId;
      }

      return new LayoutSearchBinding((ConstraintLayout) rootView, rvLayoutSearch,
          tvLayoutSearchTitle);
    }
    // Runs only after a break; id holds whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
