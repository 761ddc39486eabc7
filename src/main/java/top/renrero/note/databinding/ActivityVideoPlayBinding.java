/*
 * Binds the activity_video_play layout, whose root view is itself the StandardGSYVideoPlayer. No
 * child lookup is needed: bind only checks and casts the root, and both fields end up on that one
 * object.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import top.renrero.note.R;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final StandardGSYVideoPlayer rootView;

  /**
   * Refers to the same object as rootView, so getRoot() and videoView are interchangeable.
   */
  @NonNull
  public final StandardGSYVideoPlayer videoView;

  private ActivityVideoPlayBinding(@NonNull StandardGSYVideoPlayer rootView,
      @NonNull StandardGSYVideoPlayer videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public StandardGSYVideoPlayer getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // Gives an explicit NullPointerException naming rootView when a caller passes null despite the
    // annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view did not come from a layout whose root is this player
    // type.
    StandardGSYVideoPlayer videoView = (StandardGSYVideoPlayer) rootView;

    return new ActivityVideoPlayBinding((StandardGSYVideoPlayer) rootView, videoView);
  }
}
