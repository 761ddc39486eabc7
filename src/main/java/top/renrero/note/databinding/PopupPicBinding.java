/*
 * Binds the popup_pic layout to fields: the root ConstraintLayout, an inner ConstraintLayout under
 * id cl, and TextViews for album, camera and cancel. inflate produces the view tree and delegates
 * to bind. bind finds all four children and only then builds the object through the private
 * constructor; a missing child throws a NullPointerException carrying its resource name.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class PopupPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView tvPopupPicAlbum;

  @NonNull
  public final TextView tvPopupPicCamera;

  @NonNull
  public final TextView tvPopupPicCancel;

  private PopupPicBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull TextView tvPopupPicAlbum, @NonNull TextView tvPopupPicCamera,
      @NonNull TextView tvPopupPicCancel) {
    this.rootView = rootView;
    this.cl = cl;
    this.tvPopupPicAlbum = tvPopupPicAlbum;
    this.tvPopupPicCamera = tvPopupPicCamera;
    this.tvPopupPicCancel = tvPopupPicCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply its layout parameters. Attaching is done by hand
    // below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPicBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Example: a tree holding cl and the album view but no camera view breaks on the third check
    // with id at R.id.tv_popup_pic_camera.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.tv_popup_pic_album;
      TextView tvPopupPicAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupPicAlbum == null) {
        break missingId;
      }

      id = R.id.tv_popup_pic_camera;
      TextView tvPopupPicCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupPicCamera == null) {
        break missingId;
      }

      id = R.id.tv_popup_pic_cancel;
      TextView tvPopupPicCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupPicCancel == null) {
        break missingId;
      }

      return new PopupPicBinding((ConstraintLayout) rootView, cl, tvPopupPicAlbum, tvPopupPicCamera,
          tvPopupPicCancel);
    }
    // Reports the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
