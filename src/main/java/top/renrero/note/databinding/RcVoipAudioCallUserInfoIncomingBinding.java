/*
 * Holds typed references to the views of the rc_voip_audio_call_user_info_incoming layout, which
 * is rooted at a RelativeLayout. Both inflate overloads pass the inflated root to bind. bind
 * resolves seven child ids in a fixed order and constructs the binding only if every one is
 * present. A missing id ends the lookup early and raises a NullPointerException naming that
 * resource, so a returned binding never holds a null field.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class RcVoipAudioCallUserInfoIncomingBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; unlike the fields below, it is not found by id but is the
   * view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcomingBackgroud;

  @NonNull
  public final ImageView ivLargePreviewMask;

  @NonNull
  public final ImageView rcVoipCallMinimize;

  @NonNull
  public final TextView rcVoipCallRemindInfo;

  @NonNull
  public final TextView rcVoipUserName;

  @NonNull
  public final ImageView rcVoipUserPortrait;

  @NonNull
  public final TextView tvSetupTime;

  /**
   * Private so that the only path to an instance is bind, after each argument has been checked for
   * null.
   */
  private RcVoipAudioCallUserInfoIncomingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcomingBackgroud, @NonNull ImageView ivLargePreviewMask,
      @NonNull ImageView rcVoipCallMinimize, @NonNull TextView rcVoipCallRemindInfo,
      @NonNull TextView rcVoipUserName, @NonNull ImageView rcVoipUserPortrait,
      @NonNull TextView tvSetupTime) {
    this.rootView = rootView;
    this.ivIcomingBackgroud = ivIcomingBackgroud;
    this.ivLargePreviewMask = ivLargePreviewMask;
    this.rcVoipCallMinimize = rcVoipCallMinimize;
    this.rcVoipCallRemindInfo = rcVoipCallRemindInfo;
    this.rcVoipUserName = rcVoipUserName;
    this.rcVoipUserPortrait = rcVoipUserPortrait;
    this.tvSetupTime = tvSetupTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcVoipAudioCallUserInfoIncomingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params built for a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcVoipAudioCallUserInfoIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_voip_audio_call_user_info_incoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcVoipAudioCallUserInfoIncomingBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that the failing id survives the break and can be
    // reported.
    int id;
    missingId: {
      id = R.id.iv_icoming_backgroud;
      ImageView ivIcomingBackgroud = ViewBindings.findChildViewById(rootView, id);
      if (ivIcomingBackgroud == null) {
        break missingId;
      }

      // R.id field names match resource names exactly, so this mixed-case id must stay in step
      // with the layout.
      id = R.id.iv_large_preview_Mask;
      ImageView ivLargePreviewMask = ViewBindings.findChildViewById(rootView, id);
      if (ivLargePreviewMask == null) {
        break missingId;
      }

      id = R.id.rc_voip_call_minimize;
      ImageView rcVoipCallMinimize = ViewBindings.findChildViewById(rootView, id);
      if (rcVoipCallMinimize == null) {
        break missingId;
      }

      id = R.id.rc_voip_call_remind_info;
      TextView rcVoipCallRemindInfo = ViewBindings.findChildViewById(rootView, id);
      if (rcVoipCallRemindInfo == null) {
        break missingId;
      }

      id = R.id.rc_voip_user_name;
      TextView rcVoipUserName = ViewBindings.findChildViewById(rootView, id);
      if (rcVoipUserName == null) {
        break missingId;
      }

      id = R.id.rc_voip_user_portrait;
      ImageView rcVoipUserPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rcVoipUserPortrait == null) {
        break missingId;
      }

      id = R.id.tv_setupTime;
      TextView tvSetupTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupTime == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a RelativeLayout
      // surfaces as a ClassCastException, not as a missing id.
      return new RcVoipAudioCallUserInfoIncomingBinding((RelativeLayout) rootView, ivIcomingBackgroud,
          ivLargePreviewMask, rcVoipCallMinimize, rcVoipCallRemindInfo, rcVoipUserName,
          rcVoipUserPortrait, tvSetupTime);
    }
    // Example: if the first three ids resolve but rc_voip_call_remind_info does not, id still
    // holds that value and the message ends with its resource name; later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
