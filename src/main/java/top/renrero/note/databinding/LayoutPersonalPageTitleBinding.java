/*
 * Wraps the layout_personal_page_title layout, whose root is itself the single TextView, so both
 * fields point at the same view. inflate delegates to bind, which just casts the root instead of
 * searching for children.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import top.renrero.note.R;

public final class LayoutPersonalPageTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView; bind assigns both from one cast.
   */
  @NonNull
  public final TextView tvLayoutPersonalPageTitle;

  private LayoutPersonalPageTitleBinding(@NonNull TextView rootView,
      @NonNull TextView tvLayoutPersonalPageTitle) {
    this.rootView = rootView;
    this.tvLayoutPersonalPageTitle = tvLayoutPersonalPageTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonalPageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonalPageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_personal_page_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalPageTitleBinding bind(@NonNull View rootView) {
    // The check runs despite the NonNull annotation, so a null root gives a NullPointerException
    // with message rootView rather than a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup happens here: a root that is not a TextView fails at this cast with
    // ClassCastException.
    TextView tvLayoutPersonalPageTitle = (TextView) rootView;

    return new LayoutPersonalPageTitleBinding((TextView) rootView, tvLayoutPersonalPageTitle);
  }
}
