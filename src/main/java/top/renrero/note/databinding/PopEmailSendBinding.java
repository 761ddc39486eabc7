/*
 * Connects the pop_email_send layout, whose root is a ConstraintLayout, to four TextViews and an
 * EditText. inflate expands the layout detached, adds it to a parent on request, then passes the
 * root to bind. bind looks each view up by ID in field order, and a missing one stops it with a
 * NullPointerException naming that ID. A built instance therefore holds five found views.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class PopEmailSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView title;

  /**
   * Private; bind calls it only after every lookup succeeded, so no field is null.
   */
  private PopEmailSendBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull EditText email, @NonNull TextView hint, @NonNull TextView sure,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.email = email;
    this.hint = hint;
    this.sure = sure;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEmailSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEmailSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the layout root is returned for bind. attachToParent is applied by the
    // explicit addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.pop_email_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries cancel, email, hint, sure and title in that order; id is set before each lookup so a
   * break leaves it on the missing view. The cast throws ClassCastException if the root is not a
   * ConstraintLayout.
   */
  @NonNull
  public static PopEmailSendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PopEmailSendBinding((ConstraintLayout) rootView, cancel, email, hint, sure, title);
    }
    // Example: cancel and email found but hint missing leaves id at R.id.hint, so the message
    // names hint, and sure and title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
