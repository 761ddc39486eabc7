/*
 * Binds the six required children of the activity_main layout to final fields. These are a
 * CardView, a DrawerLayout, a FrameLayout and the custom AttachView, LayoutLeftMenu and
 * MainMenuLayout widgets. inflate builds the tree from the layout and hands its root to bind. bind
 * looks up each child by id in field order, then either builds the binding or throws, naming the
 * first id it could not find. The root is cast to and returned as a ConstraintLayout, and no field
 * changes after construction.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.AttachView;
import com.qualezo.note.widget.LayoutLeftMenu;
import com.qualezo.note.widget.MainMenuLayout;

import top.renrero.note.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvMainMenu;

  /**
   * The DrawerLayout is found under the root by id. It is not the root itself, so getRoot returns
   * the enclosing ConstraintLayout, not this drawer.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final AttachView floatAttachView;

  @NonNull
  public final LayoutLeftMenu layoutLeftMenu;

  @NonNull
  public final MainMenuLayout layoutMainMenu;

  /**
   * Argument order must match the call in bind. Each parameter has a distinct type here, so a swap
   * would fail to compile.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvMainMenu,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout flMain,
      @NonNull AttachView floatAttachView, @NonNull LayoutLeftMenu layoutLeftMenu,
      @NonNull MainMenuLayout layoutMainMenu) {
    this.rootView = rootView;
    this.cvMainMenu = cvMainMenu;
    this.drawerLayout = drawerLayout;
    this.flMain = flMain;
    this.floatAttachView = floatAttachView;
    this.layoutLeftMenu = layoutLeftMenu;
    this.layoutMainMenu = layoutMainMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to derive the root's layout parameters; attaching happens in
    // the addView below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of activity_main. After all six lookups pass, any
   * other type throws a ClassCastException at the cast.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The throw after this block runs only when a lookup breaks out of it, with id still holding
    // the id that failed.
    missingId: {
      id = R.id.cv_main_menu;
      CardView cvMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (cvMainMenu == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.fl_main;
      FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.floatAttachView;
      // The lookup's generic result is cast to AttachView on assignment. A view of another type
      // under floatAttachView throws a ClassCastException, not the missing-view exception.
      AttachView floatAttachView = ViewBindings.findChildViewById(rootView, id);
      if (floatAttachView == null) {
        break missingId;
      }

      id = R.id.layout_left_menu;
      LayoutLeftMenu layoutLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftMenu == null) {
        break missingId;
      }

      id = R.id.layout_main_menu;
      MainMenuLayout layoutMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainMenu == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, cvMainMenu, drawerLayout, flMain,
          floatAttachView, layoutLeftMenu, layoutMainMenu);
    }
    // Example: if layout_left_menu is absent, four lookups succeed, the fifth breaks, and the
    // message ends with package:id/layout_left_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
