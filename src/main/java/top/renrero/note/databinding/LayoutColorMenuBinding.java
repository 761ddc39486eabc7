/*
 * Holds typed references to the views of the layout_color_menu layout: the root ConstraintLayout
 * plus seven ImageView and seven LinearLayout children, one of each per colour suffix (black,
 * blue, blue sea, green, purple, red, yellow). Both inflate methods end in bind, and bind can also
 * be called on a view already inflated from this layout. bind looks every child up by id under the
 * root and builds an instance only when all fourteen are found; otherwise it throws, so a
 * constructed binding never holds a null field.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class LayoutColorMenuBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the view bind received, cast to ConstraintLayout, so a
   * root of any other type fails that cast with a ClassCastException after the child lookups have
   * passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The iv fields hold the ImageViews and the ll fields the LinearLayouts with the matching colour
   * suffix; each is assigned once in the constructor and cannot be reassigned.
   */
  @NonNull
  public final ImageView ivColorMenuBlack;

  @NonNull
  public final ImageView ivColorMenuBlue;

  @NonNull
  public final ImageView ivColorMenuBlueSea;

  @NonNull
  public final ImageView ivColorMenuGreen;

  @NonNull
  public final ImageView ivColorMenuPurple;

  @NonNull
  public final ImageView ivColorMenuRed;

  @NonNull
  public final ImageView ivColorMenuYellow;

  @NonNull
  public final LinearLayout llColorMenuBlack;

  @NonNull
  public final LinearLayout llColorMenuBlue;

  @NonNull
  public final LinearLayout llColorMenuBlueSea;

  @NonNull
  public final LinearLayout llColorMenuGreen;

  @NonNull
  public final LinearLayout llColorMenuPurple;

  @NonNull
  public final LinearLayout llColorMenuRed;

  @NonNull
  public final LinearLayout llColorMenuYellow;

  /**
   * Private, so instances come only from bind, which passes references it has already checked
   * against null.
   */
  private LayoutColorMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivColorMenuBlack, @NonNull ImageView ivColorMenuBlue,
      @NonNull ImageView ivColorMenuBlueSea, @NonNull ImageView ivColorMenuGreen,
      @NonNull ImageView ivColorMenuPurple, @NonNull ImageView ivColorMenuRed,
      @NonNull ImageView ivColorMenuYellow, @NonNull LinearLayout llColorMenuBlack,
      @NonNull LinearLayout llColorMenuBlue, @NonNull LinearLayout llColorMenuBlueSea,
      @NonNull LinearLayout llColorMenuGreen, @NonNull LinearLayout llColorMenuPurple,
      @NonNull LinearLayout llColorMenuRed, @NonNull LinearLayout llColorMenuYellow) {
    this.rootView = rootView;
    this.ivColorMenuBlack = ivColorMenuBlack;
    this.ivColorMenuBlue = ivColorMenuBlue;
    this.ivColorMenuBlueSea = ivColorMenuBlueSea;
    this.ivColorMenuGreen = ivColorMenuGreen;
    this.ivColorMenuPurple = ivColorMenuPurple;
    this.ivColorMenuRed = ivColorMenuRed;
    this.ivColorMenuYellow = ivColorMenuYellow;
    this.llColorMenuBlack = llColorMenuBlack;
    this.llColorMenuBlue = llColorMenuBlue;
    this.llColorMenuBlueSea = llColorMenuBlueSea;
    this.llColorMenuGreen = llColorMenuGreen;
    this.llColorMenuPurple = llColorMenuPurple;
    this.llColorMenuRed = llColorMenuRed;
    this.llColorMenuYellow = llColorMenuYellow;
  }

  /**
   * Gives the exact view bind was handed, so adding this root to a container shows every view the
   * fields point at.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; with a null parent the inflater has no
   * container to build layout params from, so the root element's layout_ attributes are not
   * applied.
   */
  @NonNull
  public static LayoutColorMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false so the root still gets layout params
   * generated by that parent, and attaching is then done by a separate addView; a true flag
   * therefore needs a non-null parent. Both paths finish in bind, so a layout lacking an expected
   * id throws here.
   */
  @NonNull
  public static LayoutColorMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_color_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, all ImageViews then all LinearLayouts, and stop at the first
   * child not found. Example: if only ll_color_menu_red is absent, the first twelve lookups
   * succeed, the thirteenth breaks with id equal to R.id.ll_color_menu_red, and the message ends
   * with that id's package:id/ll_color_menu_red resource name.
   */
  @NonNull
  public static LayoutColorMenuBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.iv_color_menu_black;
      // findChildViewById searches only the descendants of rootView and skips rootView itself, so
      // each id must sit on a child, not on the root.
      ImageView ivColorMenuBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivColorMenuBlack == null) {
        break missingId;
      }

      id = R.id.iv_color_menu_blue;
      ImageView ivColorMenuBlue = ViewBindings.findChildViewById(rootView, id);
      if (ivColorMenuBlue == null) {
        break missingId;
      }

      id = R.id.iv_color_menu_blue_sea;
      ImageView ivColorMenuBlueSea = ViewBindings.findChildViewById(rootView, id);
      if (ivColorMenuBlueSea == null) {
        break missingId;
      }

      id = R.id.iv_color_menu_green;
      ImageView ivColorMenuGreen = ViewBindings.findChildViewById(rootView, id);
      if (ivColorMenuGreen == null) {
        break missingId;
      }

      id = R.id.iv_color_menu_purple;
      ImageView ivColorMenuPurple = ViewBindings.findChildViewById(rootView, id);
      if (ivColorMenuPurple == null) {
        break missingId;
      }

      id = R.id.iv_color_menu_red;
      ImageView ivColorMenuRed = ViewBindings.findChildViewById(rootView, id);
      if (ivColorMenuRed == null) {
        break missingId;
      }

      id = R.id.iv_color_menu_yellow;
      ImageView ivColorMenuYellow = ViewBindings.findChildViewById(rootView, id);
      if (ivColorMenuYellow == null) {
        break missingId;
      }

      id = R.id.ll_color_menu_black;
      LinearLayout llColorMenuBlack = ViewBindings.findChildViewById(rootView, id);
      if (llColorMenuBlack == null) {
        break missingId;
      }

      id = R.id.ll_color_menu_blue;
      LinearLayout llColorMenuBlue = ViewBindings.findChildViewById(rootView, id);
      if (llColorMenuBlue == null) {
        break missingId;
      }

      id = R.id.ll_color_menu_blue_sea;
      LinearLayout llColorMenuBlueSea = ViewBindings.findChildViewById(rootView, id);
      if (llColorMenuBlueSea == null) {
        break missingId;
      }

      id = R.id.ll_color_menu_green;
      LinearLayout llColorMenuGreen = ViewBindings.findChildViewById(rootView, id);
      if (llColorMenuGreen == null) {
        break missingId;
      }

      id = R.id.ll_color_menu_purple;
      LinearLayout llColorMenuPurple = ViewBindings.findChildViewById(rootView, id);
      if (llColorMenuPurple == null) {
        break missingId;
      }

      id = R.id.ll_color_menu_red;
      LinearLayout llColorMenuRed = ViewBindings.findChildViewById(rootView, id);
      if (llColorMenuRed == null) {
        break missingId;
      }

      id = R.id.ll_color_menu_yellow;
      LinearLayout llColorMenuYellow = ViewBindings.findChildViewById(rootView, id);
      if (llColorMenuYellow == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new LayoutColorMenuBinding((ConstraintLayout) rootView, ivColorMenuBlack,
          ivColorMenuBlue, ivColorMenuBlueSea, ivColorMenuGreen, ivColorMenuPurple, ivColorMenuRed,
          ivColorMenuYellow, llColorMenuBlack, llColorMenuBlue, llColorMenuBlueSea,
          llColorMenuGreen, llColorMenuPurple, llColorMenuRed, llColorMenuYellow);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
