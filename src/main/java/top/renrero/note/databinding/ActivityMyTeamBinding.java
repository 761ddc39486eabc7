/*
 * Binds the activity_my_team layout: a ConstraintLayout holding a title bar, a TabLayout from the
 * Material Components library and a ViewPager. It only looks views up and stores them, and nothing
 * here links the tabs to the pager.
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
import androidx.viewpager.widget.ViewPager;

import com.qualezo.note.widget.LayoutTitleActivity;
import com.google.android.material.tabs.TabLayout;

import top.renrero.note.R;

public final class ActivityMyTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleActivity layoutTitleMyTeam;

  @NonNull
  public final TabLayout tabMyTeam;

  @NonNull
  public final ViewPager vpMyTeam;

  private ActivityMyTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleActivity layoutTitleMyTeam, @NonNull TabLayout tabMyTeam,
      @NonNull ViewPager vpMyTeam) {
    this.rootView = rootView;
    this.layoutTitleMyTeam = layoutTitleMyTeam;
    this.tabMyTeam = tabMyTeam;
    this.vpMyTeam = vpMyTeam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached root with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_team, parent, false);
    // When attaching, parent must be non-null. It was already used above to generate root's layout
    // params, so addView keeps them.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTeamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_title_my_team;
      // findChildViewById returns null rather than throwing when the id is absent. That lets each
      // check break out here instead of failing later when the view is used.
      LayoutTitleActivity layoutTitleMyTeam = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleMyTeam == null) {
        break missingId;
      }

      id = R.id.tab_my_team;
      TabLayout tabMyTeam = ViewBindings.findChildViewById(rootView, id);
      if (tabMyTeam == null) {
        break missingId;
      }

      id = R.id.vp_my_team;
      ViewPager vpMyTeam = ViewBindings.findChildViewById(rootView, id);
      if (vpMyTeam == null) {
        break missingId;
      }

      // All three views were found, so the root cast to ConstraintLayout is the last step that can
      // still fail.
      return new ActivityMyTeamBinding((ConstraintLayout) rootView, layoutTitleMyTeam, tabMyTeam,
          vpMyTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
