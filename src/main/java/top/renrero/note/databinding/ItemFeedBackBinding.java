/*
 * Binds the item_feed_back layout: a ConstraintLayout root with two ImageViews, iv_item_feed_back
 * and iv_item_feed_back_delete. inflate builds the tree, and bind checks both IDs, returning a
 * holder with both views or throwing if either is missing.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class ItemFeedBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemFeedBack;

  @NonNull
  public final ImageView ivItemFeedBackDelete;

  private ItemFeedBackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItemFeedBack,
      @NonNull ImageView ivItemFeedBackDelete) {
    this.rootView = rootView;
    this.ivItemFeedBack = ivItemFeedBack;
    this.ivItemFeedBackDelete = ivItemFeedBackDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, which keeps root as the item itself, as bind
    // expects; adding it to the parent happens separately.
    View root = inflater.inflate(R.layout.item_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedBackBinding bind(@NonNull View rootView) {
    int id;
    // The first image is checked before the delete image, so when both are missing the error names
    // iv_item_feed_back.
    missingId: {
      id = R.id.iv_item_feed_back;
      ImageView ivItemFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (ivItemFeedBack == null) {
        break missingId;
      }

      id = R.id.iv_item_feed_back_delete;
      ImageView ivItemFeedBackDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivItemFeedBackDelete == null) {
        break missingId;
      }

      // Reaching this line means both lookups returned non-null; the root cast fails if the
      // layout's top view is not a ConstraintLayout.
      return new ItemFeedBackBinding((ConstraintLayout) rootView, ivItemFeedBack,
          ivItemFeedBackDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
