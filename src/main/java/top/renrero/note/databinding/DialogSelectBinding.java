/*
 * Binds the dialog_select layout, whose RelativeLayout root holds an ImageView, a LinearLayout, a
 * RecyclerView and two TextViews. inflate produces the tree and hands its root to bind. bind casts
 * the root, then looks up the five children in a fixed order and stops at the first one absent
 * with a NullPointerException naming it. A returned object therefore has every field set, and
 * clOutsideView and getRoot refer to the same RelativeLayout. The object holds only these
 * references and does no work with them.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class DialogSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root view itself, not a separate child, so it always exists once bind returns.
   */
  @NonNull
  public final RelativeLayout clOutsideView;

  @NonNull
  public final ImageView ivSelectDialogClose;

  @NonNull
  public final LinearLayout llSelectDialogTitleArea;

  /**
   * Only located here; its adapter and layout manager are left for callers to set before it can
   * show items.
   */
  @NonNull
  public final RecyclerView rcvSelectedList;

  @NonNull
  public final TextView tvSelectDialogFirstTitle;

  @NonNull
  public final TextView tvSelectDialogSecTitle;

  private DialogSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clOutsideView, @NonNull ImageView ivSelectDialogClose,
      @NonNull LinearLayout llSelectDialogTitleArea, @NonNull RecyclerView rcvSelectedList,
      @NonNull TextView tvSelectDialogFirstTitle, @NonNull TextView tvSelectDialogSecTitle) {
    this.rootView = rootView;
    this.clOutsideView = clOutsideView;
    this.ivSelectDialogClose = ivSelectDialogClose;
    this.llSelectDialogTitleArea = llSelectDialogTitleArea;
    this.rcvSelectedList = rcvSelectedList;
    this.tvSelectDialogFirstTitle = tvSelectDialogFirstTitle;
    this.tvSelectDialogSecTitle = tvSelectDialogSecTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so where the root goes is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so its result is the layout root rather than parent. parent
    // must be non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException and no missing-id message.
      RelativeLayout clOutsideView = (RelativeLayout) rootView;

      // Lookup order fixes the reported id. For example, if both ll_select_dialog_title_area and
      // rcv_selected_list are absent, id holds ll_select_dialog_title_area on exit and only that
      // name is reported.
      id = R.id.iv_select_dialog_close;
      ImageView ivSelectDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectDialogClose == null) {
        break missingId;
      }

      id = R.id.ll_select_dialog_title_area;
      LinearLayout llSelectDialogTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (llSelectDialogTitleArea == null) {
        break missingId;
      }

      id = R.id.rcv_selected_list;
      RecyclerView rcvSelectedList = ViewBindings.findChildViewById(rootView, id);
      if (rcvSelectedList == null) {
        break missingId;
      }

      id = R.id.tv_select_dialog_first_title;
      TextView tvSelectDialogFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDialogFirstTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_dialog_sec_title;
      TextView tvSelectDialogSecTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDialogSecTitle == null) {
        break missingId;
      }

      return new DialogSelectBinding((RelativeLayout) rootView, clOutsideView, ivSelectDialogClose,
          llSelectDialogTitleArea, rcvSelectedList, tvSelectDialogFirstTitle,
          tvSelectDialogSecTitle);
    }
    // getResourceName converts the int id into its package:type/entry name, so the message
    // identifies the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
