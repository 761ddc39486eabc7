/*
 * Inflates or wraps the message list item layout and keeps typed references to fifteen child views
 * plus the root. These cover portrait views, a swipe menu layout, badge and icon images, and text
 * views for name, content, count, time, top and delete. Both inflate overloads pass the new tree
 * to bind. bind looks the children up by id in a fixed order and constructs the holder only after
 * all fifteen are found. The first missing id stops the search and is reported by resource name in
 * a NullPointerException.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.LayoutGroupAvatar;
import com.qualezo.note.widget.ShapedImageView;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

import top.renrero.note.R;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemMessageContent;

  /**
   * Typed as LinearLayout. The view with id cl_item_message_right must be a LinearLayout, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clItemMessageRight;

  @NonNull
  public final CardView cvItemMessagePortrait;

  /**
   * Found by id like the other children, not the root; bind fails if the layout lacks
   * easyMenu_layout.
   */
  @NonNull
  public final EasySwipeMenuLayout easyMenuLayout;

  @NonNull
  public final ImageView ivItemMessageDot;

  @NonNull
  public final ShapedImageView ivItemMessagePortrait;

  /**
   * Both this and ivItemMessagePortrait are required. bind fails if either id is absent, even
   * though they are separate views.
   */
  @NonNull
  public final LayoutGroupAvatar ivItemMessagePortraitGroup;

  @NonNull
  public final ImageView ivItemMessageTeam;

  @NonNull
  public final TextView tvItemMessageContent;

  @NonNull
  public final TextView tvItemMessageCount;

  @NonNull
  public final TextView tvItemMessageDelete;

  @NonNull
  public final TextView tvItemMessageName;

  @NonNull
  public final TextView tvItemMessageNameOnPortrait;

  @NonNull
  public final TextView tvItemMessageTime;

  @NonNull
  public final TextView tvItemMessageTop;

  /**
   * Parameters are positional, and ten of them are TextViews. Swapping two in this list or in the
   * call in bind would still compile but wire fields to the wrong views, so the two orders must
   * stay matched.
   */
  private ItemMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemMessageContent, @NonNull LinearLayout clItemMessageRight,
      @NonNull CardView cvItemMessagePortrait, @NonNull EasySwipeMenuLayout easyMenuLayout,
      @NonNull ImageView ivItemMessageDot, @NonNull ShapedImageView ivItemMessagePortrait,
      @NonNull LayoutGroupAvatar ivItemMessagePortraitGroup, @NonNull ImageView ivItemMessageTeam,
      @NonNull TextView tvItemMessageContent, @NonNull TextView tvItemMessageCount,
      @NonNull TextView tvItemMessageDelete, @NonNull TextView tvItemMessageName,
      @NonNull TextView tvItemMessageNameOnPortrait, @NonNull TextView tvItemMessageTime,
      @NonNull TextView tvItemMessageTop) {
    this.rootView = rootView;
    this.clItemMessageContent = clItemMessageContent;
    this.clItemMessageRight = clItemMessageRight;
    this.cvItemMessagePortrait = cvItemMessagePortrait;
    this.easyMenuLayout = easyMenuLayout;
    this.ivItemMessageDot = ivItemMessageDot;
    this.ivItemMessagePortrait = ivItemMessagePortrait;
    this.ivItemMessagePortraitGroup = ivItemMessagePortraitGroup;
    this.ivItemMessageTeam = ivItemMessageTeam;
    this.tvItemMessageContent = tvItemMessageContent;
    this.tvItemMessageCount = tvItemMessageCount;
    this.tvItemMessageDelete = tvItemMessageDelete;
    this.tvItemMessageName = tvItemMessageName;
    this.tvItemMessageNameOnPortrait = tvItemMessageNameOnPortrait;
    this.tvItemMessageTime = tvItemMessageTime;
    this.tvItemMessageTop = tvItemMessageTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true; a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run from cl_item_message_content to tv_item_message_top. If the fourth,
    // easyMenu_layout, is missing, three views are already found, the remaining eleven lookups are
    // skipped, and the exception names easyMenu_layout.
    missingId: {
      id = R.id.cl_item_message_content;
      ConstraintLayout clItemMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (clItemMessageContent == null) {
        break missingId;
      }

      id = R.id.cl_item_message_right;
      LinearLayout clItemMessageRight = ViewBindings.findChildViewById(rootView, id);
      if (clItemMessageRight == null) {
        break missingId;
      }

      id = R.id.cv_item_message_portrait;
      CardView cvItemMessagePortrait = ViewBindings.findChildViewById(rootView, id);
      if (cvItemMessagePortrait == null) {
        break missingId;
      }

      id = R.id.easyMenu_layout;
      EasySwipeMenuLayout easyMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (easyMenuLayout == null) {
        break missingId;
      }

      id = R.id.iv_item_message_dot;
      ImageView ivItemMessageDot = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMessageDot == null) {
        break missingId;
      }

      id = R.id.iv_item_message_portrait;
      // findChildViewById is generic, so the declared type sets the cast. A view at this id of
      // another class throws ClassCastException here instead of returning null.
      ShapedImageView ivItemMessagePortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMessagePortrait == null) {
        break missingId;
      }

      id = R.id.iv_item_message_portrait_group;
      // Same type rule: the view with this id must be a LayoutGroupAvatar.
      LayoutGroupAvatar ivItemMessagePortraitGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMessagePortraitGroup == null) {
        break missingId;
      }

      id = R.id.iv_item_message_team;
      ImageView ivItemMessageTeam = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMessageTeam == null) {
        break missingId;
      }

      id = R.id.tv_item_message_content;
      TextView tvItemMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_item_message_count;
      TextView tvItemMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_item_message_delete;
      TextView tvItemMessageDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageDelete == null) {
        break missingId;
      }

      id = R.id.tv_item_message_name;
      TextView tvItemMessageName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageName == null) {
        break missingId;
      }

      id = R.id.tv_item_message_name_on_portrait;
      TextView tvItemMessageNameOnPortrait = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageNameOnPortrait == null) {
        break missingId;
      }

      id = R.id.tv_item_message_time;
      TextView tvItemMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageTime == null) {
        break missingId;
      }

      id = R.id.tv_item_message_top;
      TextView tvItemMessageTop = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageTop == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the root itself must also be a
      // ConstraintLayout or this cast throws.
      return new ItemMessageBinding((ConstraintLayout) rootView, clItemMessageContent,
          clItemMessageRight, cvItemMessagePortrait, easyMenuLayout, ivItemMessageDot,
          ivItemMessagePortrait, ivItemMessagePortraitGroup, ivItemMessageTeam,
          tvItemMessageContent, tvItemMessageCount, tvItemMessageDelete, tvItemMessageName,
          tvItemMessageNameOnPortrait, tvItemMessageTime, tvItemMessageTop);
    }
    // The id still holds whichever lookup failed, so the message names that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
