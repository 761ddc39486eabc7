/*
 * Binds the activity_shared_picture layout, a ConstraintLayout root with five required children,
 * to final fields. inflate creates the tree and forwards its root to bind. bind looks up each
 * child by id and builds the binding only if all five are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class ActivitySharedPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView ivSharedPicture;

  @NonNull
  public final ImageView ivSharedPictureBack;

  @NonNull
  public final ImageView ivSharedPictureDownload;

  @NonNull
  public final ImageView ivSharedPictureShared;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private ActivitySharedPictureBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cv,
      @NonNull ImageView ivSharedPicture, @NonNull ImageView ivSharedPictureBack,
      @NonNull ImageView ivSharedPictureDownload, @NonNull ImageView ivSharedPictureShared) {
    this.rootView = rootView;
    this.cv = cv;
    this.ivSharedPicture = ivSharedPicture;
    this.ivSharedPictureBack = ivSharedPictureBack;
    this.ivSharedPictureDownload = ivSharedPictureDownload;
    this.ivSharedPictureShared = ivSharedPictureShared;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharedPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharedPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, the returned view is the layout root, not the parent, so bind gets the view
    // it expects.
    View root = inflater.inflate(R.layout.activity_shared_picture, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharedPictureBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Example: if iv_shared_picture_download is the only missing view, three lookups succeed and
    // the fourth fails. The message names iv_shared_picture_download, and iv_shared_picture_shared
    // is never looked up.
    missingId: {
      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.iv_shared_picture;
      ImageView ivSharedPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivSharedPicture == null) {
        break missingId;
      }

      id = R.id.iv_shared_picture_back;
      ImageView ivSharedPictureBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSharedPictureBack == null) {
        break missingId;
      }

      id = R.id.iv_shared_picture_download;
      ImageView ivSharedPictureDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivSharedPictureDownload == null) {
        break missingId;
      }

      id = R.id.iv_shared_picture_shared;
      ImageView ivSharedPictureShared = ViewBindings.findChildViewById(rootView, id);
      if (ivSharedPictureShared == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivitySharedPictureBinding((ConstraintLayout) rootView, cv, ivSharedPicture,
          ivSharedPictureBack, ivSharedPictureDownload, ivSharedPictureShared);
    }
    // Resolves the failing id to its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
