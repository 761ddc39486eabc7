/*
 * Binds the rc_voip_ac_muti_audio layout, whose root LinearLayout is itself the rcVoipContainer
 * view. inflate loads the layout and passes the root to bind, which rejects null and casts it
 * without looking up any child ids.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import top.renrero.note.R;

public final class RcVoipAcMutiAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rcVoipContainer;

  private RcVoipAcMutiAudioBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rcVoipContainer) {
    this.rootView = rootView;
    this.rcVoipContainer = rcVoipContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcVoipAcMutiAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcVoipAcMutiAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added to parent separately
    // below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.rc_voip_ac_muti_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcVoipAcMutiAudioBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root, so rcVoipContainer and getRoot() are interchangeable; a root of
    // another type fails this cast with ClassCastException.
    LinearLayout rcVoipContainer = (LinearLayout) rootView;

    return new RcVoipAcMutiAudioBinding((LinearLayout) rootView, rcVoipContainer);
  }
}
