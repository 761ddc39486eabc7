/*
 * Wraps item_thumbnail, a ConstraintLayout with a CircleImageView picture and two ImageViews for
 * select and submit marks. inflate builds the tree and hands it to bind. bind looks up the three
 * images in order and throws NullPointerException naming the first one missing; otherwise it
 * returns a binding with every field set.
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

import com.qualezo.note.widget.CircleImageView;

import top.renrero.note.R;

public final class ItemThumbnailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivItemThumbnailPic;

  @NonNull
  public final ImageView ivItemThumbnailSelect;

  @NonNull
  public final ImageView ivItemThumbnailSubmit;

  /**
   * Private, so instances come from bind only after all three images were found.
   */
  private ItemThumbnailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivItemThumbnailPic, @NonNull ImageView ivItemThumbnailSelect,
      @NonNull ImageView ivItemThumbnailSubmit) {
    this.rootView = rootView;
    this.ivItemThumbnailPic = ivItemThumbnailPic;
    this.ivItemThumbnailSelect = ivItemThumbnailSelect;
    this.ivItemThumbnailSubmit = ivItemThumbnailSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given; the root is attached below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThumbnailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The order is picture, select, submit. If select is absent, id stays at
    // iv_item_thumbnail_select and submit is not looked up.
    missingId: {
      id = R.id.iv_item_thumbnail_pic;
      CircleImageView ivItemThumbnailPic = ViewBindings.findChildViewById(rootView, id);
      if (ivItemThumbnailPic == null) {
        break missingId;
      }

      id = R.id.iv_item_thumbnail_select;
      ImageView ivItemThumbnailSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivItemThumbnailSelect == null) {
        break missingId;
      }

      id = R.id.iv_item_thumbnail_submit;
      ImageView ivItemThumbnailSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ivItemThumbnailSubmit == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all three lookups succeed.
      return new ItemThumbnailBinding((ConstraintLayout) rootView, ivItemThumbnailPic,
          ivItemThumbnailSelect, ivItemThumbnailSubmit);
    }
    // getResourceName turns the id left by the break into the resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
