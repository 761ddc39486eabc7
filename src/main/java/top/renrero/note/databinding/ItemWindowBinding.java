/*
 * Gives typed access to the item_window layout, whose root is a CardView holding a
 * ConstraintLayout, a main picture, a circular portrait, a top image and two name TextViews. The
 * inflate overloads create the tree and pass it to bind. bind resolves the six children in
 * declaration order and fails fast on the first absent one, so a returned instance always has
 * every field filled. getRoot exposes the CardView for adding to a list or parent. The two name
 * views are separate fields, so text set on one does not appear in the other.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.CircleImageView;
import com.qualezo.note.widget.FixedImageView;

import top.renrero.note.R;

public final class ItemWindowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clItemWindow;

  @NonNull
  public final FixedImageView ivItemWindowPic;

  @NonNull
  public final CircleImageView ivItemWindowPortrait;

  @NonNull
  public final ImageView ivItemWindowTop;

  @NonNull
  public final TextView tvItemWindowName;

  @NonNull
  public final TextView tvItemWindowNameOnPortrait;

  private ItemWindowBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clItemWindow,
      @NonNull FixedImageView ivItemWindowPic, @NonNull CircleImageView ivItemWindowPortrait,
      @NonNull ImageView ivItemWindowTop, @NonNull TextView tvItemWindowName,
      @NonNull TextView tvItemWindowNameOnPortrait) {
    this.rootView = rootView;
    this.clItemWindow = clItemWindow;
    this.ivItemWindowPic = ivItemWindowPic;
    this.ivItemWindowPortrait = ivItemWindowPortrait;
    this.ivItemWindowTop = ivItemWindowTop;
    this.tvItemWindowName = tvItemWindowName;
    this.tvItemWindowNameOnPortrait = tvItemWindowNameOnPortrait;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Whether the view is added to it is decided
    // by attachToParent below.
    View root = inflater.inflate(R.layout.item_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWindowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing. For example, if
      // both the portrait and the top image are absent, id still holds
      // R.id.iv_item_window_portrait at the first break, so only the portrait is named.
      id = R.id.cl_item_window;
      ConstraintLayout clItemWindow = ViewBindings.findChildViewById(rootView, id);
      if (clItemWindow == null) {
        break missingId;
      }

      id = R.id.iv_item_window_pic;
      FixedImageView ivItemWindowPic = ViewBindings.findChildViewById(rootView, id);
      if (ivItemWindowPic == null) {
        break missingId;
      }

      id = R.id.iv_item_window_portrait;
      CircleImageView ivItemWindowPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivItemWindowPortrait == null) {
        break missingId;
      }

      id = R.id.iv_item_window_top;
      ImageView ivItemWindowTop = ViewBindings.findChildViewById(rootView, id);
      if (ivItemWindowTop == null) {
        break missingId;
      }

      id = R.id.tv_item_window_name;
      TextView tvItemWindowName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemWindowName == null) {
        break missingId;
      }

      id = R.id.tv_item_window_name_on_portrait;
      TextView tvItemWindowNameOnPortrait = ViewBindings.findChildViewById(rootView, id);
      if (tvItemWindowNameOnPortrait == null) {
        break missingId;
      }

      // The CardView cast runs only after all six children are found. A different root type then
      // raises ClassCastException, not the missing-view error.
      return new ItemWindowBinding((CardView) rootView, clItemWindow, ivItemWindowPic,
          ivItemWindowPortrait, ivItemWindowTop, tvItemWindowName, tvItemWindowNameOnPortrait);
    }
    // The resource name gives the error a readable id rather than a bare integer. The
    // NullPointerException type is kept so callers see the same failure for every missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
