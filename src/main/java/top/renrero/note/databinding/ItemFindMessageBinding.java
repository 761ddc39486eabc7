/*
 * Holds the views for one item_find_message row: the ConstraintLayout root, a CircleImageView
 * portrait, and four text views for content, name, name-on-portrait and time. inflate feeds the
 * new tree into bind, which takes the root as it is and looks up the five children by ID. The root
 * is available both through getRoot() and as clItemFindMessage, and these are the same object.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.CircleImageView;

import top.renrero.note.R;

public final class ItemFindMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the cast root in bind rather than from an ID lookup, so it can never be missing
   * independently of the root.
   */
  @NonNull
  public final ConstraintLayout clItemFindMessage;

  @NonNull
  public final CircleImageView ivItemFindMessagePortrait;

  @NonNull
  public final TextView tvItemFindMessageContent;

  @NonNull
  public final TextView tvItemFindMessageName;

  @NonNull
  public final TextView tvItemFindMessageNameOnPortrait;

  @NonNull
  public final TextView tvItemFindMessageTime;

  private ItemFindMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemFindMessage,
      @NonNull CircleImageView ivItemFindMessagePortrait,
      @NonNull TextView tvItemFindMessageContent, @NonNull TextView tvItemFindMessageName,
      @NonNull TextView tvItemFindMessageNameOnPortrait,
      @NonNull TextView tvItemFindMessageTime) {
    this.rootView = rootView;
    this.clItemFindMessage = clItemFindMessage;
    this.ivItemFindMessagePortrait = ivItemFindMessagePortrait;
    this.tvItemFindMessageContent = tvItemFindMessageContent;
    this.tvItemFindMessageName = tvItemFindMessageName;
    this.tvItemFindMessageNameOnPortrait = tvItemFindMessageNameOnPortrait;
    this.tvItemFindMessageTime = tvItemFindMessageTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent and no attachment, so the row gets no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_find_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first. If the tree's top view is not a ConstraintLayout, a
      // ClassCastException is thrown before any child lookup, rather than the missing-view
      // NullPointerException.
      ConstraintLayout clItemFindMessage = (ConstraintLayout) rootView;

      id = R.id.iv_item_find_message_portrait;
      // Assigning to CircleImageView inserts a cast, so a view with this ID but of another type
      // throws ClassCastException instead of producing null.
      CircleImageView ivItemFindMessagePortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivItemFindMessagePortrait == null) {
        break missingId;
      }

      id = R.id.tv_item_find_message_content;
      TextView tvItemFindMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFindMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_item_find_message_name;
      TextView tvItemFindMessageName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFindMessageName == null) {
        break missingId;
      }

      id = R.id.tv_item_find_message_name_on_portrait;
      TextView tvItemFindMessageNameOnPortrait = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFindMessageNameOnPortrait == null) {
        break missingId;
      }

      id = R.id.tv_item_find_message_time;
      TextView tvItemFindMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFindMessageTime == null) {
        break missingId;
      }

      return new ItemFindMessageBinding((ConstraintLayout) rootView, clItemFindMessage,
          ivItemFindMessagePortrait, tvItemFindMessageContent, tvItemFindMessageName,
          tvItemFindMessageNameOnPortrait, tvItemFindMessageTime);
    }
    // Example: with the portrait and content present but tv_item_find_message_name absent, the
    // third check breaks and the message names that resource; the later IDs are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
