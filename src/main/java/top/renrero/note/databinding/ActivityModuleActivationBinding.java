/*
 * Wraps the activity_module_activation layout, a ConstraintLayout holding a title bar and a
 * RecyclerView, and exposes both children as typed fields. The one-argument inflate delegates to
 * the three-argument form, which delegates to bind, so every path to an instance runs the same id
 * checks.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

public final class ActivityModuleActivationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleActivity layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityModuleActivationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleActivity layoutTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModuleActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot build layout params for the root, so parent-dependent
    // attributes on the layout's root tag are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModuleActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_module_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModuleActivationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Other layouts reuse layout_title, but the lookup searches only below this rootView, so the
      // first match inside this tree is the one taken.
      id = R.id.layout_title;
      LayoutTitleActivity layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes bind was given the layout's root. Any view that is not a ConstraintLayout
      // makes it throw ClassCastException, even when every child was found.
      return new ActivityModuleActivationBinding((ConstraintLayout) rootView, layoutTitle,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
