/*
 * Binds item_collect, a ConstraintLayout row that holds an image, a circular portrait and four
 * TextViews: from, name, name-on-portrait and time. inflate builds the tree from the layout
 * resource and delegates to bind. bind casts the root, then finds each child by ID in declaration
 * order. The first absent child ends the search, and its resource name goes into a
 * NullPointerException, so a returned binding always has all seven view fields set.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.CircleImageView;

import top.renrero.note.R;

public final class ItemCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clItemCollect;

  @NonNull
  public final ImageView ivItemCollectPic;

  @NonNull
  public final CircleImageView ivItemCollectPortrait;

  @NonNull
  public final TextView tvItemCollectFrom;

  @NonNull
  public final TextView tvItemCollectName;

  /**
   * A separate view from tvItemCollectName; bind succeeds only if the layout has both.
   */
  @NonNull
  public final TextView tvItemCollectNameOnPortrait;

  @NonNull
  public final TextView tvItemCollectTime;

  private ItemCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemCollect, @NonNull ImageView ivItemCollectPic,
      @NonNull CircleImageView ivItemCollectPortrait, @NonNull TextView tvItemCollectFrom,
      @NonNull TextView tvItemCollectName, @NonNull TextView tvItemCollectNameOnPortrait,
      @NonNull TextView tvItemCollectTime) {
    this.rootView = rootView;
    this.clItemCollect = clItemCollect;
    this.ivItemCollectPic = ivItemCollectPic;
    this.ivItemCollectPortrait = ivItemCollectPortrait;
    this.tvItemCollectFrom = tvItemCollectFrom;
    this.tvItemCollectName = tvItemCollectName;
    this.tvItemCollectNameOnPortrait = tvItemCollectNameOnPortrait;
    this.tvItemCollectTime = tvItemCollectTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets layout parameters come from the parent,
    // while the addView below decides attachment. Passing true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its ID and breaks out of this block. That skips the constructor
    // and lands on the shared throw below.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even if children are also missing.
      ConstraintLayout clItemCollect = (ConstraintLayout) rootView;

      ImageView ivItemCollectPic = ViewBindings.findChildViewById(rootView, R.id.iv_item_collect_pic);
      if (ivItemCollectPic == null) {
        id = R.id.iv_item_collect_pic;
        break missingId;
      }
      CircleImageView ivItemCollectPortrait = ViewBindings.findChildViewById(rootView, R.id.iv_item_collect_portrait);
      if (ivItemCollectPortrait == null) {
        id = R.id.iv_item_collect_portrait;
        break missingId;
      }
      TextView tvItemCollectFrom = ViewBindings.findChildViewById(rootView, R.id.tv_item_collect_from);
      if (tvItemCollectFrom == null) {
        id = R.id.tv_item_collect_from;
        break missingId;
      }
      TextView tvItemCollectName = ViewBindings.findChildViewById(rootView, R.id.tv_item_collect_name);
      if (tvItemCollectName == null) {
        id = R.id.tv_item_collect_name;
        break missingId;
      }
      TextView tvItemCollectNameOnPortrait = ViewBindings.findChildViewById(rootView, R.id.tv_item_collect_name_on_portrait);
      if (tvItemCollectNameOnPortrait == null) {
        id = R.id.tv_item_collect_name_on_portrait;
        break missingId;
      }
      TextView tvItemCollectTime = ViewBindings.findChildViewById(rootView, R.id.tv_item_collect_time);
      if (tvItemCollectTime == null) {
        id = R.id.tv_item_collect_time;
        break missingId;
      }
      return new ItemCollectBinding((ConstraintLayout) rootView, clItemCollect, ivItemCollectPic,
          ivItemCollectPortrait, tvItemCollectFrom, tvItemCollectName, tvItemCollectNameOnPortrait,
          tvItemCollectTime);
    }
    // getResourceName itself throws Resources.NotFoundException if the root's resources do not
    // know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
