/*
 * Holds typed references to the six required views of the item_vip_goods_info layout: a background
 * image, a buy button and four text fields for name, original fee, total fee and a fee tip.
 * inflate builds the layout and delegates to bind. bind looks the children up in a fixed order and
 * either returns a holder with every field set or throws. Because every field is final and checked
 * before construction, callers can use any of them without null checks. getRoot returns the
 * RelativeLayout that is passed to bind.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.FixedImageView;

import top.renrero.note.R;

public final class ItemVipGoodsInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FixedImageView bg;

  @NonNull
  public final Button btVipGoodsBuySubmit;

  @NonNull
  public final TextView tvVipGoodsName;

  @NonNull
  public final TextView tvVipGoodsOriginfee;

  @NonNull
  public final TextView tvVipGoodsTotalfee;

  @NonNull
  public final TextView tvVipGoodsTotalfeeTip;

  private ItemVipGoodsInfoBinding(@NonNull RelativeLayout rootView, @NonNull FixedImageView bg,
      @NonNull Button btVipGoodsBuySubmit, @NonNull TextView tvVipGoodsName,
      @NonNull TextView tvVipGoodsOriginfee, @NonNull TextView tvVipGoodsTotalfee,
      @NonNull TextView tvVipGoodsTotalfeeTip) {
    this.rootView = rootView;
    this.bg = bg;
    this.btVipGoodsBuySubmit = btVipGoodsBuySubmit;
    this.tvVipGoodsName = tvVipGoodsName;
    this.tvVipGoodsOriginfee = tvVipGoodsOriginfee;
    this.tvVipGoodsTotalfee = tvVipGoodsTotalfee;
    this.tvVipGoodsTotalfeeTip = tvVipGoodsTotalfeeTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the root returned here is the inflated layout itself, not the
    // parent. The optional attach below then adds it.
    View root = inflater.inflate(R.layout.item_vip_goods_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipGoodsInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so at any break id names the view that failed.
      // For example, if bg is found but the buy button is not, the break runs while id holds
      // R.id.bt_vip_goods_buy_submit, and the exception names that id.
      id = R.id.bg;
      FixedImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bt_vip_goods_buy_submit;
      Button btVipGoodsBuySubmit = ViewBindings.findChildViewById(rootView, id);
      if (btVipGoodsBuySubmit == null) {
        break missingId;
      }

      id = R.id.tv_vip_goods_name;
      TextView tvVipGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_vip_goods_originfee;
      TextView tvVipGoodsOriginfee = ViewBindings.findChildViewById(rootView, id);
      if (tvVipGoodsOriginfee == null) {
        break missingId;
      }

      id = R.id.tv_vip_goods_totalfee;
      TextView tvVipGoodsTotalfee = ViewBindings.findChildViewById(rootView, id);
      if (tvVipGoodsTotalfee == null) {
        break missingId;
      }

      id = R.id.tv_vip_goods_totalfee_tip;
      TextView tvVipGoodsTotalfeeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipGoodsTotalfeeTip == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed. A root that is not a RelativeLayout
      // therefore fails with ClassCastException, not with the missing-view message.
      return new ItemVipGoodsInfoBinding((RelativeLayout) rootView, bg, btVipGoodsBuySubmit,
          tvVipGoodsName, tvVipGoodsOriginfee, tvVipGoodsTotalfee, tvVipGoodsTotalfeeTip);
    }
    // getResourceName turns the numeric id into its package:type/name form. It throws
    // Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
