/*
 * Connects the live_custom_control_view layout to typed references to its views. inflate expands
 * the layout without attaching it, adds it to a parent if asked, and passes the root to bind. bind
 * finds nine required views below that root by ID and either builds an instance that holds them or
 * throws. After that the instance only holds final references and returns the root as a
 * RelativeLayout; it does no further lookups.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import moe.codeest.enviews.ENDownloadView;

import top.renrero.note.R;

public final class LiveCustomControlViewBinding implements ViewBinding {
  /**
   * Private, so callers reach the root through getRoot, which returns it as a RelativeLayout
   * rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final LinearLayout hint;

  @NonNull
  public final ImageView hintImg;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RelativeLayout layoutClose;

  @NonNull
  public final RelativeLayout layoutSwitch;

  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final LinearLayout viewTop;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor itself checks nothing.
   */
  private LiveCustomControlViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fullscreen, @NonNull LinearLayout hint, @NonNull ImageView hintImg,
      @NonNull TextView hintText, @NonNull RelativeLayout layoutClose,
      @NonNull RelativeLayout layoutSwitch, @NonNull ENDownloadView loading,
      @NonNull FrameLayout surfaceContainer, @NonNull LinearLayout viewTop) {
    this.rootView = rootView;
    this.fullscreen = fullscreen;
    this.hint = hint;
    this.hintImg = hintImg;
    this.hintText = hintText;
    this.layoutClose = layoutClose;
    this.layoutSwitch = layoutSwitch;
    this.loading = loading;
    this.surfaceContainer = surfaceContainer;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCustomControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCustomControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so the parent only supplies layout parameters
    // and the returned view is the layout root that bind needs. The addView below then does the
    // attaching. If attachToParent is true and parent is null, it throws a NullPointerException
    // there.
    View root = inflater.inflate(R.layout.live_custom_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view in field order and sets id before every lookup. On a break out of the
   * labelled block, id still names the first view that was missing. If all nine are found, the
   * root is cast to RelativeLayout, which throws ClassCastException for any other root type.
   */
  @NonNull
  public static LiveCustomControlViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.hint;
      LinearLayout hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.hint_img;
      ImageView hintImg = ViewBindings.findChildViewById(rootView, id);
      if (hintImg == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.layout_close;
      RelativeLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layout_switch;
      RelativeLayout layoutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitch == null) {
        break missingId;
      }

      id = R.id.loading;
      ENDownloadView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.view_top;
      LinearLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new LiveCustomControlViewBinding((RelativeLayout) rootView, fullscreen, hint, hintImg,
          hintText, layoutClose, layoutSwitch, loading, surfaceContainer, viewTop);
    }
    // Example: fullscreen and hint are found but hint_img is not. Then id equals R.id.hint_img,
    // getResourceName gives a name of the form package:id/hint_img, and the views after it are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
