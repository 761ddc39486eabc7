/*
 * Binds the item_interactive_message row: a ConstraintLayout root, a nested content
 * ConstraintLayout, a picture, a round portrait and five TextViews. inflate creates the layout and
 * passes its root to bind. bind looks up the eight children in a fixed order and constructs the
 * instance only when every one is found; the first missing ID ends the search with an exception.
 * The root is exposed twice, as rootView and clItemInteractiveMessage, while clItemMessageContent
 * is a distinct container found by ID.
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

import com.qualezo.note.widget.CircleImageView;

import top.renrero.note.R;

/**
 * 互动消息
 */
public final class ItemInteractiveMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view as rootView; bind assigns the cast root here.
   */
  @NonNull
  public final ConstraintLayout clItemInteractiveMessage;

  /**
   * Unlike the root, this container is looked up by R.id.cl_item_message_content, so it must exist
   * below the root.
   */
  @NonNull
  public final ConstraintLayout clItemMessageContent;

  @NonNull
  public final ImageView ivItemInteractiveMessagePic;

  /**
   * Declared as the custom CircleImageView, while the picture above is a plain ImageView. The
   * layout's views must match these types, or bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivItemInteractiveMessagePortrait;

  @NonNull
  public final TextView tvItemInteractiveMessageName;

  @NonNull
  public final TextView tvItemInteractiveMessageNameOnPortrait;

  @NonNull
  public final TextView tvItemInteractiveMessageOperation;

  @NonNull
  public final TextView tvItemInteractiveMessageTime;

  @NonNull
  public final TextView tvItemMessageDelete;

  private ItemInteractiveMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemInteractiveMessage,
      @NonNull ConstraintLayout clItemMessageContent, @NonNull ImageView ivItemInteractiveMessagePic,
      @NonNull CircleImageView ivItemInteractiveMessagePortrait,
      @NonNull TextView tvItemInteractiveMessageName,
      @NonNull TextView tvItemInteractiveMessageNameOnPortrait,
      @NonNull TextView tvItemInteractiveMessageOperation,
      @NonNull TextView tvItemInteractiveMessageTime, @NonNull TextView tvItemMessageDelete) {
    this.rootView = rootView;
    this.clItemInteractiveMessage = clItemInteractiveMessage;
    this.clItemMessageContent = clItemMessageContent;
    this.ivItemInteractiveMessagePic = ivItemInteractiveMessagePic;
    this.ivItemInteractiveMessagePortrait = ivItemInteractiveMessagePortrait;
    this.tvItemInteractiveMessageName = tvItemInteractiveMessageName;
    this.tvItemInteractiveMessageNameOnPortrait = tvItemInteractiveMessageNameOnPortrait;
    this.tvItemInteractiveMessageOperation = tvItemInteractiveMessageOperation;
    this.tvItemInteractiveMessageTime = tvItemInteractiveMessageTime;
    this.tvItemMessageDelete = tvItemMessageDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteractiveMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractiveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater only borrows the parent's layout parameters. The
    // root joins the parent through addView below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_interactive_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractiveMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root before any ID is stored, so a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      ConstraintLayout clItemInteractiveMessage = (ConstraintLayout) rootView;

      id = R.id.cl_item_message_content;
      // findChildViewById searches each child's subtree in order and returns the first match,
      // skipping the root itself.
      ConstraintLayout clItemMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (clItemMessageContent == null) {
        break missingId;
      }

      id = R.id.iv_item_interactive_message_pic;
      ImageView ivItemInteractiveMessagePic = ViewBindings.findChildViewById(rootView, id);
      if (ivItemInteractiveMessagePic == null) {
        break missingId;
      }

      id = R.id.iv_item_interactive_message_portrait;
      CircleImageView ivItemInteractiveMessagePortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivItemInteractiveMessagePortrait == null) {
        break missingId;
      }

      id = R.id.tv_item_interactive_message_name;
      TextView tvItemInteractiveMessageName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemInteractiveMessageName == null) {
        break missingId;
      }

      id = R.id.tv_item_interactive_message_name_on_portrait;
      TextView tvItemInteractiveMessageNameOnPortrait = ViewBindings.findChildViewById(rootView, id);
      if (tvItemInteractiveMessageNameOnPortrait == null) {
        break missingId;
      }

      id = R.id.tv_item_interactive_message_operation;
      TextView tvItemInteractiveMessageOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvItemInteractiveMessageOperation == null) {
        break missingId;
      }

      id = R.id.tv_item_interactive_message_time;
      TextView tvItemInteractiveMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemInteractiveMessageTime == null) {
        break missingId;
      }

      // Last check: reaching the constructor means all eight lookups returned non-null, so every
      // public field is set.
      id = R.id.tv_item_message_delete;
      TextView tvItemMessageDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageDelete == null) {
        break missingId;
      }

      return new ItemInteractiveMessageBinding((ConstraintLayout) rootView,
          clItemInteractiveMessage, clItemMessageContent, ivItemInteractiveMessagePic,
          ivItemInteractiveMessagePortrait, tvItemInteractiveMessageName,
          tvItemInteractiveMessageNameOnPortrait, tvItemInteractiveMessageOperation,
          tvItemInteractiveMessageTime, tvItemMessageDelete);
    }
    // If, say, the time TextView is absent, id still equals R.id.tv_item_interactive_message_time
    // from the step that broke out, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
