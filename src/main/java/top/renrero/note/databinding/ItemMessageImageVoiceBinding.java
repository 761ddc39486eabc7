/*
 * Binds the item_message_image_voice layout, a ConstraintLayout holding two ImageViews, the
 * LinearLayout llVoice and one TextView, to typed fields. Both inflate overloads end in bind,
 * which looks up the four children in field order. It either builds an immutable binding or throws
 * with the name of the first view it cannot find.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class ItemMessageImageVoiceBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemImageVoice;

  @NonNull
  public final ImageView ivItemImageVoicePlay;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final TextView tvItemImageVoiceTime;

  /**
   * Private; bind calls it only once every child has been found.
   */
  private ItemMessageImageVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemImageVoice, @NonNull ImageView ivItemImageVoicePlay,
      @NonNull LinearLayout llVoice, @NonNull TextView tvItemImageVoiceTime) {
    this.rootView = rootView;
    this.ivItemImageVoice = ivItemImageVoice;
    this.ivItemImageVoicePlay = ivItemImageVoicePlay;
    this.llVoice = llVoice;
    this.tvItemImageVoiceTime = tvItemImageVoiceTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageImageVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageImageVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. If attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.item_message_image_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageImageVoiceBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    missingId: {
      // id is updated before each lookup, so on a break it names the view that failed. If both
      // image views were absent, only iv_item_image_voice would be reported, since it comes first.
      id = R.id.iv_item_image_voice;
      ImageView ivItemImageVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImageVoice == null) {
        break missingId;
      }

      id = R.id.iv_item_image_voice_play;
      ImageView ivItemImageVoicePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImageVoicePlay == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.tv_item_image_voice_time;
      TextView tvItemImageVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemImageVoiceTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemMessageImageVoiceBinding((ConstraintLayout) rootView, ivItemImageVoice,
          ivItemImageVoicePlay, llVoice, tvItemImageVoiceTime);
    }
    // Converts the numeric ID into its resource name for the message, and throws rather than
    // return a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
