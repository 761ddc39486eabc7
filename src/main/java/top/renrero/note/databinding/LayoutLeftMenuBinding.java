/*
 * Binds the layout_left_menu layout: a ConstraintLayout root holding nineteen required views. They
 * are one CardView, five ImageViews, a RecyclerView, a RelativeLayout, seven CheckableTextViews
 * and four plain TextViews. The inflate overloads inflate the layout and pass the root to bind.
 * bind looks up every view in a fixed order and throws at the first one it cannot find. Only a
 * complete set reaches the private constructor, so each public field of a returned binding refers
 * to a view inside getRoot() and never changes afterwards.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.CheckableTextView;

import top.renrero.note.R;

public final class LayoutLeftMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvLeftMenu;

  @NonNull
  public final ImageView ivEditLeftMenu;

  @NonNull
  public final ImageView ivLayoutTitleBack;

  @NonNull
  public final ImageView ivPortraitLeftMenu;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivVipTip;

  /**
   * Filled in bind from R.id.rcv_team_contrainer; the field name and the id are spelled the same
   * way, and the id must exist in the layout or bind fails.
   */
  @NonNull
  public final RecyclerView rcvTeamContrainer;

  @NonNull
  public final RelativeLayout rlGroupContainer;

  /**
   * Seven entries use the CheckableTextView type, so bind's lookups for them are typed to it. A
   * view with the same id but a different class would fail at that assignment with a
   * ClassCastException rather than being skipped.
   */
  @NonNull
  public final CheckableTextView tvCollectLeftMenu;

  @NonNull
  public final CheckableTextView tvFeedbackLeftMenu;

  @NonNull
  public final TextView tvNameLeftMenu;

  @NonNull
  public final TextView tvNameOnPortraitLeftMenu;

  @NonNull
  public final CheckableTextView tvOrderLeftMenu;

  @NonNull
  public final CheckableTextView tvPaintLeftMenu;

  @NonNull
  public final CheckableTextView tvSettingLeftMenu;

  @NonNull
  public final CheckableTextView tvTeamLeftMenu;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTermOfUse;

  @NonNull
  public final CheckableTextView tvVipLeftMenu;

  /**
   * Only bind calls this constructor. Many parameters share a type: five ImageView, seven
   * CheckableTextView and four TextView. A swap in the argument list of that call would still
   * compile but would attach views to the wrong fields, so the two lists must stay in the same
   * order.
   */
  private LayoutLeftMenuBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvLeftMenu,
      @NonNull ImageView ivEditLeftMenu, @NonNull ImageView ivLayoutTitleBack,
      @NonNull ImageView ivPortraitLeftMenu, @NonNull ImageView ivQrCode,
      @NonNull ImageView ivVipTip, @NonNull RecyclerView rcvTeamContrainer,
      @NonNull RelativeLayout rlGroupContainer, @NonNull CheckableTextView tvCollectLeftMenu,
      @NonNull CheckableTextView tvFeedbackLeftMenu, @NonNull TextView tvNameLeftMenu,
      @NonNull TextView tvNameOnPortraitLeftMenu, @NonNull CheckableTextView tvOrderLeftMenu,
      @NonNull CheckableTextView tvPaintLeftMenu, @NonNull CheckableTextView tvSettingLeftMenu,
      @NonNull CheckableTextView tvTeamLeftMenu, @NonNull TextView tvTeamName,
      @NonNull TextView tvTermOfUse, @NonNull CheckableTextView tvVipLeftMenu) {
    this.rootView = rootView;
    this.cvLeftMenu = cvLeftMenu;
    this.ivEditLeftMenu = ivEditLeftMenu;
    this.ivLayoutTitleBack = ivLayoutTitleBack;
    this.ivPortraitLeftMenu = ivPortraitLeftMenu;
    this.ivQrCode = ivQrCode;
    this.ivVipTip = ivVipTip;
    this.rcvTeamContrainer = rcvTeamContrainer;
    this.rlGroupContainer = rlGroupContainer;
    this.tvCollectLeftMenu = tvCollectLeftMenu;
    this.tvFeedbackLeftMenu = tvFeedbackLeftMenu;
    this.tvNameLeftMenu = tvNameLeftMenu;
    this.tvNameOnPortraitLeftMenu = tvNameOnPortraitLeftMenu;
    this.tvOrderLeftMenu = tvOrderLeftMenu;
    this.tvPaintLeftMenu = tvPaintLeftMenu;
    this.tvSettingLeftMenu = tvSettingLeftMenu;
    this.tvTeamLeftMenu = tvTeamLeftMenu;
    this.tvTeamName = tvTeamName;
    this.tvTermOfUse = tvTermOfUse;
    this.tvVipLeftMenu = tvVipLeftMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeftMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, and the parent only supplies layout params. The
    // addView below attaches the root, so asking to attach with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_left_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLeftMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the nineteen lookups, so a break always leaves it on the view that
    // was missing. For example, if every view up to tv_name_left_menu exists but
    // tv_name_on_portrait_left_menu does not, the block breaks with id on that view, and the
    // remaining eight lookups never run.
    missingId: {
      id = R.id.cv_left_menu;
      CardView cvLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (cvLeftMenu == null) {
        break missingId;
      }

      id = R.id.iv_edit_left_menu;
      ImageView ivEditLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivEditLeftMenu == null) {
        break missingId;
      }

      id = R.id.iv_layout_title_back;
      ImageView ivLayoutTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutTitleBack == null) {
        break missingId;
      }

      id = R.id.iv_portrait_left_menu;
      ImageView ivPortraitLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivPortraitLeftMenu == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_vip_tip;
      ImageView ivVipTip = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTip == null) {
        break missingId;
      }

      // This id is written rcv_team_contrainer in the layout and in R, and the lookup must use
      // that exact spelling to find the list.
      id = R.id.rcv_team_contrainer;
      RecyclerView rcvTeamContrainer = ViewBindings.findChildViewById(rootView, id);
      if (rcvTeamContrainer == null) {
        break missingId;
      }

      id = R.id.rl_group_container;
      RelativeLayout rlGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlGroupContainer == null) {
        break missingId;
      }

      id = R.id.tv_collect_left_menu;
      CheckableTextView tvCollectLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectLeftMenu == null) {
        break missingId;
      }

      id = R.id.tv_feedback_left_menu;
      CheckableTextView tvFeedbackLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackLeftMenu == null) {
        break missingId;
      }

      id = R.id.tv_name_left_menu;
      TextView tvNameLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLeftMenu == null) {
        break missingId;
      }

      id = R.id.tv_name_on_portrait_left_menu;
      TextView tvNameOnPortraitLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOnPortraitLeftMenu == null) {
        break missingId;
      }

      id = R.id.tv_order_left_menu;
      CheckableTextView tvOrderLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLeftMenu == null) {
        break missingId;
      }

      id = R.id.tv_paint_left_menu;
      CheckableTextView tvPaintLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvPaintLeftMenu == null) {
        break missingId;
      }

      id = R.id.tv_setting_left_menu;
      CheckableTextView tvSettingLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingLeftMenu == null) {
        break missingId;
      }

      id = R.id.tv_team_left_menu;
      CheckableTextView tvTeamLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamLeftMenu == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tv_term_of_use;
      TextView tvTermOfUse = ViewBindings.findChildViewById(rootView, id);
      if (tvTermOfUse == null) {
        break missingId;
      }

      id = R.id.tv_vip_left_menu;
      CheckableTextView tvVipLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLeftMenu == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views. The cast then requires the root to
      // be a ConstraintLayout, or it throws a ClassCastException.
      return new LayoutLeftMenuBinding((ConstraintLayout) rootView, cvLeftMenu, ivEditLeftMenu,
          ivLayoutTitleBack, ivPortraitLeftMenu, ivQrCode, ivVipTip, rcvTeamContrainer,
          rlGroupContainer, tvCollectLeftMenu, tvFeedbackLeftMenu, tvNameLeftMenu,
          tvNameOnPortraitLeftMenu, tvOrderLeftMenu, tvPaintLeftMenu, tvSettingLeftMenu,
          tvTeamLeftMenu, tvTeamName, tvTermOfUse, tvVipLeftMenu);
    }
    // getResourceName converts the failing int id into a name such as package:id/tv_vip_left_menu,
    // so the message points to the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
