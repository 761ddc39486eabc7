/*
 * Binds the activity_select_remind layout, whose LinearLayout root holds a RecyclerView and a
 * TextView reachable through the two public fields. The inflate overloads delegate to bind. bind
 * requires both IDs and throws a NullPointerException naming the first absent one.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class ActivitySelectRemindBinding implements ViewBinding {
  /**
   * Unlike most of these bindings, the root is a LinearLayout, and getRoot returns that type; bind
   * casts to it, so a different root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcMember;

  @NonNull
  public final TextView tvLayoutTitleBack;

  private ActivitySelectRemindBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcMember, @NonNull TextView tvLayoutTitleBack) {
    this.rootView = rootView;
    this.rcMember = rcMember;
    this.tvLayoutTitleBack = tvLayoutTitleBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the returned root is detached and the caller must add it; with
    // true it is added to parent before binding.
    View root = inflater.inflate(R.layout.activity_select_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectRemindBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // rc_member is checked before tv_layout_title_back; id keeps whichever ID was being searched
      // when the break happened.
      id = R.id.rc_member;
      RecyclerView rcMember = ViewBindings.findChildViewById(rootView, id);
      if (rcMember == null) {
        break missingId;
      }

      id = R.id.tv_layout_title_back;
      TextView tvLayoutTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutTitleBack == null) {
        break missingId;
      }

      return new ActivitySelectRemindBinding((LinearLayout) rootView, rcMember, tvLayoutTitleBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
