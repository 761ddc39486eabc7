/*
 * Binds the activity_select_level layout, holding a LayoutTitleActivity and a RecyclerView under a
 * ConstraintLayout root. inflate creates the tree, and bind fetches the two children by ID,
 * constructing the binding only when both exist.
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

import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

public final class ActivitySelectLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * If the view at layout_select_level is another class, the assignment in bind throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LayoutTitleActivity layoutSelectLevel;

  @NonNull
  public final RecyclerView rvSelectLevel;

  private ActivitySelectLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleActivity layoutSelectLevel, @NonNull RecyclerView rvSelectLevel) {
    this.rootView = rootView;
    this.layoutSelectLevel = layoutSelectLevel;
    this.rvSelectLevel = rvSelectLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no parent-derived layout parameters and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLevelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // layout_select_level is looked up before rv_select_level, so when both are missing the
      // message names layout_select_level.
      id = R.id.layout_select_level;
      LayoutTitleActivity layoutSelectLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectLevel == null) {
        break missingId;
      }

      id = R.id.rv_select_level;
      RecyclerView rvSelectLevel = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectLevel == null) {
        break missingId;
      }

      // Reached only after both lookups returned non-null, which is what backs the @NonNull
      // fields.
      return new ActivitySelectLevelBinding((ConstraintLayout) rootView, layoutSelectLevel,
          rvSelectLevel);
    }
    // Converts the failing ID to its resource name so the message identifies the child rather than
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
