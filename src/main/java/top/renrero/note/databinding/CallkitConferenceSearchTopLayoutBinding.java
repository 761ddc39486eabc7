/*
 * Binds the callkit_conference_search_top_layout layout: a LinearLayout root with a back
 * ImageView, a RelativeLayout container and a view of the imported search bar type. inflate builds
 * the tree, then bind looks up the three children by ID in order. It returns them with the root,
 * or throws naming the first missing ID.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.callkit.util.CallKitSearchBarView;

import top.renrero.note.R;

@SuppressWarnings("UnusedDeclaration")
public final class CallkitConferenceSearchTopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlSearchTop;

  @NonNull
  public final CallKitSearchBarView searchBar;

  private CallkitConferenceSearchTopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlSearchTop,
      @NonNull CallKitSearchBarView searchBar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlSearchTop = rlSearchTop;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallkitConferenceSearchTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallkitConferenceSearchTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.callkit_conference_search_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallkitConferenceSearchTopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go back image, container, then search bar. A missing back image is reported even if
    // the other two are missing too.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_search_top;
      RelativeLayout rlSearchTop = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchTop == null) {
        break missingId;
      }

      id = R.id.search_bar;
      // The result is typed as the search bar class, so a view with this ID of another type fails
      // the assignment with a ClassCastException rather than giving null.
      CallKitSearchBarView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; the three views are stored as found, with no further
      // checks.
      return new CallkitConferenceSearchTopLayoutBinding((LinearLayout) rootView, ivBack,
          rlSearchTop, searchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
