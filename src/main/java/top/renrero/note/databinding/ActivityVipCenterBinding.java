/*
 * Binds the activity_vip_center layout, a RelativeLayout root, to sixteen typed child references.
 * The children include text views, a button, image views, two LinearLayoutCompat areas, a card, a
 * Banner and a title view. inflate creates the tree from the layout resource and hands its root to
 * bind. bind searches for each child by id in a fixed order and builds the binding only if every
 * search succeeds. The first missing id ends the search and is reported by name in a
 * NullPointerException. After construction every field is final and non-null, so callers read them
 * directly without checks.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.Banner;
import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

public final class ActivityVipCenterBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btVipBuyDocall;

  @NonNull
  public final Button btVipBuySubmit;

  /**
   * Typed as the project's Banner widget. If the view found at bv_vip_goods_info is some other
   * class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Banner bvVipGoodsInfo;

  @NonNull
  public final CardView cvVipCenterUserAvatar;

  @NonNull
  public final LinearLayoutCompat info;

  @NonNull
  public final ImageView ivVipCenterBack;

  @NonNull
  public final ImageView ivVipCenterBg;

  @NonNull
  public final ImageView ivVipCenterPortrait;

  @NonNull
  public final ImageView ivVipCenterVipLevelIcon;

  @NonNull
  public final LayoutTitleActivity layoutTitle;

  @NonNull
  public final LinearLayoutCompat llVipGoodsRightDescArea;

  @NonNull
  public final TextView tvVipCenterName;

  @NonNull
  public final TextView tvVipCenterNameOnPortrait;

  @NonNull
  public final TextView tvVipEndTime;

  @NonNull
  public final TextView tvVipEndTimeTip;

  @NonNull
  public final TextView tvVipGoodsServicePhone;

  /**
   * Takes seventeen parameters in the order bind supplies them. Six are TextView and four are
   * ImageView, so swapping two of the same type would still compile but would assign the wrong
   * view to a field.
   */
  private ActivityVipCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btVipBuyDocall, @NonNull Button btVipBuySubmit,
      @NonNull Banner bvVipGoodsInfo, @NonNull CardView cvVipCenterUserAvatar,
      @NonNull LinearLayoutCompat info, @NonNull ImageView ivVipCenterBack,
      @NonNull ImageView ivVipCenterBg, @NonNull ImageView ivVipCenterPortrait,
      @NonNull ImageView ivVipCenterVipLevelIcon, @NonNull LayoutTitleActivity layoutTitle,
      @NonNull LinearLayoutCompat llVipGoodsRightDescArea, @NonNull TextView tvVipCenterName,
      @NonNull TextView tvVipCenterNameOnPortrait, @NonNull TextView tvVipEndTime,
      @NonNull TextView tvVipEndTimeTip, @NonNull TextView tvVipGoodsServicePhone) {
    this.rootView = rootView;
    this.btVipBuyDocall = btVipBuyDocall;
    this.btVipBuySubmit = btVipBuySubmit;
    this.bvVipGoodsInfo = bvVipGoodsInfo;
    this.cvVipCenterUserAvatar = cvVipCenterUserAvatar;
    this.info = info;
    this.ivVipCenterBack = ivVipCenterBack;
    this.ivVipCenterBg = ivVipCenterBg;
    this.ivVipCenterPortrait = ivVipCenterPortrait;
    this.ivVipCenterVipLevelIcon = ivVipCenterVipLevelIcon;
    this.layoutTitle = layoutTitle;
    this.llVipGoodsRightDescArea = llVipGoodsRightDescArea;
    this.tvVipCenterName = tvVipCenterName;
    this.tvVipCenterNameOnPortrait = tvVipCenterNameOnPortrait;
    this.tvVipEndTime = tvVipEndTime;
    this.tvVipEndTimeTip = tvVipEndTimeTip;
    this.tvVipGoodsServicePhone = tvVipGoodsServicePhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the RelativeLayout root itself, which bind
    // requires. Attaching is then done by addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipCenterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.bt_vip_buy_docall;
      TextView btVipBuyDocall = ViewBindings.findChildViewById(rootView, id);
      if (btVipBuyDocall == null) {
        break missingId;
      }

      id = R.id.bt_vip_buy_submit;
      Button btVipBuySubmit = ViewBindings.findChildViewById(rootView, id);
      if (btVipBuySubmit == null) {
        break missingId;
      }

      id = R.id.bv_vip_goods_info;
      Banner bvVipGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (bvVipGoodsInfo == null) {
        break missingId;
      }

      id = R.id.cv_vip_center_user_avatar;
      CardView cvVipCenterUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvVipCenterUserAvatar == null) {
        break missingId;
      }

      // The id name info is also used by ActivityUpgradeBinding for an AppCompatTextView. Each
      // binding searches only under its own root, so the two types need not match.
      id = R.id.info;
      LinearLayoutCompat info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.iv_vip_center_back;
      ImageView ivVipCenterBack = ViewBindings.findChildViewById(rootView, id);
      if (ivVipCenterBack == null) {
        break missingId;
      }

      id = R.id.iv_vip_center_bg;
      ImageView ivVipCenterBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipCenterBg == null) {
        break missingId;
      }

      id = R.id.iv_vip_center_portrait;
      ImageView ivVipCenterPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivVipCenterPortrait == null) {
        break missingId;
      }

      id = R.id.iv_vip_center_vip_level_icon;
      ImageView ivVipCenterVipLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipCenterVipLevelIcon == null) {
        break missingId;
      }

      // Uses the same layout_title id as ActivityVipAndPenBinding; the search stays within this
      // rootView.
      id = R.id.layout_title;
      LayoutTitleActivity layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_vip_goods_right_desc_area;
      LinearLayoutCompat llVipGoodsRightDescArea = ViewBindings.findChildViewById(rootView, id);
      if (llVipGoodsRightDescArea == null) {
        break missingId;
      }

      id = R.id.tv_vip_center_name;
      TextView tvVipCenterName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCenterName == null) {
        break missingId;
      }

      id = R.id.tv_vip_center_name_on_portrait;
      TextView tvVipCenterNameOnPortrait = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCenterNameOnPortrait == null) {
        break missingId;
      }

      id = R.id.tv_vip_end_time;
      TextView tvVipEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipEndTime == null) {
        break missingId;
      }

      id = R.id.tv_vip_end_time_tip;
      TextView tvVipEndTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipEndTimeTip == null) {
        break missingId;
      }

      id = R.id.tv_vip_goods_service_phone;
      TextView tvVipGoodsServicePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvVipGoodsServicePhone == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException for any other root type, even after
      // all sixteen children were found.
      return new ActivityVipCenterBinding((RelativeLayout) rootView, btVipBuyDocall, btVipBuySubmit,
          bvVipGoodsInfo, cvVipCenterUserAvatar, info, ivVipCenterBack, ivVipCenterBg,
          ivVipCenterPortrait, ivVipCenterVipLevelIcon, layoutTitle, llVipGoodsRightDescArea,
          tvVipCenterName, tvVipCenterNameOnPortrait, tvVipEndTime, tvVipEndTimeTip,
          tvVipGoodsServicePhone);
    }
    // getResourceName turns the last id tried into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
