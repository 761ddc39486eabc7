/*
 * Binds the activity_team_code layout, holding the root ConstraintLayout, one LayoutTitleActivity
 * and four TextViews. Both inflate overloads delegate to bind, which fetches the five children by
 * ID. It returns a new holder only when every child is present, and otherwise throws with the name
 * of the first one missing.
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

import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

public final class ActivityTeamCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind fills this field from R.id.layout_title_add_team_member, so the field name follows that
   * ID rather than the layout file's name.
   */
  @NonNull
  public final LayoutTitleActivity layoutTitleAddTeamMember;

  @NonNull
  public final TextView tvTeamCode;

  @NonNull
  public final TextView tvTeamCodeCopy;

  @NonNull
  public final TextView tvTeamCodeShared;

  @NonNull
  public final TextView tvTeamCodeTime;

  private ActivityTeamCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleActivity layoutTitleAddTeamMember, @NonNull TextView tvTeamCode,
      @NonNull TextView tvTeamCodeCopy, @NonNull TextView tvTeamCodeShared,
      @NonNull TextView tvTeamCodeTime) {
    this.rootView = rootView;
    this.layoutTitleAddTeamMember = layoutTitleAddTeamMember;
    this.tvTeamCode = tvTeamCode;
    this.tvTeamCodeCopy = tvTeamCodeCopy;
    this.tvTeamCodeShared = tvTeamCodeShared;
    this.tvTeamCodeTime = tvTeamCodeTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no container LayoutParams and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent fails at parent.addView, so callers that
   * attach must supply the container.
   */
  @NonNull
  public static ActivityTeamCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the returned view is the layout root that bind
    // inspects. Attaching, when requested, happens in the next step.
    View root = inflater.inflate(R.layout.activity_team_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The first null result breaks out of this block with id set to that view's ID. For example,
    // if tv_team_code_copy is absent, id equals R.id.tv_team_code_copy, and tv_team_code_shared
    // and tv_team_code_time are never looked up.
    missingId: {
      id = R.id.layout_title_add_team_member;
      LayoutTitleActivity layoutTitleAddTeamMember = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleAddTeamMember == null) {
        break missingId;
      }

      id = R.id.tv_team_code;
      TextView tvTeamCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamCode == null) {
        break missingId;
      }

      id = R.id.tv_team_code_copy;
      TextView tvTeamCodeCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamCodeCopy == null) {
        break missingId;
      }

      id = R.id.tv_team_code_shared;
      TextView tvTeamCodeShared = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamCodeShared == null) {
        break missingId;
      }

      id = R.id.tv_team_code_time;
      TextView tvTeamCodeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamCodeTime == null) {
        break missingId;
      }

      // Reached only after all five children are non-null. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityTeamCodeBinding((ConstraintLayout) rootView, layoutTitleAddTeamMember,
          tvTeamCode, tvTeamCodeCopy, tvTeamCodeShared, tvTeamCodeTime);
    }
    // The resource name, not the bare integer, goes into the message so that a missing view can be
    // traced to its layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
