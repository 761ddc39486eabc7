/*
 * Wraps the page menu layout, whose only required child is a RecyclerView. inflate builds
 * R.layout.layout_page_menu and hands the root to bind. bind looks up that one id and either
 * returns the binding or throws naming the missing id.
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

public final class LayoutPageMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by bind among the root's children; nothing in this class sets an adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView rvLayoutPageMenu;

  private LayoutPageMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLayoutPageMenu) {
    this.rootView = rootView;
    this.rvLayoutPageMenu = rvLayoutPageMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPageMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPageMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root; a requested attach then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_page_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPageMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // With a single lookup, a break here always means rv_layout_page_menu was not found under the
    // root.
    missingId: {
      id = R.id.rv_layout_page_menu;
      RecyclerView rvLayoutPageMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvLayoutPageMenu == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutPageMenuBinding((ConstraintLayout) rootView, rvLayoutPageMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
