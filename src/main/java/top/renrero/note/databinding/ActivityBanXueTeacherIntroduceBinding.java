/*
 * Holds the views of the teacher introduction screen, an apply text view and a title bar. Both
 * inflate overloads route through bind, which finds each child by ID and constructs the binding
 * only once both exist. A missing child throws a NullPointerException that names it, so a built
 * binding never has a null field.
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

/**
 * Holds the views of activity_ban_xue_teacher_introduce (the teacher introduction screen), each looked up once by ID.
 */
public final class ActivityBanXueTeacherIntroduceBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast throws ClassCastException if the layout root is not a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView apply;

  @NonNull
  public final LayoutTitleActivity title;

  private ActivityBanXueTeacherIntroduceBinding(@NonNull ConstraintLayout rootView,
          @NonNull TextView apply, @NonNull LayoutTitleActivity title) {
    this.rootView = rootView;
    this.apply = apply;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBanXueTeacherIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the caller has to add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBanXueTeacherIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added below, and a null parent
    // then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_ban_xue_teacher_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBanXueTeacherIntroduceBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with id set to the first view that is missing.
    missingId: {
      // Looked up first, so it is the one reported when both views are absent.
      id = R.id.apply;
      TextView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.title;
      LayoutTitleActivity title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityBanXueTeacherIntroduceBinding((ConstraintLayout) rootView, apply, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
