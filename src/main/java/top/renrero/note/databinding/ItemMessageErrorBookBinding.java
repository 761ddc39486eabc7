/*
 * Binds the item_message_error_book layout, a ConstraintLayout with eleven TextViews, to typed
 * fields: date, grade, link, name and subject, each paired with a matching Hint view, plus title.
 * Inflation always passes through bind, which looks up every child in field order and fails fast
 * with the name of the first one it cannot find. Once built, the object only exposes the views. It
 * sets no text and keeps no other state.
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

import top.renrero.note.R;

public final class ItemMessageErrorBookBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateHint;

  @NonNull
  public final TextView grade;

  @NonNull
  public final TextView gradeHint;

  @NonNull
  public final TextView link;

  @NonNull
  public final TextView linkHint;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameHint;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView subjectHint;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, and only after all eleven lookups returned non-null, so no field is ever
   * null.
   */
  private ItemMessageErrorBookBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull TextView dateHint, @NonNull TextView grade, @NonNull TextView gradeHint,
      @NonNull TextView link, @NonNull TextView linkHint, @NonNull TextView name,
      @NonNull TextView nameHint, @NonNull TextView subject, @NonNull TextView subjectHint,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.dateHint = dateHint;
    this.grade = grade;
    this.gradeHint = gradeHint;
    this.link = link;
    this.linkHint = linkHint;
    this.name = name;
    this.nameHint = nameHint;
    this.subject = subject;
    this.subjectHint = subjectHint;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageErrorBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageErrorBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true, the view is added by hand
    // afterwards, which needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_message_error_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageErrorBookBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so after a break the variable names the failing
      // view. If date and title were both absent, only date would be reported, since it is checked
      // first.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateHint;
      TextView dateHint = ViewBindings.findChildViewById(rootView, id);
      if (dateHint == null) {
        break missingId;
      }

      id = R.id.grade;
      TextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.gradeHint;
      TextView gradeHint = ViewBindings.findChildViewById(rootView, id);
      if (gradeHint == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.linkHint;
      TextView linkHint = ViewBindings.findChildViewById(rootView, id);
      if (linkHint == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameHint;
      TextView nameHint = ViewBindings.findChildViewById(rootView, id);
      if (nameHint == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.subjectHint;
      TextView subjectHint = ViewBindings.findChildViewById(rootView, id);
      if (subjectHint == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemMessageErrorBookBinding((ConstraintLayout) rootView, date, dateHint, grade,
          gradeHint, link, linkHint, name, nameHint, subject, subjectHint, title);
    }
    // The numeric ID becomes a readable resource name, for example one ending in id/nameHint when
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
