/*
 * Holds typed references to eight ImageView children of the layout_draw_bottom_menu layout, rooted
 * at a ConstraintLayout. The inflate overloads inflate that layout and hand the root to bind, or
 * bind can be called on a root inflated elsewhere. bind looks the ids up one at a time in a fixed
 * order and stops at the first one with no matching view below the root, turning it into an
 * exception. Only when all eight are found does it call the private constructor, so every public
 * field of a returned binding is set and final.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class LayoutDrawBottomMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDrawBottomMenuEraser;

  @NonNull
  public final ImageView ivDrawBottomMenuMore;

  @NonNull
  public final ImageView ivDrawBottomMenuPage;

  @NonNull
  public final ImageView ivDrawBottomMenuPen;

  @NonNull
  public final ImageView ivDrawBottomMenuPublish;

  @NonNull
  public final ImageView ivDrawBottomMenuShared;

  @NonNull
  public final ImageView ivDrawMark;

  @NonNull
  public final ImageView ivDrawPen;

  /**
   * Only bind calls this constructor, after checking each argument for null. All eight view
   * parameters share the ImageView type, so swapping two arguments in that call would still
   * compile but would bind views to the wrong fields.
   */
  private LayoutDrawBottomMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDrawBottomMenuEraser, @NonNull ImageView ivDrawBottomMenuMore,
      @NonNull ImageView ivDrawBottomMenuPage, @NonNull ImageView ivDrawBottomMenuPen,
      @NonNull ImageView ivDrawBottomMenuPublish, @NonNull ImageView ivDrawBottomMenuShared,
      @NonNull ImageView ivDrawMark, @NonNull ImageView ivDrawPen) {
    this.rootView = rootView;
    this.ivDrawBottomMenuEraser = ivDrawBottomMenuEraser;
    this.ivDrawBottomMenuMore = ivDrawBottomMenuMore;
    this.ivDrawBottomMenuPage = ivDrawBottomMenuPage;
    this.ivDrawBottomMenuPen = ivDrawBottomMenuPen;
    this.ivDrawBottomMenuPublish = ivDrawBottomMenuPublish;
    this.ivDrawBottomMenuShared = ivDrawBottomMenuShared;
    this.ivDrawMark = ivDrawMark;
    this.ivDrawPen = ivDrawPen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false in this call even when the caller asked to attach. The
    // parent is passed only so the inflater can build layout params for the root. The explicit
    // addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_draw_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawBottomMenuBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the throw. For
    // example, if the first five views exist but iv_draw_bottom_menu_shared does not, the block
    // breaks with id set to that id, and iv_draw_mark and iv_draw_pen are never looked up.
    missingId: {
      id = R.id.iv_draw_bottom_menu_eraser;
      ImageView ivDrawBottomMenuEraser = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawBottomMenuEraser == null) {
        break missingId;
      }

      id = R.id.iv_draw_bottom_menu_more;
      ImageView ivDrawBottomMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawBottomMenuMore == null) {
        break missingId;
      }

      id = R.id.iv_draw_bottom_menu_page;
      ImageView ivDrawBottomMenuPage = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawBottomMenuPage == null) {
        break missingId;
      }

      id = R.id.iv_draw_bottom_menu_pen;
      ImageView ivDrawBottomMenuPen = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawBottomMenuPen == null) {
        break missingId;
      }

      id = R.id.iv_draw_bottom_menu_publish;
      ImageView ivDrawBottomMenuPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawBottomMenuPublish == null) {
        break missingId;
      }

      id = R.id.iv_draw_bottom_menu_shared;
      ImageView ivDrawBottomMenuShared = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawBottomMenuShared == null) {
        break missingId;
      }

      id = R.id.iv_draw_mark;
      ImageView ivDrawMark = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawMark == null) {
        break missingId;
      }

      id = R.id.iv_draw_pen;
      ImageView ivDrawPen = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawPen == null) {
        break missingId;
      }

      // This cast requires the bound root to be a ConstraintLayout; a root of any other type fails
      // here with a ClassCastException.
      return new LayoutDrawBottomMenuBinding((ConstraintLayout) rootView, ivDrawBottomMenuEraser,
          ivDrawBottomMenuMore, ivDrawBottomMenuPage, ivDrawBottomMenuPen, ivDrawBottomMenuPublish,
          ivDrawBottomMenuShared, ivDrawMark, ivDrawPen);
    }
    // Only reached through a break, so id is the first id that had no view. getResourceName turns
    // it into a name such as package:id/iv_draw_mark for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
