/*
 * Inflates activity_write_reply, or wraps a tree already built from it, and exposes its
 * ConstraintLayout root with five children: a LayoutColorMenuReply, a LayoutTitleActivity, a
 * PenView, a ScrollDrawView and a WriteReplyTimeView. Either inflate overload passes the new root
 * to bind, which searches the five IDs in field order. bind stops at the first missing one with a
 * NullPointerException naming it, and otherwise hands all five to the private constructor.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.surfaceview.PenView;
import com.qualezo.note.surfaceview.ScrollDrawView;
import com.qualezo.note.widget.LayoutColorMenuReply;
import com.qualezo.note.widget.LayoutTitleActivity;
import com.qualezo.note.widget.WriteReplyTimeView;

import top.renrero.note.R;

public final class ActivityWriteReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other fields, set once in the constructor and never null once bind has returned.
   */
  @NonNull
  public final LayoutColorMenuReply layoutColorReply;

  @NonNull
  public final LayoutTitleActivity layoutTitleWriteReply;

  @NonNull
  public final PenView penViewWriteReply;

  @NonNull
  public final ScrollDrawView scrollLayout;

  @NonNull
  public final WriteReplyTimeView timeView;

  private ActivityWriteReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutColorMenuReply layoutColorReply,
      @NonNull LayoutTitleActivity layoutTitleWriteReply, @NonNull PenView penViewWriteReply,
      @NonNull ScrollDrawView scrollLayout, @NonNull WriteReplyTimeView timeView) {
    this.rootView = rootView;
    this.layoutColorReply = layoutColorReply;
    this.layoutTitleWriteReply = layoutTitleWriteReply;
    this.penViewWriteReply = penViewWriteReply;
    this.scrollLayout = scrollLayout;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the return value for bind; when
    // attachToParent is true the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_write_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view holding these five IDs beneath it. If, for example, only time_view is
   * absent, all four earlier lookups succeed, id ends as R.id.time_view, and the message names
   * that resource.
   */
  @NonNull
  public static ActivityWriteReplyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_color_reply;
      LayoutColorMenuReply layoutColorReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutColorReply == null) {
        break missingId;
      }

      id = R.id.layout_title_write_reply;
      LayoutTitleActivity layoutTitleWriteReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleWriteReply == null) {
        break missingId;
      }

      id = R.id.pen_view_write_reply;
      PenView penViewWriteReply = ViewBindings.findChildViewById(rootView, id);
      if (penViewWriteReply == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      ScrollDrawView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.time_view;
      WriteReplyTimeView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // Root must be a ConstraintLayout here or the cast throws ClassCastException.
      return new ActivityWriteReplyBinding((ConstraintLayout) rootView, layoutColorReply,
          layoutTitleWriteReply, penViewWriteReply, scrollLayout, timeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
