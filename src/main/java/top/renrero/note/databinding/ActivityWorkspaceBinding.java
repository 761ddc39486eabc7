/*
 * Inflates activity_workspace, or wraps an existing tree of it, and exposes its LinearLayout root,
 * a LayoutTitleWorkspace title and two RecyclerViews. bind looks the three children up by ID in
 * order and constructs the binding only when all are found; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.LayoutTitleWorkspace;

import top.renrero.note.R;

public final class ActivityWorkspaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleWorkspace layoutTitleWorkspace;

  /**
   * rvAll and rvWindow share one type, so only their IDs tell them apart. bind assigns rv_all to
   * rvAll and rv_window to rvWindow, and swapping the IDs in the layout would swap the fields
   * without any error.
   */
  @NonNull
  public final RecyclerView rvAll;

  @NonNull
  public final RecyclerView rvWindow;

  private ActivityWorkspaceBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleWorkspace layoutTitleWorkspace, @NonNull RecyclerView rvAll,
      @NonNull RecyclerView rvWindow) {
    this.rootView = rootView;
    this.layoutTitleWorkspace = layoutTitleWorkspace;
    this.rvAll = rvAll;
    this.rvWindow = rvWindow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkspaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the returned view is the layout root, then adds
    // it by hand when asked; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_workspace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkspaceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_title_workspace;
      LayoutTitleWorkspace layoutTitleWorkspace = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleWorkspace == null) {
        break missingId;
      }

      id = R.id.rv_all;
      RecyclerView rvAll = ViewBindings.findChildViewById(rootView, id);
      if (rvAll == null) {
        break missingId;
      }

      id = R.id.rv_window;
      RecyclerView rvWindow = ViewBindings.findChildViewById(rootView, id);
      if (rvWindow == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; another root type throws
      // ClassCastException.
      return new ActivityWorkspaceBinding((LinearLayout) rootView, layoutTitleWorkspace, rvAll,
          rvWindow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
