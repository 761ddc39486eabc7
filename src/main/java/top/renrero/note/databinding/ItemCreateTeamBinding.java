/*
 * Holds the views of the item_create_team layout: a CardView, an ImageView, a LayoutGroupAvatar,
 * two text views and a plain view under a ConstraintLayout root. inflate builds the tree and
 * forwards it to bind. bind resolves the six child IDs in field order and either returns a
 * complete holder or throws, naming the first ID it could not find. Instances are immutable, and
 * callers read the public fields directly.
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

import com.qualezo.note.widget.LayoutGroupAvatar;

import top.renrero.note.R;

public final class ItemCreateTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvCreateItem;

  @NonNull
  public final ImageView ivCreateItem;

  /**
   * Typed as LayoutGroupAvatar, so the view behind iv_create_item_group must be that class or a
   * subclass.
   */
  @NonNull
  public final LayoutGroupAvatar ivCreateItemGroup;

  @NonNull
  public final TextView tvCreateItemName;

  @NonNull
  public final TextView tvItemCreateTeam;

  @NonNull
  public final View viewItemCreateTeam;

  private ItemCreateTeamBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvCreateItem,
      @NonNull ImageView ivCreateItem, @NonNull LayoutGroupAvatar ivCreateItemGroup,
      @NonNull TextView tvCreateItemName, @NonNull TextView tvItemCreateTeam,
      @NonNull View viewItemCreateTeam) {
    this.rootView = rootView;
    this.cvCreateItem = cvCreateItem;
    this.ivCreateItem = ivCreateItem;
    this.ivCreateItemGroup = ivCreateItemGroup;
    this.tvCreateItemName = tvCreateItemName;
    this.tvItemCreateTeam = tvItemCreateTeam;
    this.viewItemCreateTeam = viewItemCreateTeam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument lets the inflater choose layout params for the item, while false keeps
    // root as the layout's top view so that bind receives it.
    View root = inflater.inflate(R.layout.item_create_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateTeamBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the shared error code after this block. Reaching the return
    // inside means all six views were found, so the constructor never receives a null.
    missingId: {
      id = R.id.cv_create_item;
      CardView cvCreateItem = ViewBindings.findChildViewById(rootView, id);
      if (cvCreateItem == null) {
        break missingId;
      }

      id = R.id.iv_create_item;
      ImageView ivCreateItem = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateItem == null) {
        break missingId;
      }

      id = R.id.iv_create_item_group;
      LayoutGroupAvatar ivCreateItemGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateItemGroup == null) {
        break missingId;
      }

      id = R.id.tv_create_item_name;
      TextView tvCreateItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_create_team;
      TextView tvItemCreateTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCreateTeam == null) {
        break missingId;
      }

      id = R.id.view_item_create_team;
      View viewItemCreateTeam = ViewBindings.findChildViewById(rootView, id);
      if (viewItemCreateTeam == null) {
        break missingId;
      }

      // A layout whose top element is not a ConstraintLayout fails at this cast.
      return new ItemCreateTeamBinding((ConstraintLayout) rootView, cvCreateItem, ivCreateItem,
          ivCreateItemGroup, tvCreateItemName, tvItemCreateTeam, viewItemCreateTeam);
    }
    // If both cv_create_item and view_item_create_team were absent, id would still hold the card's
    // ID, because the first failed check breaks before any later ID is assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
