/*
 * Binds the layout_window_detail layout: three ImageView and TextView pairs named comment, like
 * and shared, under a ConstraintLayout root. inflate delegates to bind, which looks up all six
 * children in order and throws on the first one missing. Only when all six are found does it build
 * the binding, so the public fields are never null.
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

public final class LayoutWindowDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWindowDetailComment;

  @NonNull
  public final ImageView ivWindowDetailLike;

  @NonNull
  public final ImageView ivWindowDetailShared;

  @NonNull
  public final TextView tvWindowDetailComment;

  @NonNull
  public final TextView tvWindowDetailLike;

  @NonNull
  public final TextView tvWindowDetailShared;

  /**
   * The argument order matches the field order. bind passes the three ImageViews first, then the
   * three TextViews.
   */
  private LayoutWindowDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWindowDetailComment, @NonNull ImageView ivWindowDetailLike,
      @NonNull ImageView ivWindowDetailShared, @NonNull TextView tvWindowDetailComment,
      @NonNull TextView tvWindowDetailLike, @NonNull TextView tvWindowDetailShared) {
    this.rootView = rootView;
    this.ivWindowDetailComment = ivWindowDetailComment;
    this.ivWindowDetailLike = ivWindowDetailLike;
    this.ivWindowDetailShared = ivWindowDetailShared;
    this.tvWindowDetailComment = tvWindowDetailComment;
    this.tvWindowDetailLike = tvWindowDetailLike;
    this.tvWindowDetailShared = tvWindowDetailShared;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWindowDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWindowDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root from its layout params without attaching
    // it. Attaching is left to the explicit addView that follows.
    View root = inflater.inflate(R.layout.layout_window_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWindowDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      // The lookup order decides which id is reported. With every view missing, only
      // iv_window_detail_comment is named, because the first break skips the later lookups.
      id = R.id.iv_window_detail_comment;
      ImageView ivWindowDetailComment = ViewBindings.findChildViewById(rootView, id);
      if (ivWindowDetailComment == null) {
        break missingId;
      }

      id = R.id.iv_window_detail_like;
      ImageView ivWindowDetailLike = ViewBindings.findChildViewById(rootView, id);
      if (ivWindowDetailLike == null) {
        break missingId;
      }

      id = R.id.iv_window_detail_shared;
      ImageView ivWindowDetailShared = ViewBindings.findChildViewById(rootView, id);
      if (ivWindowDetailShared == null) {
        break missingId;
      }

      // The TextViews are checked after all three icons. With only tv_window_detail_like missing,
      // the break happens on the fifth lookup, and that id is the one reported.
      id = R.id.tv_window_detail_comment;
      TextView tvWindowDetailComment = ViewBindings.findChildViewById(rootView, id);
      if (tvWindowDetailComment == null) {
        break missingId;
      }

      id = R.id.tv_window_detail_like;
      TextView tvWindowDetailLike = ViewBindings.findChildViewById(rootView, id);
      if (tvWindowDetailLike == null) {
        break missingId;
      }

      id = R.id.tv_window_detail_shared;
      TextView tvWindowDetailShared = ViewBindings.findChildViewById(rootView, id);
      if (tvWindowDetailShared == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only here, after all six lookups have succeeded.
      return new LayoutWindowDetailBinding((ConstraintLayout) rootView, ivWindowDetailComment,
          ivWindowDetailLike, ivWindowDetailShared, tvWindowDetailComment, tvWindowDetailLike,
          tvWindowDetailShared);
    }
    // The int id left by the break is resolved to its full package:type/entry name, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
