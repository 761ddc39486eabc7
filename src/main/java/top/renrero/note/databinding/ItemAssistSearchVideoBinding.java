/*
 * Wraps a video item whose FixedConstraintLayout root holds a single SampleCoverVideo player,
 * found by id in bind and kept as a final field. Callers either inflate a fresh tree or bind one
 * they already have; both routes return the same kind of holder.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.FixedConstraintLayout;
import com.qualezo.note.widget.video.SampleCoverVideo;

import top.renrero.note.R;

public final class ItemAssistSearchVideoBinding implements ViewBinding {
  @NonNull
  private final FixedConstraintLayout rootView;

  @NonNull
  public final SampleCoverVideo player;

  private ItemAssistSearchVideoBinding(@NonNull FixedConstraintLayout rootView,
      @NonNull SampleCoverVideo player) {
    this.rootView = rootView;
    this.player = player;
  }

  @Override
  @NonNull
  public FixedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistSearchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attach, so the player
    // tree is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistSearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_assist_search_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssistSearchVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.player;
      SampleCoverVideo player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      return new ItemAssistSearchVideoBinding((FixedConstraintLayout) rootView, player);
    }
    // getResourceName turns the numeric id into its resource name for the message; for an id the
    // Resources cannot resolve, it throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
