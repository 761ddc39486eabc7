/*
 * Wraps the popup_draw_bottom_more layout, two ConstraintLayout groups plus four images and six
 * text views under a ConstraintLayout root, in one object of final typed fields. Callers get an
 * instance from inflate, which creates the tree and optionally adds it to a parent, or from bind
 * on an existing tree. bind searches twelve ids one after another and builds the binding only
 * after all have been found. The first missing one ends the search and is named in a
 * NullPointerException.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class PopupDrawBottomMoreBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A child container located by id beneath the root, distinct from rootView despite sharing its
   * type.
   */
  public final ConstraintLayout clPopupDrawBottomSend;

  public final ConstraintLayout clPopupDrawBottomShared;

  public final ImageView ivPopupMoreDelete;

  public final ImageView ivPopupMoreSend;

  public final ImageView ivPopupMoreShared1;

  public final ImageView ivPopupMoreSharedPic;

  public final TextView tvPopupMoreDelete;

  public final TextView tvPopupMoreNodeInfo;

  public final TextView tvPopupMoreReplay;

  public final TextView tvPopupMoreSend;

  public final TextView tvPopupMoreSharedPic;

  /**
   * The trailing 1 is part of the resource name; this field maps to tv_popup_more_shared_pic1, a
   * different view from tvPopupMoreSharedPic.
   */
  public final TextView tvPopupMoreSharedPic1;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every field.
   */
  private PopupDrawBottomMoreBinding(ConstraintLayout rootView,
      ConstraintLayout clPopupDrawBottomSend, ConstraintLayout clPopupDrawBottomShared,
      ImageView ivPopupMoreDelete, ImageView ivPopupMoreSend, ImageView ivPopupMoreShared1,
      ImageView ivPopupMoreSharedPic, TextView tvPopupMoreDelete, TextView tvPopupMoreNodeInfo,
      TextView tvPopupMoreReplay, TextView tvPopupMoreSend, TextView tvPopupMoreSharedPic,
      TextView tvPopupMoreSharedPic1) {
    this.rootView = rootView;
    this.clPopupDrawBottomSend = clPopupDrawBottomSend;
    this.clPopupDrawBottomShared = clPopupDrawBottomShared;
    this.ivPopupMoreDelete = ivPopupMoreDelete;
    this.ivPopupMoreSend = ivPopupMoreSend;
    this.ivPopupMoreShared1 = ivPopupMoreShared1;
    this.ivPopupMoreSharedPic = ivPopupMoreSharedPic;
    this.tvPopupMoreDelete = tvPopupMoreDelete;
    this.tvPopupMoreNodeInfo = tvPopupMoreNodeInfo;
    this.tvPopupMoreReplay = tvPopupMoreReplay;
    this.tvPopupMoreSend = tvPopupMoreSend;
    this.tvPopupMoreSharedPic = tvPopupMoreSharedPic;
    this.tvPopupMoreSharedPic1 = tvPopupMoreSharedPic1;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PopupDrawBottomMoreBinding inflate(LayoutInflater inflater) {
    // Shorthand for inflating without a parent or attach; the caller owns placing the returned
    // root.
    return inflate(inflater, null, false);
  }

  public static PopupDrawBottomMoreBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then calls addView when asked, so the returned root is the popup's own
    // ConstraintLayout; passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.popup_draw_bottom_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupDrawBottomMoreBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Ids are checked alphabetically by resource name, the same order as the fields. For example,
    // if tv_popup_more_delete and tv_popup_more_send are both absent, only tv_popup_more_delete
    // appears in the error.
    missingId: {
      id = R.id.cl_popup_draw_bottom_send;
      ConstraintLayout clPopupDrawBottomSend = ViewBindings.findChildViewById(rootView, id);
      if (clPopupDrawBottomSend == null) {
        break missingId;
      }

      id = R.id.cl_popup_draw_bottom_shared;
      ConstraintLayout clPopupDrawBottomShared = ViewBindings.findChildViewById(rootView, id);
      if (clPopupDrawBottomShared == null) {
        break missingId;
      }

      id = R.id.iv_popup_more_delete;
      ImageView ivPopupMoreDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupMoreDelete == null) {
        break missingId;
      }

      id = R.id.iv_popup_more_send;
      ImageView ivPopupMoreSend = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupMoreSend == null) {
        break missingId;
      }

      id = R.id.iv_popup_more_shared1;
      ImageView ivPopupMoreShared1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupMoreShared1 == null) {
        break missingId;
      }

      id = R.id.iv_popup_more_shared_pic;
      ImageView ivPopupMoreSharedPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupMoreSharedPic == null) {
        break missingId;
      }

      id = R.id.tv_popup_more_delete;
      TextView tvPopupMoreDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupMoreDelete == null) {
        break missingId;
      }

      id = R.id.tv_popup_more_node_info;
      TextView tvPopupMoreNodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupMoreNodeInfo == null) {
        break missingId;
      }

      id = R.id.tv_popup_more_replay;
      TextView tvPopupMoreReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupMoreReplay == null) {
        break missingId;
      }

      id = R.id.tv_popup_more_send;
      TextView tvPopupMoreSend = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupMoreSend == null) {
        break missingId;
      }

      id = R.id.tv_popup_more_shared_pic;
      TextView tvPopupMoreSharedPic = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupMoreSharedPic == null) {
        break missingId;
      }

      id = R.id.tv_popup_more_shared_pic1;
      TextView tvPopupMoreSharedPic1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupMoreSharedPic1 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups. The argument order must match the constructor's
      // parameter order, since neighbouring parameters share a type and a swap would still
      // compile.
      return new PopupDrawBottomMoreBinding((ConstraintLayout) rootView, clPopupDrawBottomSend,
          clPopupDrawBottomShared, ivPopupMoreDelete, ivPopupMoreSend, ivPopupMoreShared1,
          ivPopupMoreSharedPic, tvPopupMoreDelete, tvPopupMoreNodeInfo, tvPopupMoreReplay,
          tvPopupMoreSend, tvPopupMoreSharedPic, tvPopupMoreSharedPic1);
    }
    // getResourceName converts the saved numeric id into its resource name for the message, and
    // throws Resources.NotFoundException instead if id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
