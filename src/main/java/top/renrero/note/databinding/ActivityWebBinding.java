/*
 * Binds the activity_web layout, a ConstraintLayout root with one required title view. inflate
 * builds the tree and passes its root to bind. bind looks up that single child and either returns
 * the binding or throws a NullPointerException naming the missing id.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

public final class ActivityWebBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleActivity layoutTitleWeb;

  private ActivityWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleActivity layoutTitleWeb) {
    this.rootView = rootView;
    this.layoutTitleWeb = layoutTitleWeb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Left unattached so the returned view is the layout root that bind expects. Attaching through
    // addView requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.layout_title_web;
      LayoutTitleActivity layoutTitleWeb = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleWeb == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ActivityWebBinding((ConstraintLayout) rootView, layoutTitleWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
