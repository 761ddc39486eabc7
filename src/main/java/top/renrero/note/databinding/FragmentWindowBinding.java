/*
 * Inflates or wraps fragment_window and binds its title widget, its SmartRefreshLayout and its
 * RecyclerView into final fields. Every path goes through bind, which checks the three IDs in turn
 * and throws at the first one missing, so a returned binding always has all three views. getRoot
 * gives back the ConstraintLayout root that bind cast the view to.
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

import com.qualezo.note.widget.LayoutTitleFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.renrero.note.R;

/**
 * Holds the views of fragment_window (the window records tab), each looked up once by ID.
 */
public final class FragmentWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleFragment layoutTitleWindow;

  /**
   * Looked up by the ID refreshLayout. If that ID is renamed in the layout, the lookup in bind has
   * to change with it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvWindow;

  private FragmentWindowBinding(@NonNull ConstraintLayout rootView,
          @NonNull LayoutTitleFragment layoutTitleWindow, @NonNull SmartRefreshLayout refreshLayout,
          @NonNull RecyclerView rvWindow) {
    this.rootView = rootView;
    this.layoutTitleWindow = layoutTitleWindow;
    this.refreshLayout = refreshLayout;
    this.rvWindow = rvWindow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given but not attached, so the root can take layout parameters from it.
    // Attaching is left to the addView below and happens only on request.
    View root = inflater.inflate(R.layout.fragment_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWindowBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with id set to the first view that is missing.
    missingId: {
      // Checks run in the order title, refresh layout, list. If both the refresh layout and the
      // list are missing, the error names refreshLayout.
      id = R.id.layout_title_window;
      LayoutTitleFragment layoutTitleWindow = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleWindow == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_window;
      RecyclerView rvWindow = ViewBindings.findChildViewById(rootView, id);
      if (rvWindow == null) {
        break missingId;
      }

      return new FragmentWindowBinding((ConstraintLayout) rootView, layoutTitleWindow,
          refreshLayout, rvWindow);
    }
    // id still holds whichever ID the failed check left there, and this turns it into its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
