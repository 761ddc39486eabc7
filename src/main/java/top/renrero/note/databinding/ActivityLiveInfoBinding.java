/*
 * Binds the eleven required children of the activity_live_info layout to final fields. Among them
 * are a LiveControlVideo view and a nested ConstraintLayout. inflate creates the tree from the
 * layout and hands its root to bind. bind resolves the children in field order, then either builds
 * the binding or throws, naming the first id it could not find. getRoot returns the
 * ConstraintLayout root that bind cast from its argument.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.video.LiveControlVideo;

import top.renrero.note.R;

public final class ActivityLiveInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LiveControlVideo layoutVideo;

  /**
   * A nested ConstraintLayout found under the id lecturer. It is a descendant of the root and a
   * different object from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout lecturer;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLecturer;

  @NonNull
  public final TextView tvLecturerDesc;

  @NonNull
  public final TextView tvLecturerName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStatePrefix;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order must match the call in bind. Eight parameters are TextViews, so a swap would
   * compile yet bind the wrong views.
   */
  private ActivityLiveInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveControlVideo layoutVideo, @NonNull ConstraintLayout lecturer,
      @NonNull LinearLayout llTitle, @NonNull TextView tvDate, @NonNull TextView tvDesc,
      @NonNull TextView tvLecturer, @NonNull TextView tvLecturerDesc,
      @NonNull TextView tvLecturerName, @NonNull TextView tvState, @NonNull TextView tvStatePrefix,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutVideo = layoutVideo;
    this.lecturer = lecturer;
    this.llTitle = llTitle;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvLecturer = tvLecturer;
    this.tvLecturerDesc = tvLecturerDesc;
    this.tvLecturerName = tvLecturerName;
    this.tvState = tvState;
    this.tvStatePrefix = tvStatePrefix;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the root is neither attached nor given layout
    // parameters by one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that attaching happens only through the explicit addView below. That
    // addView call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_live_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts rootView to ConstraintLayout once all eleven lookups succeed; any other root type throws
   * a ClassCastException.
   */
  @NonNull
  public static ActivityLiveInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break leaves the block with id set to the lookup that failed. The return is reached only
    // when all eleven succeed.
    missingId: {
      id = R.id.layout_video;
      // findChildViewById returns null rather than throwing when no child has the id, which is why
      // each lookup has its own null check.
      LiveControlVideo layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.lecturer;
      ConstraintLayout lecturer = ViewBindings.findChildViewById(rootView, id);
      if (lecturer == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_lecturer;
      TextView tvLecturer = ViewBindings.findChildViewById(rootView, id);
      if (tvLecturer == null) {
        break missingId;
      }

      id = R.id.tv_lecturer_desc;
      TextView tvLecturerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLecturerDesc == null) {
        break missingId;
      }

      id = R.id.tv_lecturer_name;
      TextView tvLecturerName = ViewBindings.findChildViewById(rootView, id);
      if (tvLecturerName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_state_prefix;
      TextView tvStatePrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvStatePrefix == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityLiveInfoBinding((ConstraintLayout) rootView, layoutVideo, lecturer,
          llTitle, tvDate, tvDesc, tvLecturer, tvLecturerDesc, tvLecturerName, tvState,
          tvStatePrefix, tvTitle);
    }
    // Example: if only tv_state_prefix is absent, nine lookups pass and the tenth breaks. The
    // message then names that id as package:id/tv_state_prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
