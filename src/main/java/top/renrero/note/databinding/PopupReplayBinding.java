/*
 * Binds the popup_replay layout, whose root is a LinearLayout, to an ImageView for start, a
 * ProgressBar, and TextViews for current time, speed and total time. The inflate overloads build
 * the tree and pass it to bind. bind finds all five children in order before calling the private
 * constructor, and throws on the first one missing.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class PopupReplayBinding implements ViewBinding {
  /**
   * getRoot returns this LinearLayout, the same view bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReplayStart;

  @NonNull
  public final ProgressBar pbReplay;

  @NonNull
  public final TextView tvReplayCurrentTime;

  @NonNull
  public final TextView tvReplaySpeed;

  @NonNull
  public final TextView tvReplayTotalTime;

  private PopupReplayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReplayStart,
      @NonNull ProgressBar pbReplay, @NonNull TextView tvReplayCurrentTime,
      @NonNull TextView tvReplaySpeed, @NonNull TextView tvReplayTotalTime) {
    this.rootView = rootView;
    this.ivReplayStart = ivReplayStart;
    this.pbReplay = pbReplay;
    this.tvReplayCurrentTime = tvReplayCurrentTime;
    this.tvReplaySpeed = tvReplaySpeed;
    this.tvReplayTotalTime = tvReplayTotalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupReplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflater attach stays false, so root is the layout's top view. parent contributes layout
    // parameters only, and it must be non-null if attachToParent asks for addView.
    View root = inflater.inflate(R.layout.popup_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupReplayBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Example: with the start image and progress bar present but tv_replay_current_time absent,
    // the third check breaks and id holds R.id.tv_replay_current_time.
    missingId: {
      id = R.id.iv_replay_start;
      ImageView ivReplayStart = ViewBindings.findChildViewById(rootView, id);
      if (ivReplayStart == null) {
        break missingId;
      }

      id = R.id.pb_replay;
      ProgressBar pbReplay = ViewBindings.findChildViewById(rootView, id);
      if (pbReplay == null) {
        break missingId;
      }

      id = R.id.tv_replay_current_time;
      TextView tvReplayCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplayCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_replay_speed;
      TextView tvReplaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvReplaySpeed == null) {
        break missingId;
      }

      id = R.id.tv_replay_total_time;
      TextView tvReplayTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplayTotalTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, else it throws ClassCastException.
      return new PopupReplayBinding((LinearLayout) rootView, ivReplayStart, pbReplay,
          tvReplayCurrentTime, tvReplaySpeed, tvReplayTotalTime);
    }
    // getResourceName gives the readable name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
