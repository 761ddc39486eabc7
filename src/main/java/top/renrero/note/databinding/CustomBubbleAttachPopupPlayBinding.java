/*
 * Binds the custom_bubble_attach_popup_play layout. It holds two mirrored sets of views, each an
 * animation image, a time text and a LinearLayout pop, one for the left and one for the right. It
 * also holds an avatar, a name text and a CardView. inflate builds the tree and passes the root to
 * bind, which requires all nine children by ID and throws at the first one missing. Both sides are
 * always bound together, so code using an instance can reach either without null checks.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

@SuppressWarnings("UnusedDeclaration")
public final class CustomBubbleAttachPopupPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView audioPlayerAnimLeft;

  @NonNull
  public final ImageView audioPlayerAnimRight;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout popLeft;

  @NonNull
  public final LinearLayout popRight;

  @NonNull
  public final TextView timeLeft;

  @NonNull
  public final TextView timeRight;

  @NonNull
  public final CardView user;

  private CustomBubbleAttachPopupPlayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView audioPlayerAnimLeft, @NonNull ImageView audioPlayerAnimRight,
      @NonNull ImageView avatar, @NonNull TextView name, @NonNull LinearLayout popLeft,
      @NonNull LinearLayout popRight, @NonNull TextView timeLeft, @NonNull TextView timeRight,
      @NonNull CardView user) {
    this.rootView = rootView;
    this.audioPlayerAnimLeft = audioPlayerAnimLeft;
    this.audioPlayerAnimRight = audioPlayerAnimRight;
    this.avatar = avatar;
    this.name = name;
    this.popLeft = popLeft;
    this.popRight = popRight;
    this.timeLeft = timeLeft;
    this.timeRight = timeRight;
    this.user = user;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBubbleAttachPopupPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBubbleAttachPopupPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_bubble_attach_popup_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBubbleAttachPopupPlayBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run: left animation, right animation, avatar, name, both pops, both times, then
    // user. If the layout lacks both time_right and user, time_right is the ID the exception
    // names.
    missingId: {
      id = R.id.audio_player_anim_left;
      ImageView audioPlayerAnimLeft = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerAnimLeft == null) {
        break missingId;
      }

      id = R.id.audio_player_anim_right;
      ImageView audioPlayerAnimRight = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerAnimRight == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pop_left;
      LinearLayout popLeft = ViewBindings.findChildViewById(rootView, id);
      if (popLeft == null) {
        break missingId;
      }

      id = R.id.pop_right;
      LinearLayout popRight = ViewBindings.findChildViewById(rootView, id);
      if (popRight == null) {
        break missingId;
      }

      id = R.id.time_left;
      TextView timeLeft = ViewBindings.findChildViewById(rootView, id);
      if (timeLeft == null) {
        break missingId;
      }

      id = R.id.time_right;
      TextView timeRight = ViewBindings.findChildViewById(rootView, id);
      if (timeRight == null) {
        break missingId;
      }

      // user is typed as a CardView, so a view with this ID of another type fails the assignment
      // with a ClassCastException, not a missing-view error.
      id = R.id.user;
      CardView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      // All nine views are non-null here; the constructor only stores them.
      return new CustomBubbleAttachPopupPlayBinding((LinearLayout) rootView, audioPlayerAnimLeft,
          audioPlayerAnimRight, avatar, name, popLeft, popRight, timeLeft, timeRight, user);
    }
    // id still holds the lookup that broke the block, so its resource name identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
