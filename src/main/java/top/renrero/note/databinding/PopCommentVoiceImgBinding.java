/*
 * Connects the pop_comment_voice_img layout, whose root is a ConstraintLayout, to a PhotoView, a
 * TextView and a VoiceLineView. inflate expands it without attaching, adds it to a parent if
 * asked, and hands the root to bind. bind resolves the three views by ID in order and either
 * builds an instance or throws naming the first one missing.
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

import com.qualezo.note.widget.VoiceLineView;

import io.rong.imkit.picture.photoview.PhotoView;

import top.renrero.note.R;

public final class PopCommentVoiceImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView iv;

  @NonNull
  public final TextView tvPopupVoiceCommentTime;

  @NonNull
  public final VoiceLineView voiceLine;

  /**
   * Only bind calls this, after checking each view, so the public fields are never null.
   */
  private PopCommentVoiceImgBinding(@NonNull ConstraintLayout rootView, @NonNull PhotoView iv,
      @NonNull TextView tvPopupVoiceCommentTime, @NonNull VoiceLineView voiceLine) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvPopupVoiceCommentTime = tvPopupVoiceCommentTime;
    this.voiceLine = voiceLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCommentVoiceImgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCommentVoiceImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the root itself is returned. The explicit addView
    // attaches it and fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.pop_comment_voice_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Sets id before every lookup so the break out of the labelled block leaves the failing ID in
   * it; the final cast needs a ConstraintLayout root.
   */
  @NonNull
  public static PopCommentVoiceImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      PhotoView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_popup_voice_comment_time;
      TextView tvPopupVoiceCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupVoiceCommentTime == null) {
        break missingId;
      }

      // The ID uses mixed case, so the resource name in any error message keeps the capital L.
      id = R.id.voice_Line;
      VoiceLineView voiceLine = ViewBindings.findChildViewById(rootView, id);
      if (voiceLine == null) {
        break missingId;
      }

      return new PopCommentVoiceImgBinding((ConstraintLayout) rootView, iv, tvPopupVoiceCommentTime,
          voiceLine);
    }
    // Example: iv found and tv_popup_voice_comment_time missing gives id equal to
    // R.id.tv_popup_voice_comment_time, and voice_Line is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
