/*
 * Binds the three required child views of the activity_find_message layout, an EditText, a title
 * view and a RecyclerView, to final fields. The inflate overloads inflate that layout and pass its
 * root to bind. bind finds all three by id before calling the private constructor, and throws
 * naming the first id it cannot find.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

public final class ActivityFindMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etActivityFindMessage;

  @NonNull
  public final LayoutTitleActivity layoutTitleFindMessage;

  @NonNull
  public final RecyclerView rvFindMessage;

  /**
   * Private, so an instance exists only after bind has found every view. The references are stored
   * exactly as passed.
   */
  private ActivityFindMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etActivityFindMessage,
      @NonNull LayoutTitleActivity layoutTitleFindMessage, @NonNull RecyclerView rvFindMessage) {
    this.rootView = rootView;
    this.etActivityFindMessage = etActivityFindMessage;
    this.layoutTitleFindMessage = layoutTitleFindMessage;
    this.rvFindMessage = rvFindMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root. addView below
    // does the attaching only when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_find_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindMessageBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // Checked first, so a layout missing both this field and rv_find_message reports
      // et_activity_find_message.
      id = R.id.et_activity_find_message;
      EditText etActivityFindMessage = ViewBindings.findChildViewById(rootView, id);
      if (etActivityFindMessage == null) {
        break missingId;
      }

      id = R.id.layout_title_find_message;
      LayoutTitleActivity layoutTitleFindMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleFindMessage == null) {
        break missingId;
      }

      id = R.id.rv_find_message;
      // Assigning into a RecyclerView variable throws a ClassCastException if rv_find_message is
      // some other view class.
      RecyclerView rvFindMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvFindMessage == null) {
        break missingId;
      }

      // Throws a ClassCastException when the layout root is not a ConstraintLayout.
      return new ActivityFindMessageBinding((ConstraintLayout) rootView, etActivityFindMessage,
          layoutTitleFindMessage, rvFindMessage);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
