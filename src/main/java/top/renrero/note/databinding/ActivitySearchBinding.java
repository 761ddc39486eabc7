/*
 * Binds the activity_search layout: a ConstraintLayout root with an EditText, a LinearLayout and a
 * TextView. The static inflate methods create the tree and delegate to bind. bind looks the three
 * children up in a fixed order and constructs the binding only when all are present. Callers then
 * read the public fields directly; nothing here attaches listeners or changes state.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearchActivity;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView tvSearchActivityCancel;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearchActivity, @NonNull LinearLayout llSearch,
      @NonNull TextView tvSearchActivityCancel) {
    this.rootView = rootView;
    this.etSearchActivity = etSearchActivity;
    this.llSearch = llSearch;
    this.tvSearchActivityCancel = tvSearchActivityCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so the root gets no layout parameters
    // from a parent and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookup order is et_search_activity, ll_search, tv_search_activity_cancel; with the first
      // two present and the third absent, id ends as R.id.tv_search_activity_cancel and that is
      // the name reported.
      id = R.id.et_search_activity;
      EditText etSearchActivity = ViewBindings.findChildViewById(rootView, id);
      if (etSearchActivity == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_activity_cancel;
      TextView tvSearchActivityCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchActivityCancel == null) {
        break missingId;
      }

      return new ActivitySearchBinding((ConstraintLayout) rootView, etSearchActivity, llSearch,
          tvSearchActivityCancel);
    }
    // Reached only through a break, since the labelled block otherwise returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
