/*
 * Holds typed references to the views of the layout_color_menu_reply layout: the root
 * ConstraintLayout, seven ImageViews and seven LinearLayouts with colour or mic suffixes, and one
 * TextView. Both inflate methods hand the inflated root to bind, and bind can also wrap a view
 * inflated elsewhere from this layout. bind resolves all fifteen children by id and throws a
 * NullPointerException naming the first missing one, so every field of a constructed instance is
 * non-null. Several ids are the same R.id constants used by LayoutColorMenuBinding, but each
 * lookup is confined to the root it is given, so the two layouts do not interfere.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class LayoutColorMenuReplyBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns this same reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivColorMenuBlack;

  @NonNull
  public final ImageView ivColorMenuBlue;

  @NonNull
  public final ImageView ivColorMenuBlueSea;

  @NonNull
  public final ImageView ivColorMenuGreen;

  /**
   * The mic pair takes the slot that the purple pair holds in LayoutColorMenuBinding; the other
   * six colour pairs use the same ids as there.
   */
  @NonNull
  public final ImageView ivColorMenuMic;

  @NonNull
  public final ImageView ivColorMenuRed;

  @NonNull
  public final ImageView ivColorMenuYellow;

  @NonNull
  public final LinearLayout llColorMenuBlack;

  @NonNull
  public final LinearLayout llColorMenuBlue;

  @NonNull
  public final LinearLayout llColorMenuBlueSea;

  @NonNull
  public final LinearLayout llColorMenuGreen;

  @NonNull
  public final LinearLayout llColorMenuMic;

  @NonNull
  public final LinearLayout llColorMenuRed;

  @NonNull
  public final LinearLayout llColorMenuYellow;

  /**
   * The only TextView among the children; its id is the last one bind looks up.
   */
  @NonNull
  public final TextView tvColorMenuReplayFinish;

  /**
   * Private; bind is the sole caller and supplies only references it has already checked against
   * null.
   */
  private LayoutColorMenuReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivColorMenuBlack, @NonNull ImageView ivColorMenuBlue,
      @NonNull ImageView ivColorMenuBlueSea, @NonNull ImageView ivColorMenuGreen,
      @NonNull ImageView ivColorMenuMic, @NonNull ImageView ivColorMenuRed,
      @NonNull ImageView ivColorMenuYellow, @NonNull LinearLayout llColorMenuBlack,
      @NonNull LinearLayout llColorMenuBlue, @NonNull LinearLayout llColorMenuBlueSea,
      @NonNull LinearLayout llColorMenuGreen, @NonNull LinearLayout llColorMenuMic,
      @NonNull LinearLayout llColorMenuRed, @NonNull LinearLayout llColorMenuYellow,
      @NonNull TextView tvColorMenuReplayFinish) {
    this.rootView = rootView;
    this.ivColorMenuBlack = ivColorMenuBlack;
    this.ivColorMenuBlue = ivColorMenuBlue;
    this.ivColorMenuBlueSea = ivColorMenuBlueSea;
    this.ivColorMenuGreen = ivColorMenuGreen;
    this.ivColorMenuMic = ivColorMenuMic;
    this.ivColorMenuRed = ivColorMenuRed;
    this.ivColorMenuYellow = ivColorMenuYellow;
    this.llColorMenuBlack = llColorMenuBlack;
    this.llColorMenuBlue = llColorMenuBlue;
    this.llColorMenuBlueSea = llColorMenuBlueSea;
    this.llColorMenuGreen = llColorMenuGreen;
    this.llColorMenuMic = llColorMenuMic;
    this.llColorMenuRed = llColorMenuRed;
    this.llColorMenuYellow = llColorMenuYellow;
    this.tvColorMenuReplayFinish = tvColorMenuReplayFinish;
  }

  /**
   * Same object bind was given, so attaching it displays all fifteen referenced children.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflater builds no layout params for the root and its
   * layout_ attributes are not applied.
   */
  @NonNull
  public static LayoutColorMenuReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent but with attachToRoot false gives the root layout params
   * generated by that parent; addView then attaches it only when attachToParent is true, which
   * requires a non-null parent. The result always comes from bind, so a missing id throws before
   * any binding is returned.
   */
  @NonNull
  public static LayoutColorMenuReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_color_menu_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of lookup is seven ImageViews, seven LinearLayouts, then the TextView, and the first
   * miss ends the search. Example: a layout lacking only tv_color_menu_replay_finish passes
   * fourteen lookups, breaks on the fifteenth with id set to R.id.tv_color_menu_replay_finish, and
   * reports that name.
   */
  @NonNull
  public static LayoutColorMenuReplyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.iv_color_menu_black;
      // Only descendants of rootView are searched; rootView itself is skipped even if it carries
      // the id.
      ImageView ivColorMenuBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivColorMenuBlack == null) {
        break missingId;
      }

      id = R.id.iv_color_menu_blue;
      ImageView ivColorMenuBlue = ViewBindings.findChildViewById(rootView, id);
      if (ivColorMenuBlue == null) {
        break missingId;
      }

      id = R.id.iv_color_menu_blue_sea;
      ImageView ivColorMenuBlueSea = ViewBindings.findChildViewById(rootView, id);
      if (ivColorMenuBlueSea == null) {
        break missingId;
      }

      id = R.id.iv_color_menu_green;
      ImageView ivColorMenuGreen = ViewBindings.findChildViewById(rootView, id);
      if (ivColorMenuGreen == null) {
        break missingId;
      }

      id = R.id.iv_color_menu_mic;
      ImageView ivColorMenuMic = ViewBindings.findChildViewById(rootView, id);
      if (ivColorMenuMic == null) {
        break missingId;
      }

      id = R.id.iv_color_menu_red;
      ImageView ivColorMenuRed = ViewBindings.findChildViewById(rootView, id);
      if (ivColorMenuRed == null) {
        break missingId;
      }

      id = R.id.iv_color_menu_yellow;
      ImageView ivColorMenuYellow = ViewBindings.findChildViewById(rootView, id);
      if (ivColorMenuYellow == null) {
        break missingId;
      }

      id = R.id.ll_color_menu_black;
      LinearLayout llColorMenuBlack = ViewBindings.findChildViewById(rootView, id);
      if (llColorMenuBlack == null) {
        break missingId;
      }

      id = R.id.ll_color_menu_blue;
      LinearLayout llColorMenuBlue = ViewBindings.findChildViewById(rootView, id);
      if (llColorMenuBlue == null) {
        break missingId;
      }

      id = R.id.ll_color_menu_blue_sea;
      LinearLayout llColorMenuBlueSea = ViewBindings.findChildViewById(rootView, id);
      if (llColorMenuBlueSea == null) {
        break missingId;
      }

      id = R.id.ll_color_menu_green;
      LinearLayout llColorMenuGreen = ViewBindings.findChildViewById(rootView, id);
      if (llColorMenuGreen == null) {
        break missingId;
      }

      id = R.id.ll_color_menu_mic;
      LinearLayout llColorMenuMic = ViewBindings.findChildViewById(rootView, id);
      if (llColorMenuMic == null) {
        break missingId;
      }

      id = R.id.ll_color_menu_red;
      LinearLayout llColorMenuRed = ViewBindings.findChildViewById(rootView, id);
      if (llColorMenuRed == null) {
        break missingId;
      }

      id = R.id.ll_color_menu_yellow;
      LinearLayout llColorMenuYellow = ViewBindings.findChildViewById(rootView, id);
      if (llColorMenuYellow == null) {
        break missingId;
      }

      // Last check; reaching the return below means none of the fifteen lookups came back null.
      id = R.id.tv_color_menu_replay_finish;
      TextView tvColorMenuReplayFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvColorMenuReplayFinish == null) {
        break missingId;
      }

      // The cast is the last step that can fail; a root that is not a ConstraintLayout throws
      // ClassCastException here even though all children were found.
      return new LayoutColorMenuReplyBinding((ConstraintLayout) rootView, ivColorMenuBlack,
          ivColorMenuBlue, ivColorMenuBlueSea, ivColorMenuGreen, ivColorMenuMic, ivColorMenuRed,
          ivColorMenuYellow, llColorMenuBlack, llColorMenuBlue, llColorMenuBlueSea,
          llColorMenuGreen, llColorMenuMic, llColorMenuRed, llColorMenuYellow,
          tvColorMenuReplayFinish);
    }
    // id still holds the lookup that broke out, and getResourceName renders it as package:id/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
