/*
 * Exposes the two ItemSetting views of the layout_head_last_contact layout, with ids
 * item_head_last_contact_select_contact and item_head_last_contact_select_team, alongside their
 * ConstraintLayout root. The inflate overloads inflate the layout and delegate to bind. bind
 * resolves the two views in that order and builds the binding only when both exist. Otherwise it
 * throws, naming the first id it failed to find.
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

import com.qualezo.note.widget.ItemSetting;

import top.renrero.note.R;

public final class LayoutHeadLastContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemSetting itemHeadLastContactSelectContact;

  @NonNull
  public final ItemSetting itemHeadLastContactSelectTeam;

  /**
   * Only bind calls this constructor. Both view parameters are ItemSetting, so their order in that
   * call decides which field gets which view.
   */
  private LayoutHeadLastContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemSetting itemHeadLastContactSelectContact,
      @NonNull ItemSetting itemHeadLastContactSelectTeam) {
    this.rootView = rootView;
    this.itemHeadLastContactSelectContact = itemHeadLastContactSelectContact;
    this.itemHeadLastContactSelectTeam = itemHeadLastContactSelectTeam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeadLastContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeadLastContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached by the addView below, and only
    // when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.layout_head_last_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeadLastContactBinding bind(@NonNull View rootView) {
    int id;
    // If the contact view is missing, the block breaks before the team view is searched. The
    // message then names item_head_last_contact_select_contact even when the team view is also
    // absent.
    missingId: {
      id = R.id.item_head_last_contact_select_contact;
      ItemSetting itemHeadLastContactSelectContact = ViewBindings.findChildViewById(rootView, id);
      if (itemHeadLastContactSelectContact == null) {
        break missingId;
      }

      id = R.id.item_head_last_contact_select_team;
      // findChildViewById returns the view typed as ItemSetting by this assignment, so a view with
      // this id but another class fails here with a ClassCastException instead of returning null.
      ItemSetting itemHeadLastContactSelectTeam = ViewBindings.findChildViewById(rootView, id);
      if (itemHeadLastContactSelectTeam == null) {
        break missingId;
      }

      return new LayoutHeadLastContactBinding((ConstraintLayout) rootView,
          itemHeadLastContactSelectContact, itemHeadLastContactSelectTeam);
    }
    // By this point id holds whichever of the two ids failed, and getResourceName turns it into a
    // name of the form package:id/item_head_last_contact_select_team.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
