/*
 * Binds the activity_search_place layout, exposing an EditText, a RecyclerView and a TextView
 * under a ConstraintLayout root. Control runs from inflate to bind and then to the private
 * constructor. bind can also be called on its own for a view tree inflated elsewhere, as long as
 * that tree contains the three IDs.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class ActivitySearchPlaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearchPlace;

  /**
   * Only the view reference is held here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvSearchPlace;

  @NonNull
  public final TextView tvSearchCancel;

  private ActivitySearchPlaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearchPlace, @NonNull RecyclerView rvSearchPlace,
      @NonNull TextView tvSearchCancel) {
    this.rootView = rootView;
    this.etSearchPlace = etSearchPlace;
    this.rvSearchPlace = rvSearchPlace;
    this.tvSearchCancel = tvSearchCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand when attachToParent is true, so in both
    // cases the binding's root is the layout's root, not the parent.
    View root = inflater.inflate(R.layout.activity_search_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchPlaceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Because id is reassigned before each findChildViewById call, the exception path below
      // names exactly the first child that was not found.
      id = R.id.et_search_place;
      EditText etSearchPlace = ViewBindings.findChildViewById(rootView, id);
      if (etSearchPlace == null) {
        break missingId;
      }

      id = R.id.rv_search_place;
      RecyclerView rvSearchPlace = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchPlace == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      TextView tvSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      return new ActivitySearchPlaceBinding((ConstraintLayout) rootView, etSearchPlace,
          rvSearchPlace, tvSearchCancel);
    }
    // Lookups stop at the first miss, so a tree missing both rv_search_place and tv_search_cancel
    // reports only rv_search_place.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
