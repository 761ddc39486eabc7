/*
 * Connects the dialog_select_country layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind finds each required child by ID and passes them
 * all to the private constructor. The root view is exposed twice: as getRoot and as clOutsideView.
 * bind either returns a fully populated binding or throws, so every public field is non-null once
 * an instance exists.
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

public final class DialogSelectCountryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, so listeners set here act on the whole dialog layout.
   */
  @NonNull
  public final RelativeLayout clOutsideView;

  @NonNull
  public final ImageView ivSelectDialogClose;

  @NonNull
  public final LinearLayout llSelectDialogTitleArea;

  @NonNull
  public final RecyclerView rcvSelectedList;

  @NonNull
  public final TextView tvSelectDialogFirstTitle;

  @NonNull
  public final TextView tvSelectDialogSecTitle;

  private DialogSelectCountryBinding(@NonNull RelativeLayout rootView,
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
  public static DialogSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root is not attached and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root. Attaching happens
    // separately below, and when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCountryBinding bind(@NonNull View rootView) {
    // The root view doubles as the outside-click area.
    RelativeLayout clOutsideView = (RelativeLayout) rootView;

    // id is set before each lookup so that after a break it still names the view that was not
    // found. The checks stop at the first miss: if rcv_selected_list is absent, neither title
    // TextView is searched.
    int id;
    missingId: {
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

      return new DialogSelectCountryBinding((RelativeLayout) rootView, clOutsideView,
          ivSelectDialogClose, llSelectDialogTitleArea, rcvSelectedList, tvSelectDialogFirstTitle,
          tvSelectDialogSecTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
