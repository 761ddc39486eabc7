/*
 * Wraps the popup voice comment layout and exposes its root ConstraintLayout and seven child views
 * as final fields. Both inflate overloads end in bind, which looks up each child by resource ID in
 * a fixed order. It builds an instance only when every lookup succeeds, so a caller gets either a
 * fully populated binding or a NullPointerException naming the first absent ID.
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

import com.qualezo.note.widget.VoiceLineView;

import top.renrero.note.R;

public final class PopupVoiceCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPopupVoiceCommentDelete;

  @NonNull
  public final ImageView ivPopupVoiceCommentFinish;

  @NonNull
  public final ImageView ivPopupVoiceCommentPlay;

  @NonNull
  public final ImageView ivPopupVoiceCommentStart;

  @NonNull
  public final TextView tvPopupVoiceCommentTime;

  @NonNull
  public final TextView tvPopupVoiceCommentTitle;

  @NonNull
  public final VoiceLineView voiceLine;

  private PopupVoiceCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPopupVoiceCommentDelete, @NonNull ImageView ivPopupVoiceCommentFinish,
      @NonNull ImageView ivPopupVoiceCommentPlay, @NonNull ImageView ivPopupVoiceCommentStart,
      @NonNull TextView tvPopupVoiceCommentTime, @NonNull TextView tvPopupVoiceCommentTitle,
      @NonNull VoiceLineView voiceLine) {
    this.rootView = rootView;
    this.ivPopupVoiceCommentDelete = ivPopupVoiceCommentDelete;
    this.ivPopupVoiceCommentFinish = ivPopupVoiceCommentFinish;
    this.ivPopupVoiceCommentPlay = ivPopupVoiceCommentPlay;
    this.ivPopupVoiceCommentStart = ivPopupVoiceCommentStart;
    this.tvPopupVoiceCommentTime = tvPopupVoiceCommentTime;
    this.tvPopupVoiceCommentTitle = tvPopupVoiceCommentTitle;
    this.voiceLine = voiceLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, so this is the view a caller places in a
    // window or popup.
    return rootView;
  }

  @NonNull
  public static PopupVoiceCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container to take layout params from and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVoiceCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can be resolved against it.
    // Attachment is left to the explicit addView below, so attachToParent true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.popup_voice_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVoiceCommentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when the block is left early it still holds the ID
    // of the view that was not found. For example, if the time TextView is absent, the message
    // names tv_popup_voice_comment_time, and the title and voice line lookups never run.
    missingId: {
      id = R.id.iv_popup_voice_comment_delete;
      ImageView ivPopupVoiceCommentDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupVoiceCommentDelete == null) {
        break missingId;
      }

      id = R.id.iv_popup_voice_comment_finish;
      ImageView ivPopupVoiceCommentFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupVoiceCommentFinish == null) {
        break missingId;
      }

      id = R.id.iv_popup_voice_comment_play;
      ImageView ivPopupVoiceCommentPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupVoiceCommentPlay == null) {
        break missingId;
      }

      id = R.id.iv_popup_voice_comment_start;
      ImageView ivPopupVoiceCommentStart = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupVoiceCommentStart == null) {
        break missingId;
      }

      id = R.id.tv_popup_voice_comment_time;
      TextView tvPopupVoiceCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupVoiceCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_popup_voice_comment_title;
      TextView tvPopupVoiceCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupVoiceCommentTitle == null) {
        break missingId;
      }

      id = R.id.voice_Line;
      VoiceLineView voiceLine = ViewBindings.findChildViewById(rootView, id);
      if (voiceLine == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Any other root type
      // throws ClassCastException here, even after all children were found.
      return new PopupVoiceCommentBinding((ConstraintLayout) rootView, ivPopupVoiceCommentDelete,
          ivPopupVoiceCommentFinish, ivPopupVoiceCommentPlay, ivPopupVoiceCommentStart,
          tvPopupVoiceCommentTime, tvPopupVoiceCommentTitle, voiceLine);
    }
    // Reached only by leaving the labeled block, and the resource name turns the numeric ID into a
    // readable package:type/name string for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
