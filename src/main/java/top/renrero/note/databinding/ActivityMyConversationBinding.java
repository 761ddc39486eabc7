/*
 * Binds the activity_my_conversation layout, whose root is a MyConstraintLayout, exposing a
 * FrameLayout, a WriteRotateView, two ImageViews, a title bar and a PenView. An instance is
 * obtained either through inflate, which leads to bind, or through bind directly. bind tries six
 * ids in a fixed order and stops at the first absent one. Because getRoot returns the
 * MyConstraintLayout type rather than plain View, callers can use that class's own members without
 * casting.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.surfaceview.PenView;
import com.qualezo.note.widget.LayoutTitleActivity;
import com.qualezo.note.widget.MyConstraintLayout;
import com.qualezo.note.widget.WriteRotateView;

import top.renrero.note.R;

public final class ActivityMyConversationBinding implements ViewBinding {
  @NonNull
  private final MyConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final WriteRotateView ivWriteCircle;

  @NonNull
  public final ImageView ivWritePen;

  @NonNull
  public final ImageView ivWriteReset;

  @NonNull
  public final LayoutTitleActivity layoutTitleMyConversation;

  @NonNull
  public final PenView penViewConversation;

  /**
   * Private, so the only way in is through bind, which guarantees none of the six views passed
   * here is null.
   */
  private ActivityMyConversationBinding(@NonNull MyConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull WriteRotateView ivWriteCircle,
      @NonNull ImageView ivWritePen, @NonNull ImageView ivWriteReset,
      @NonNull LayoutTitleActivity layoutTitleMyConversation,
      @NonNull PenView penViewConversation) {
    this.rootView = rootView;
    this.container = container;
    this.ivWriteCircle = ivWriteCircle;
    this.ivWritePen = ivWritePen;
    this.ivWriteReset = ivWriteReset;
    this.layoutTitleMyConversation = layoutTitleMyConversation;
    this.penViewConversation = penViewConversation;
  }

  @Override
  @NonNull
  public MyConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_conversation, parent, false);
    // Adding the child after inflation, rather than letting the inflater attach it, keeps root
    // pointing at the layout's top view, which bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyConversationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if iv_write_pen and pen_view_conversation are both missing, the container and
      // iv_write_circle checks pass. The block then breaks at iv_write_pen, and that is the id
      // reported.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_write_circle;
      WriteRotateView ivWriteCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivWriteCircle == null) {
        break missingId;
      }

      id = R.id.iv_write_pen;
      ImageView ivWritePen = ViewBindings.findChildViewById(rootView, id);
      if (ivWritePen == null) {
        break missingId;
      }

      id = R.id.iv_write_reset;
      ImageView ivWriteReset = ViewBindings.findChildViewById(rootView, id);
      if (ivWriteReset == null) {
        break missingId;
      }

      id = R.id.layout_title_my_conversation;
      LayoutTitleActivity layoutTitleMyConversation = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleMyConversation == null) {
        break missingId;
      }

      id = R.id.pen_view_conversation;
      PenView penViewConversation = ViewBindings.findChildViewById(rootView, id);
      if (penViewConversation == null) {
        break missingId;
      }

      // The cast to MyConstraintLayout requires that rootView be this layout's top view; a
      // different root type throws ClassCastException here.
      return new ActivityMyConversationBinding((MyConstraintLayout) rootView, container,
          ivWriteCircle, ivWritePen, ivWriteReset, layoutTitleMyConversation, penViewConversation);
    }
    // Reached only through a break, and each break follows an assignment, so id always holds a
    // looked-up value when read here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
