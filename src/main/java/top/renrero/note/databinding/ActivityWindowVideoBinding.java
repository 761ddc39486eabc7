/*
 * Inflates activity_window_video, or wraps a tree already built from it, and exposes its
 * MyConstraintLayout root with four children: a LayoutPlayDraw, a LayoutTitleActivity, a PenView
 * and a ScrollDrawView. inflate hands the fresh root to bind, which finds the four by ID in a
 * fixed order and constructs the instance only when all exist. The first absent view ends bind
 * with a NullPointerException carrying its resource name.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.surfaceview.PenView;
import com.qualezo.note.surfaceview.ScrollDrawView;
import com.qualezo.note.widget.LayoutPlayDraw;
import com.qualezo.note.widget.LayoutTitleActivity;
import com.qualezo.note.widget.MyConstraintLayout;

import top.renrero.note.R;

public final class ActivityWindowVideoBinding implements ViewBinding {
  /**
   * Typed as MyConstraintLayout so getRoot returns that subclass; the cast in bind is what
   * enforces this type.
   */
  @NonNull
  private final MyConstraintLayout rootView;

  @NonNull
  public final LayoutPlayDraw layoutPlayDrawWindowVideo;

  @NonNull
  public final LayoutTitleActivity layoutTitleWindowVideo;

  @NonNull
  public final PenView penViewWindowVideo;

  @NonNull
  public final ScrollDrawView scrollLayout;

  private ActivityWindowVideoBinding(@NonNull MyConstraintLayout rootView,
      @NonNull LayoutPlayDraw layoutPlayDrawWindowVideo,
      @NonNull LayoutTitleActivity layoutTitleWindowVideo, @NonNull PenView penViewWindowVideo,
      @NonNull ScrollDrawView scrollLayout) {
    this.rootView = rootView;
    this.layoutPlayDrawWindowVideo = layoutPlayDrawWindowVideo;
    this.layoutTitleWindowVideo = layoutTitleWindowVideo;
    this.penViewWindowVideo = penViewWindowVideo;
    this.scrollLayout = scrollLayout;
  }

  @Override
  @NonNull
  public MyConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWindowVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWindowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the layout root itself; a given parent still shapes
    // the root's LayoutParams, and attachToParent true needs that parent to be non-null.
    View root = inflater.inflate(R.layout.activity_window_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWindowVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_play_draw_window_video;
      LayoutPlayDraw layoutPlayDrawWindowVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayDrawWindowVideo == null) {
        break missingId;
      }

      id = R.id.layout_title_window_video;
      LayoutTitleActivity layoutTitleWindowVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleWindowVideo == null) {
        break missingId;
      }

      id = R.id.pen_view_window_video;
      PenView penViewWindowVideo = ViewBindings.findChildViewById(rootView, id);
      if (penViewWindowVideo == null) {
        break missingId;
      }

      // The same scroll_layout ID is also looked up by the work-image-detail and write-reply
      // bindings; each lookup searches only below the rootView passed in.
      id = R.id.scroll_layout;
      ScrollDrawView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; a root that is not a
      // MyConstraintLayout throws ClassCastException here.
      return new ActivityWindowVideoBinding((MyConstraintLayout) rootView,
          layoutPlayDrawWindowVideo, layoutTitleWindowVideo, penViewWindowVideo, scrollLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
