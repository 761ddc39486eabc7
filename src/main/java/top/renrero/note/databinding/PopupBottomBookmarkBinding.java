/*
 * Builds typed references to the bookmark popup's close icon, title area and RecyclerView from the
 * popup_bottom_bookmark layout. Both inflate overloads funnel into bind, which looks the three
 * views up in turn and constructs the binding only when every one is found, so a returned instance
 * never holds a null field.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class PopupBottomBookmarkBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivBottomBookmarkClose;

  public final RelativeLayout rlBottomBookMarkTitleArea;

  public final RecyclerView rvMark;

  private PopupBottomBookmarkBinding(ConstraintLayout rootView,
      ImageView ivBottomBookmarkClose, RelativeLayout rlBottomBookMarkTitleArea,
      RecyclerView rvMark) {
    this.rootView = rootView;
    this.ivBottomBookmarkClose = ivBottomBookmarkClose;
    this.rlBottomBookMarkTitleArea = rlBottomBookMarkTitleArea;
    this.rvMark = rvMark;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PopupBottomBookmarkBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params for the root, and
    // the returned view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  public static PopupBottomBookmarkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout's own root as the returned view, which
    // bind needs; parent.addView then does the attaching, and a true flag with a null parent fails
    // there with NullPointerException.
    View root = inflater.inflate(R.layout.popup_bottom_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupBottomBookmarkBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_bottom_bookmark_close;
      ImageView ivBottomBookmarkClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBookmarkClose == null) {
        break missingId;
      }

      id = R.id.rl_bottom_book_mark_title_area;
      RelativeLayout rlBottomBookMarkTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomBookMarkTitleArea == null) {
        break missingId;
      }

      id = R.id.rv_mark;
      RecyclerView rvMark = ViewBindings.findChildViewById(rootView, id);
      if (rvMark == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new PopupBottomBookmarkBinding((ConstraintLayout) rootView, ivBottomBookmarkClose,
          rlBottomBookMarkTitleArea, rvMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
