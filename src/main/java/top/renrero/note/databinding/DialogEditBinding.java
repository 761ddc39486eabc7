/*
 * Binds the dialog_edit layout, which has an EditText and two TextViews under a ConstraintLayout
 * root. inflate builds the tree, and bind resolves each child in turn. bind returns an object of
 * final references, or throws NullPointerException naming the first id it could not find.
 * dialogPromptLayout and getRoot return the same object. Callers read the text from edContent and
 * attach click handling to the two TextViews through the public fields.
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

public final class DialogEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogPromptLayout;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private DialogEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogPromptLayout, @NonNull EditText edContent,
      @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.dialogPromptLayout = dialogPromptLayout;
    this.edContent = edContent;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so its result is the layout root. When attachToParent is
    // true, addView is called on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // This is a cast of the root rather than a lookup, so a root that is not a ConstraintLayout
      // fails here with ClassCastException before any child is searched.
      ConstraintLayout dialogPromptLayout = (ConstraintLayout) rootView;

      // If ed_content is missing, the block exits at once. tv_cancel and tv_sure are then never
      // searched, and the message names ed_content.
      id = R.id.ed_content;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new DialogEditBinding((ConstraintLayout) rootView, dialogPromptLayout, edContent,
          tvCancel, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
