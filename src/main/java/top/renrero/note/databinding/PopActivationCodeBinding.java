/*
 * Connects the pop_activation_code layout, whose root is a ConstraintLayout, to three TextViews,
 * an EditText and a CheckableTextView. inflate expands the layout without attaching it, adds it to
 * a parent on request, then calls bind. bind finds every child by ID and throws if any is absent,
 * so an instance only exists when all five were found.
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

import com.qualezo.note.widget.CheckableTextView;

import top.renrero.note.R;

public final class PopActivationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText code;

  @NonNull
  public final CheckableTextView question;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, and only after checking that each argument is non-null, so the public
   * fields never hold null.
   */
  private PopActivationCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull EditText code, @NonNull CheckableTextView question, @NonNull TextView sure,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.code = code;
    this.question = question;
    this.sure = sure;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopActivationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is laid out without parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopActivationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through. Inflating with false keeps the layout root as the
    // returned view, and the explicit addView attaches it afterwards. A null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.pop_activation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks cancel, code, question, sure and title in that order and stops at the first one not
   * found, leaving id set to that one.
   */
  @NonNull
  public static PopActivationCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.question;
      CheckableTextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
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

      return new PopActivationCodeBinding((ConstraintLayout) rootView, cancel, code, question, sure,
          title);
    }
    // Example: only title is absent, so the first four lookups succeed, id is R.id.title, and the
    // message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
