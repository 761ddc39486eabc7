/*
 * Inflates or wraps pop_write_animation and binds its one ImageView, writeAnim. inflate sends the
 * new view to bind. bind throws a NullPointerException naming write_anim if that child is missing,
 * and otherwise returns a binding whose getRoot is the ConstraintLayout root.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

/**
 * Holds the views of pop_write_animation (the writing animation popup), each looked up once by ID.
 */
public final class PopWriteAnimationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView writeAnim;

  private PopWriteAnimationBinding(@NonNull ConstraintLayout rootView,
          @NonNull ImageView writeAnim) {
    this.rootView = rootView;
    this.writeAnim = writeAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWriteAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no container layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWriteAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false lets the inflater size the root from it. The addView below
    // attaches only when asked.
    View root = inflater.inflate(R.layout.pop_write_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWriteAnimationBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with id set to the first view that is missing.
    missingId: {
      id = R.id.write_anim;
      ImageView writeAnim = ViewBindings.findChildViewById(rootView, id);
      if (writeAnim == null) {
        break missingId;
      }

      return new PopWriteAnimationBinding((ConstraintLayout) rootView, writeAnim);
    }
    // With a single lookup, id here is always R.id.write_anim.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
