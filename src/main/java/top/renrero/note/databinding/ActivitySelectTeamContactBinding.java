/*
 * Binds the activity_select_team_contact layout, exposing a LayoutTitleActivity, a TabLayout, two
 * TextViews and a ViewPager under a ConstraintLayout root. Both inflate overloads end in bind,
 * which resolves the five children in a fixed order. bind builds the binding only when all of them
 * are present. Linking the TabLayout to the ViewPager or filling the TextViews is left to whoever
 * holds the binding; nothing here does it.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.qualezo.note.widget.LayoutTitleActivity;
import com.google.android.material.tabs.TabLayout;

import top.renrero.note.R;

public final class ActivitySelectTeamContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleActivity layoutTitleMyTeam;

  @NonNull
  public final TabLayout tabMyTeam;

  @NonNull
  public final TextView tvSelectContactSure;

  @NonNull
  public final TextView tvSelectTeamCount;

  /**
   * The androidx.viewpager ViewPager class; the view at vp_my_team must be of this type, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager vpMyTeam;

  private ActivitySelectTeamContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleActivity layoutTitleMyTeam, @NonNull TabLayout tabMyTeam,
      @NonNull TextView tvSelectContactSure, @NonNull TextView tvSelectTeamCount,
      @NonNull ViewPager vpMyTeam) {
    this.rootView = rootView;
    this.layoutTitleMyTeam = layoutTitleMyTeam;
    this.tabMyTeam = tabMyTeam;
    this.tvSelectContactSure = tvSelectContactSure;
    this.tvSelectTeamCount = tvSelectTeamCount;
    this.vpMyTeam = vpMyTeam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTeamContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTeamContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's own root reaches bind; attaching, when requested, happens
    // on the next step.
    View root = inflater.inflate(R.layout.activity_select_team_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTeamContactBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Five lookups run in declaration order; with tab_my_team absent, id is R.id.tab_my_team at
      // the break and the remaining three IDs are not searched.
      id = R.id.layout_title_my_team;
      LayoutTitleActivity layoutTitleMyTeam = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleMyTeam == null) {
        break missingId;
      }

      id = R.id.tab_my_team;
      TabLayout tabMyTeam = ViewBindings.findChildViewById(rootView, id);
      if (tabMyTeam == null) {
        break missingId;
      }

      id = R.id.tv_select_contact_sure;
      TextView tvSelectContactSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectContactSure == null) {
        break missingId;
      }

      id = R.id.tv_select_team_count;
      TextView tvSelectTeamCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTeamCount == null) {
        break missingId;
      }

      id = R.id.vp_my_team;
      ViewPager vpMyTeam = ViewBindings.findChildViewById(rootView, id);
      if (vpMyTeam == null) {
        break missingId;
      }

      // Arguments go to the constructor positionally; the two TextViews sit next to each other, so
      // swapping them would compile but bind each field to the other view.
      return new ActivitySelectTeamContactBinding((ConstraintLayout) rootView, layoutTitleMyTeam,
          tabMyTeam, tvSelectContactSure, tvSelectTeamCount, vpMyTeam);
    }
    // The failing ID is turned into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
