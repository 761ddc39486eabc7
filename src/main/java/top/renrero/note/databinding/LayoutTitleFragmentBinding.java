/*
 * Gives typed access to the views of the layout_title_fragment layout: two ImageViews, a title
 * TextView and a plain View, all held in final fields under a ConstraintLayout root. Both inflate
 * overloads create the view tree and pass it to bind, which finds each child by id and calls the
 * private constructor. bind can also be called on a root that is already inflated. Each instance
 * stays tied to the one view tree it was built from.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class LayoutTitleFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIconPen;

  @NonNull
  public final ImageView ivIconScan;

  @NonNull
  public final TextView tvTitleFragment;

  @NonNull
  public final View viewLine;

  private LayoutTitleFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIconPen, @NonNull ImageView ivIconScan,
      @NonNull TextView tvTitleFragment, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivIconPen = ivIconPen;
    this.ivIconScan = ivIconScan;
    this.tvTitleFragment = tvTitleFragment;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. Attaching is
    // done by the next step, so passing true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.layout_title_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Lookups run in field order, so the exception names the first view that is missing. For
      // example, with iv_icon_pen present and iv_icon_scan absent, id holds R.id.iv_icon_scan at
      // the break.
      id = R.id.iv_icon_pen;
      ImageView ivIconPen = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPen == null) {
        break missingId;
      }

      id = R.id.iv_icon_scan;
      ImageView ivIconScan = ViewBindings.findChildViewById(rootView, id);
      if (ivIconScan == null) {
        break missingId;
      }

      id = R.id.tv_title_fragment;
      TextView tvTitleFragment = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFragment == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      return new LayoutTitleFragmentBinding((ConstraintLayout) rootView, ivIconPen, ivIconScan,
          tvTitleFragment, viewLine);
    }
    // This point is reached only through a break. getResourceName turns the int id back into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
