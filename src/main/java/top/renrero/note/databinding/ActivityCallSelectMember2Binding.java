/*
 * Binds the views of the activity_call_select_member2 layout to typed final fields, so callers can
 * reach them without doing their own lookups. Both inflate overloads inflate the layout and pass
 * the new tree to bind. Callers that already hold an inflated tree call bind directly. bind finds
 * each required child by id in a fixed order, casts the root and builds the only instance. If a
 * child is missing, bind throws instead of returning a partly filled binding.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class ActivityCallSelectMember2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView calkitListViewSelectMember;

  @NonNull
  public final TextView callkitBtnOk;

  @NonNull
  public final TextView callkitConferenceSelectedNumber;

  /**
   * This is the same object as the root. bind fills it by casting rootView rather than by
   * searching children, so this field and getRoot() always return one LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutConferenceCallSelect;

  private ActivityCallSelectMember2Binding(@NonNull LinearLayout rootView,
      @NonNull ListView calkitListViewSelectMember, @NonNull TextView callkitBtnOk,
      @NonNull TextView callkitConferenceSelectedNumber,
      @NonNull LinearLayout layoutConferenceCallSelect) {
    this.rootView = rootView;
    this.calkitListViewSelectMember = calkitListViewSelectMember;
    this.callkitBtnOk = callkitBtnOk;
    this.callkitConferenceSelectedNumber = callkitConferenceSelectedNumber;
    this.layoutConferenceCallSelect = layoutConferenceCallSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallSelectMember2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallSelectMember2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. parent is passed only so the inflater can build the root's layout
    // params from it. A non-null parent with attachToParent false therefore gives a detached root
    // that carries that parent's layout params.
    View root = inflater.inflate(R.layout.activity_call_select_member2, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallSelectMember2Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // findChildViewById searches only the root's descendants, never the root itself. A required
      // id placed on the root would therefore be reported as missing.
      id = R.id.calkit_list_view_select_member;
      ListView calkitListViewSelectMember = ViewBindings.findChildViewById(rootView, id);
      if (calkitListViewSelectMember == null) {
        break missingId;
      }

      id = R.id.callkit_btn_ok;
      TextView callkitBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (callkitBtnOk == null) {
        break missingId;
      }

      id = R.id.callkit_conference_selected_number;
      TextView callkitConferenceSelectedNumber = ViewBindings.findChildViewById(rootView, id);
      if (callkitConferenceSelectedNumber == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by search. A layout whose root is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout layoutConferenceCallSelect = (LinearLayout) rootView;

      return new ActivityCallSelectMember2Binding((LinearLayout) rootView,
          calkitListViewSelectMember, callkitBtnOk, callkitConferenceSelectedNumber,
          layoutConferenceCallSelect);
    }
    // id still holds the lookup that failed, so the message names it. For example, when
    // callkit_btn_ok is absent the message reads "Missing required view with ID:
    // top.renrero.note:id/callkit_btn_ok".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
