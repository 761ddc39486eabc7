/*
 * Inflates or wraps fragment_select_team_contact and binds its single RecyclerView, the only child
 * this binding requires. inflate always goes through bind, which throws a NullPointerException
 * naming the ID when that view is absent. getRoot returns the ConstraintLayout root that bind cast
 * the view to.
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

import top.renrero.note.R;

/**
 * Holds the views of fragment_select_team_contact (one page of team contacts to pick from), each looked up once by ID.
 */
public final class FragmentSelectTeamContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFragmentSelectTeamContact;

  private FragmentSelectTeamContactBinding(@NonNull ConstraintLayout rootView,
          @NonNull RecyclerView rvFragmentSelectTeamContact) {
    this.rootView = rootView;
    this.rvFragmentSelectTeamContact = rvFragmentSelectTeamContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectTeamContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectTeamContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout parameters. The
    // addView that follows attaches only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_team_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectTeamContactBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with id set to the first view that is missing.
    missingId: {
      id = R.id.rv_fragment_select_team_contact;
      RecyclerView rvFragmentSelectTeamContact = ViewBindings.findChildViewById(rootView, id);
      if (rvFragmentSelectTeamContact == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout. A view of another type fails
      // here with ClassCastException even though the child was found.
      return new FragmentSelectTeamContactBinding((ConstraintLayout) rootView,
          rvFragmentSelectTeamContact);
    }
    // With only one lookup, id can only be R.id.rv_fragment_select_team_contact when this line
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
