/*
 * Binds the activity_vip_and_pen layout to typed final fields: a CoordinatorLayout root with an
 * app bar, toolbar, tab strip, pager, title view and a buy button. inflate creates the tree from
 * the layout resource and passes its root to bind. bind finds the six children by id in
 * declaration order and constructs the binding only if every one exists. A missing child ends the
 * lookup with a NullPointerException naming its resource. A root of any type other than
 * CoordinatorLayout ends it with a ClassCastException.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.qualezo.note.widget.LayoutTitleActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import top.renrero.note.R;

public final class ActivityVipAndPenBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btVipBuy;

  @NonNull
  public final LayoutTitleActivity layoutTitle;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager vp;

  /**
   * Reached only from bind, once all six lookups have returned non-null views.
   */
  private ActivityVipAndPenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Button btVipBuy,
      @NonNull LayoutTitleActivity layoutTitle, @NonNull TabLayout tab, @NonNull Toolbar toolbar,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btVipBuy = btVipBuy;
    this.layoutTitle = layoutTitle;
    this.tab = tab;
    this.toolbar = toolbar;
    this.vp = vp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipAndPenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipAndPenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the CoordinatorLayout root that bind casts.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_vip_and_pen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipAndPenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bt_vip_buy;
      Button btVipBuy = ViewBindings.findChildViewById(rootView, id);
      if (btVipBuy == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LayoutTitleActivity layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new ActivityVipAndPenBinding((CoordinatorLayout) rootView, appbar, btVipBuy,
          layoutTitle, tab, toolbar, vp);
    }
    // Runs only after a break, because a full pass returns inside the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
