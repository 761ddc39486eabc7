/*
 * Binds the six required child views of the activity_edit_picture layout to final fields,
 * including viewBg, which is typed as a plain View. inflate inflates the layout without attaching
 * it and hands the root to bind. bind resolves each id in a fixed order and builds the instance
 * only when all six are found; otherwise it throws, naming the first id it could not find.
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

import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

public final class ActivityEditPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEditAddWhite;

  @NonNull
  public final ImageView ivEditPicture;

  @NonNull
  public final ImageView ivEditRotate;

  @NonNull
  public final LayoutTitleActivity layoutTitleEditPicture;

  @NonNull
  public final TextView tvEditPictureSend;

  /**
   * Typed as a plain View, so any view class under view_bg is accepted. The other fields need
   * their declared classes, because findChildViewById returns an unchecked generic type and a
   * mismatch throws a ClassCastException at the assignment.
   */
  @NonNull
  public final View viewBg;

  private ActivityEditPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEditAddWhite, @NonNull ImageView ivEditPicture,
      @NonNull ImageView ivEditRotate, @NonNull LayoutTitleActivity layoutTitleEditPicture,
      @NonNull TextView tvEditPictureSend, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivEditAddWhite = ivEditAddWhite;
    this.ivEditPicture = ivEditPicture;
    this.ivEditRotate = ivEditRotate;
    this.layoutTitleEditPicture = layoutTitleEditPicture;
    this.tvEditPictureSend = tvEditPictureSend;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root without container layout params and returns it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. Attaching happens below only when
    // requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_edit_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPictureBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // Lookups run in this order, so if both iv_edit_rotate and view_bg are missing, the
      // exception names iv_edit_rotate.
      id = R.id.iv_edit_add_white;
      ImageView ivEditAddWhite = ViewBindings.findChildViewById(rootView, id);
      if (ivEditAddWhite == null) {
        break missingId;
      }

      id = R.id.iv_edit_picture;
      ImageView ivEditPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivEditPicture == null) {
        break missingId;
      }

      id = R.id.iv_edit_rotate;
      ImageView ivEditRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivEditRotate == null) {
        break missingId;
      }

      id = R.id.layout_title_edit_picture;
      LayoutTitleActivity layoutTitleEditPicture = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleEditPicture == null) {
        break missingId;
      }

      id = R.id.tv_edit_picture_send;
      TextView tvEditPictureSend = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPictureSend == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout root is not a ConstraintLayout, even when all
      // six views were found.
      return new ActivityEditPictureBinding((ConstraintLayout) rootView, ivEditAddWhite,
          ivEditPicture, ivEditRotate, layoutTitleEditPicture, tvEditPictureSend, viewBg);
    }
    // id still holds the lookup that broke out of the block; its resource name makes the failure
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
