/*
 * Wraps item_swipe_quit, whose root is a LinearLayout holding a card, a ShapedImageView portrait,
 * an icon, a hidden LinearLayout and three TextViews. inflate builds the view tree and hands it to
 * bind, which resolves seven children by id in a set order and reuses the root itself as
 * llSwipeItem. A binding is returned whole or not at all: the first missing id ends the search and
 * is named in a NullPointerException.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.ShapedImageView;

import top.renrero.note.R;

public final class ItemSwipeQuitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvSwipeItemCard;

  @NonNull
  public final ShapedImageView ivPortraitLeftMenu;

  /**
   * Typed as a LinearLayout. The view under R.id.iv_swipe_item_delete must be one, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout ivSwipeItemDelete;

  @NonNull
  public final ImageView ivSwipeItemIcon;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id.
   */
  @NonNull
  public final LinearLayout llSwipeItem;

  @NonNull
  public final LinearLayout llSwipeItemHidden;

  @NonNull
  public final TextView tvSwipeItemDelete;

  @NonNull
  public final TextView tvSwipeItemGroupname;

  @NonNull
  public final TextView tvSwipeItemNameShort;

  /**
   * Private, so each instance comes from bind with all nine views found.
   */
  private ItemSwipeQuitBinding(@NonNull LinearLayout rootView, @NonNull CardView cvSwipeItemCard,
      @NonNull ShapedImageView ivPortraitLeftMenu, @NonNull LinearLayout ivSwipeItemDelete,
      @NonNull ImageView ivSwipeItemIcon, @NonNull LinearLayout llSwipeItem,
      @NonNull LinearLayout llSwipeItemHidden, @NonNull TextView tvSwipeItemDelete,
      @NonNull TextView tvSwipeItemGroupname, @NonNull TextView tvSwipeItemNameShort) {
    this.rootView = rootView;
    this.cvSwipeItemCard = cvSwipeItemCard;
    this.ivPortraitLeftMenu = ivPortraitLeftMenu;
    this.ivSwipeItemDelete = ivSwipeItemDelete;
    this.ivSwipeItemIcon = ivSwipeItemIcon;
    this.llSwipeItem = llSwipeItem;
    this.llSwipeItemHidden = llSwipeItemHidden;
    this.tvSwipeItemDelete = tvSwipeItemDelete;
    this.tvSwipeItemGroupname = tvSwipeItemGroupname;
    this.tvSwipeItemNameShort = tvSwipeItemNameShort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwipeQuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwipeQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; the root joins parent only through the
    // addView call below.
    View root = inflater.inflate(R.layout.item_swipe_quit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwipeQuitBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookup order is card, portrait, delete, icon, hidden, then the three labels. If, say,
    // the icon is absent, id is left at iv_swipe_item_icon and the hidden layout and labels are
    // never searched.
    missingId: {
      id = R.id.cv_swipe_item_card;
      CardView cvSwipeItemCard = ViewBindings.findChildViewById(rootView, id);
      if (cvSwipeItemCard == null) {
        break missingId;
      }

      id = R.id.iv_portrait_left_menu;
      ShapedImageView ivPortraitLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivPortraitLeftMenu == null) {
        break missingId;
      }

      id = R.id.iv_swipe_item_delete;
      LinearLayout ivSwipeItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipeItemDelete == null) {
        break missingId;
      }

      id = R.id.iv_swipe_item_icon;
      ImageView ivSwipeItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipeItemIcon == null) {
        break missingId;
      }

      // Cast rather than looked up. Because it sits mid-sequence, a non-LinearLayout root fails
      // with ClassCastException only after the first four ids are found.
      LinearLayout llSwipeItem = (LinearLayout) rootView;

      id = R.id.ll_swipe_item_hidden;
      LinearLayout llSwipeItemHidden = ViewBindings.findChildViewById(rootView, id);
      if (llSwipeItemHidden == null) {
        break missingId;
      }

      id = R.id.tv_swipe_item_delete;
      TextView tvSwipeItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeItemDelete == null) {
        break missingId;
      }

      id = R.id.tv_swipe_item_groupname;
      TextView tvSwipeItemGroupname = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeItemGroupname == null) {
        break missingId;
      }

      id = R.id.tv_swipe_item_name_short;
      TextView tvSwipeItemNameShort = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeItemNameShort == null) {
        break missingId;
      }

      return new ItemSwipeQuitBinding((LinearLayout) rootView, cvSwipeItemCard, ivPortraitLeftMenu,
          ivSwipeItemDelete, ivSwipeItemIcon, llSwipeItem, llSwipeItemHidden, tvSwipeItemDelete,
          tvSwipeItemGroupname, tvSwipeItemNameShort);
    }
    // Reached only after a break; getResourceName gives the failed id's full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
