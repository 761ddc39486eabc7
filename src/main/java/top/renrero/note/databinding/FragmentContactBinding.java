/*
 * Holds the views of the contacts tab: a title bar, the contact list and the LetterView side bar.
 * Both inflate overloads pass the new tree to bind, which looks up the three children in order and
 * constructs the binding only when all are found. On the first absent view it throws a
 * NullPointerException that names it, so every field of a built binding is non-null.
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

import com.qualezo.note.widget.LayoutTitleFragment;
import com.qualezo.note.widget.LetterView;

import top.renrero.note.R;

/**
 * Holds the views of fragment_contact (the contacts tab), each looked up once by ID.
 */
public final class FragmentContactBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind means a root that is not a ConstraintLayout throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleFragment layoutTitleContact;

  @NonNull
  public final RecyclerView rvFragmentContact;

  @NonNull
  public final LetterView sideBar;

  private FragmentContactBinding(@NonNull ConstraintLayout rootView,
          @NonNull LayoutTitleFragment layoutTitleContact, @NonNull RecyclerView rvFragmentContact,
          @NonNull LetterView sideBar) {
    this.rootView = rootView;
    this.layoutTitleContact = layoutTitleContact;
    this.rvFragmentContact = rvFragmentContact;
    this.sideBar = sideBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; addView attaches on request and throws NullPointerException when
    // the parent passed is null.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with id set to the first view that is missing.
    missingId: {
      id = R.id.layout_title_contact;
      LayoutTitleFragment layoutTitleContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleContact == null) {
        break missingId;
      }

      id = R.id.rv_fragment_contact;
      RecyclerView rvFragmentContact = ViewBindings.findChildViewById(rootView, id);
      if (rvFragmentContact == null) {
        break missingId;
      }

      // Checked last; reaching it means the title and list were both found, so a missing side bar
      // is reported alone.
      id = R.id.side_bar;
      LetterView sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      return new FragmentContactBinding((ConstraintLayout) rootView, layoutTitleContact,
          rvFragmentContact, sideBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
