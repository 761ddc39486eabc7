/*
 * Binds two image views and a title widget from the activity_collect_picture_detail layout to
 * typed fields under a ConstraintLayout root. Inflation always goes through bind. bind checks the
 * picture view, then the shared view, then the title, and stops at the first one that is missing.
 * Only when all three are found does it construct the instance, so a returned binding has no null
 * fields.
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

import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

public final class ActivityCollectPictureDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCollectPictureDetailPicture;

  @NonNull
  public final ImageView ivCollectPictureDetailShared;

  @NonNull
  public final LayoutTitleActivity layoutTitleCollectPictureDetail;

  /**
   * The two ImageView parameters share a type, so only the argument order in bind keeps them
   * apart. Swapping them would still compile but would put each view in the other's field.
   */
  private ActivityCollectPictureDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCollectPictureDetailPicture,
      @NonNull ImageView ivCollectPictureDetailShared,
      @NonNull LayoutTitleActivity layoutTitleCollectPictureDetail) {
    this.rootView = rootView;
    this.ivCollectPictureDetailPicture = ivCollectPictureDetailPicture;
    this.ivCollectPictureDetailShared = ivCollectPictureDetailShared;
    this.layoutTitleCollectPictureDetail = layoutTitleCollectPictureDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectPictureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectPictureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the root take layout params from parent
    // without being added. Adding happens below only when requested, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_collect_picture_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectPictureDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Matches by id among the root's descendants only. The root's own id is never matched here.
      id = R.id.iv_collect_picture_detail_picture;
      ImageView ivCollectPictureDetailPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectPictureDetailPicture == null) {
        break missingId;
      }

      id = R.id.iv_collect_picture_detail_shared;
      ImageView ivCollectPictureDetailShared = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectPictureDetailShared == null) {
        break missingId;
      }

      // If the view with this id is not a LayoutTitleActivity, the assignment throws
      // ClassCastException instead of reaching the missing-view branch.
      id = R.id.layout_title_collect_picture_detail;
      LayoutTitleActivity layoutTitleCollectPictureDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleCollectPictureDetail == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the inflated root is not a
      // ConstraintLayout.
      return new ActivityCollectPictureDetailBinding((ConstraintLayout) rootView,
          ivCollectPictureDetailPicture, ivCollectPictureDetailShared,
          layoutTitleCollectPictureDetail);
    }
    // getResourceName turns the failed id into its package:type/entry form, for example
    // "top.renrero.note:id/iv_collect_picture_detail_shared". It throws
    // Resources.NotFoundException if the id is not in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
