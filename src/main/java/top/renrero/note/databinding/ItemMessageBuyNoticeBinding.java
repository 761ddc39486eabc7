/*
 * Inflates or wraps the buy-notice message item layout and keeps typed references to its image and
 * three text views for end time, theme and time. The inflate overloads create the tree and hand it
 * to bind. bind checks the four ids in a fixed order. It builds the holder only when every one is
 * found, otherwise it throws naming the first id that was absent.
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

import top.renrero.note.R;

public final class ItemMessageBuyNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemMessageBuyNotice;

  /**
   * Separate from tvItemMessageBuyNoticeTime; both ids must exist in the layout, and each is bound
   * to its own view.
   */
  @NonNull
  public final TextView tvItemMessageBuyNoticeEndtime;

  @NonNull
  public final TextView tvItemMessageBuyNoticeTheme;

  @NonNull
  public final TextView tvItemMessageBuyNoticeTime;

  /**
   * Private, so holders exist only through bind, after all four children were found.
   */
  private ItemMessageBuyNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemMessageBuyNotice, @NonNull TextView tvItemMessageBuyNoticeEndtime,
      @NonNull TextView tvItemMessageBuyNoticeTheme,
      @NonNull TextView tvItemMessageBuyNoticeTime) {
    this.rootView = rootView;
    this.ivItemMessageBuyNotice = ivItemMessageBuyNotice;
    this.tvItemMessageBuyNoticeEndtime = tvItemMessageBuyNoticeEndtime;
    this.tvItemMessageBuyNoticeTheme = tvItemMessageBuyNoticeTheme;
    this.tvItemMessageBuyNoticeTime = tvItemMessageBuyNoticeTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBuyNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBuyNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView on parent runs afterwards only when
    // attachToParent is true, which requires a parent.
    View root = inflater.inflate(R.layout.item_message_buy_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBuyNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Order sets the reported id. With the image and end-time views present but
    // tv_item_message_buy_notice_theme missing, the loop breaks at the third lookup, skips the
    // time lookup and reports the theme id.
    missingId: {
      id = R.id.iv_item_message_buy_notice;
      ImageView ivItemMessageBuyNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMessageBuyNotice == null) {
        break missingId;
      }

      id = R.id.tv_item_message_buy_notice_endtime;
      TextView tvItemMessageBuyNoticeEndtime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageBuyNoticeEndtime == null) {
        break missingId;
      }

      id = R.id.tv_item_message_buy_notice_theme;
      TextView tvItemMessageBuyNoticeTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageBuyNoticeTheme == null) {
        break missingId;
      }

      id = R.id.tv_item_message_buy_notice_time;
      TextView tvItemMessageBuyNoticeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageBuyNoticeTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException even
      // though all four children were found.
      return new ItemMessageBuyNoticeBinding((ConstraintLayout) rootView, ivItemMessageBuyNotice,
          tvItemMessageBuyNoticeEndtime, tvItemMessageBuyNoticeTheme, tvItemMessageBuyNoticeTime);
    }
    // getResourceName expands the failing id into its package:type/entry form so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
