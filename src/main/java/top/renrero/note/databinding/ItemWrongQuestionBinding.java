/*
 * Binds the item_wrong_question layout, which has two flag images and four TextViews (grade, name,
 * subject, time) inside a CardView. The inflate overloads produce the view tree and pass it to
 * bind. bind checks all six children in declaration order and constructs the holder only if every
 * one is present. Callers can read any field without null checks, and getRoot supplies the
 * CardView to place in a parent or list.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class ItemWrongQuestionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final ImageView flag2;

  @NonNull
  public final TextView grade;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView time;

  private ItemWrongQuestionBinding(@NonNull CardView rootView, @NonNull ImageView flag,
      @NonNull ImageView flag2, @NonNull TextView grade, @NonNull TextView name,
      @NonNull TextView subject, @NonNull TextView time) {
    this.rootView = rootView;
    this.flag = flag;
    this.flag2 = flag2;
    this.grade = grade;
    this.name = name;
    this.subject = subject;
    this.time = time;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWrongQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWrongQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only, since attachToRoot is false. Adding to it is
    // controlled by attachToParent.
    View root = inflater.inflate(R.layout.item_wrong_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWrongQuestionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The checks run flag, flag2, grade, name, subject, time. For example, if name and time are
      // both absent, the break happens with id equal to R.id.name, so the error names only name.
      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.flag2;
      ImageView flag2 = ViewBindings.findChildViewById(rootView, id);
      if (flag2 == null) {
        break missingId;
      }

      id = R.id.grade;
      TextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root is cast to CardView after all six lookups. A root of another type throws
      // ClassCastException rather than the missing-view exception.
      return new ItemWrongQuestionBinding((CardView) rootView, flag, flag2, grade, name, subject,
          time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
