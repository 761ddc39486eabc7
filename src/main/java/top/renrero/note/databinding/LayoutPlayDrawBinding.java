/*
 * Binds the layout_play_draw layout, a ConstraintLayout root holding three ImageViews and one
 * SeekBar, to typed fields. Both inflate variants inflate the layout without attaching, optionally
 * add it to the parent, and hand the root to bind. bind resolves the four children in declaration
 * order and throws on the first one it cannot find.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class LayoutPlayDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIvPlayDrawClose;

  @NonNull
  public final ImageView ivIvPlayDrawPlay;

  @NonNull
  public final ImageView ivPlayDrawBg;

  /**
   * Typed as SeekBar, so the view with id pb_window_video must be a SeekBar or subclass; any other
   * type causes a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final SeekBar pbWindowVideo;

  private LayoutPlayDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIvPlayDrawClose, @NonNull ImageView ivIvPlayDrawPlay,
      @NonNull ImageView ivPlayDrawBg, @NonNull SeekBar pbWindowVideo) {
    this.rootView = rootView;
    this.ivIvPlayDrawClose = ivIvPlayDrawClose;
    this.ivIvPlayDrawPlay = ivIvPlayDrawPlay;
    this.ivPlayDrawBg = ivPlayDrawBg;
    this.pbWindowVideo = pbWindowVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; with attachToParent true and a null parent,
    // the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_play_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayDrawBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the return to the shared error path, with id left
    // at the value that failed.
    missingId: {
      id = R.id.iv_iv_play_draw_close;
      ImageView ivIvPlayDrawClose = ViewBindings.findChildViewById(rootView, id);
      if (ivIvPlayDrawClose == null) {
        break missingId;
      }

      id = R.id.iv_iv_play_draw_play;
      ImageView ivIvPlayDrawPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivIvPlayDrawPlay == null) {
        break missingId;
      }

      id = R.id.iv_play_draw_bg;
      ImageView ivPlayDrawBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayDrawBg == null) {
        break missingId;
      }

      id = R.id.pb_window_video;
      SeekBar pbWindowVideo = ViewBindings.findChildViewById(rootView, id);
      if (pbWindowVideo == null) {
        break missingId;
      }

      // Only reached when all four lookups returned views; the root cast fails if the layout's
      // root is not a ConstraintLayout.
      return new LayoutPlayDrawBinding((ConstraintLayout) rootView, ivIvPlayDrawClose,
          ivIvPlayDrawPlay, ivPlayDrawBg, pbWindowVideo);
    }
    // Translates the numeric id into its resource name, so the exception identifies, for instance,
    // iv_play_draw_bg when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
