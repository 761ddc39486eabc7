/*
 * Holds the views of the joined-teams list, a team text view and a LinearLayout, under a
 * NestedScrollView root. Both inflate overloads end in bind, which looks up the two children in
 * order and builds the binding only when both exist. Otherwise it throws a NullPointerException
 * naming the first one missing, so a built binding never holds null.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

/**
 * Holds the views of fragment_my_join (the list of teams the user joined), each looked up once by ID.
 */
public final class FragmentMyJoinBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the received view to NestedScrollView, so a root of another
   * type throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView itemMyJoinTeam;

  @NonNull
  public final LinearLayout llMyJoin;

  private FragmentMyJoinBinding(@NonNull NestedScrollView rootView,
          @NonNull TextView itemMyJoinTeam, @NonNull LinearLayout llMyJoin) {
    this.rootView = rootView;
    this.itemMyJoinTeam = itemMyJoinTeam;
    this.llMyJoin = llMyJoin;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; attachment happens next on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyJoinBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with id set to the first view that is missing.
    missingId: {
      // Checked first, so if both views are missing the message names item_my_join_team.
      id = R.id.item_my_join_team;
      TextView itemMyJoinTeam = ViewBindings.findChildViewById(rootView, id);
      if (itemMyJoinTeam == null) {
        break missingId;
      }

      id = R.id.ll_my_join;
      LinearLayout llMyJoin = ViewBindings.findChildViewById(rootView, id);
      if (llMyJoin == null) {
        break missingId;
      }

      return new FragmentMyJoinBinding((NestedScrollView) rootView, itemMyJoinTeam, llMyJoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
