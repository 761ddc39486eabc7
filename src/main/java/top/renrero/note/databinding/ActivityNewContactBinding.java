/*
 * Binds the activity_new_contact layout, exposing its title bar, RecyclerView and a SearchView as
 * final fields behind a ConstraintLayout root. Construction happens only in bind, after the three
 * id lookups succeed, and both inflate methods end in bind.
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
import com.qualezo.note.widget.SearchView;

import top.renrero.note.R;

public final class ActivityNewContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleActivity layoutTitleNewContact;

  @NonNull
  public final RecyclerView rvNewContact;

  /**
   * Typed as SearchView, not EditText. The same id name search is bound as EditText in the member
   * list binding, and each class matches its own layout.
   */
  @NonNull
  public final SearchView search;

  private ActivityNewContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleActivity layoutTitleNewContact, @NonNull RecyclerView rvNewContact,
      @NonNull SearchView search) {
    this.rootView = rootView;
    this.layoutTitleNewContact = layoutTitleNewContact;
    this.rvNewContact = rvNewContact;
    this.search = search;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching below means the returned root is the inflated layout's top view
    // in both cases, never the parent.
    View root = inflater.inflate(R.layout.activity_new_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_title_new_contact;
      LayoutTitleActivity layoutTitleNewContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleNewContact == null) {
        break missingId;
      }

      id = R.id.rv_new_contact;
      RecyclerView rvNewContact = ViewBindings.findChildViewById(rootView, id);
      if (rvNewContact == null) {
        break missingId;
      }

      id = R.id.search;
      // The returned view is cast to SearchView on assignment, so a view with this id of another
      // type throws ClassCastException rather than yielding null.
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      return new ActivityNewContactBinding((ConstraintLayout) rootView, layoutTitleNewContact,
          rvNewContact, search);
    }
    // Every break lands here, turning the failing id into a NullPointerException whose message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
