/*
 * Holds typed references to the views of the layout_contact_head layout: the root
 * ConstraintLayout, a nested ConstraintLayout, four ItemContactHead views and one TextView. Both
 * inflate methods pass the inflated root to bind, which finds each of the six children by id and
 * constructs the binding only if all are present; otherwise it throws with the missing id's name.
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

import com.qualezo.note.widget.ItemContactHead;

import top.renrero.note.R;

public final class LayoutContactHeadBinding implements ViewBinding {
  /**
   * Outer ConstraintLayout that bind received; clSearch is a separate, nested ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id under the root; because lookups skip the root itself, this always refers to a
   * descendant and never to rootView.
   */
  @NonNull
  public final ConstraintLayout clSearch;

  /**
   * Four ItemContactHead fields follow, each bound to its own id and checked for null in bind.
   */
  @NonNull
  public final ItemContactHead itemContactHeadAddContact;

  @NonNull
  public final ItemContactHead itemContactHeadAddTeamMember;

  @NonNull
  public final ItemContactHead itemContactHeadMyTeam;

  @NonNull
  public final ItemContactHead itemContactHeadNewContact;

  @NonNull
  public final TextView tvLayoutContactHeadSearch;

  /**
   * Private; only bind creates instances, after checking every argument against null.
   */
  private LayoutContactHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull ItemContactHead itemContactHeadAddContact,
      @NonNull ItemContactHead itemContactHeadAddTeamMember,
      @NonNull ItemContactHead itemContactHeadMyTeam,
      @NonNull ItemContactHead itemContactHeadNewContact,
      @NonNull TextView tvLayoutContactHeadSearch) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.itemContactHeadAddContact = itemContactHeadAddContact;
    this.itemContactHeadAddTeamMember = itemContactHeadAddTeamMember;
    this.itemContactHeadMyTeam = itemContactHeadMyTeam;
    this.itemContactHeadNewContact = itemContactHeadNewContact;
    this.tvLayoutContactHeadSearch = tvLayoutContactHeadSearch;
  }

  /**
   * Returns the outer root, not clSearch.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and no attaching, so the root's layout_ attributes get no layout params from a
   * container.
   */
  @NonNull
  public static LayoutContactHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to generate the root's layout params during inflation; it is added to
   * the parent by addView only when attachToParent is true, which therefore needs a non-null
   * parent.
   */
  @NonNull
  public static LayoutContactHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_contact_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order cl_search, the four item_contact_head ids, then
   * tv_layout_contact_head_search. Example: if item_contact_head_my_team is missing, three lookups
   * pass, the fourth breaks with that id, and the message names it.
   */
  @NonNull
  public static LayoutContactHeadBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.cl_search;
      // findChildViewById searches below rootView only, so a root carrying cl_search would not
      // satisfy this lookup.
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.item_contact_head_add_contact;
      // The ItemContactHead type is inferred from the variable; a view found with this id but of
      // another class would fail with a ClassCastException.
      ItemContactHead itemContactHeadAddContact = ViewBindings.findChildViewById(rootView, id);
      if (itemContactHeadAddContact == null) {
        break missingId;
      }

      id = R.id.item_contact_head_add_team_member;
      ItemContactHead itemContactHeadAddTeamMember = ViewBindings.findChildViewById(rootView, id);
      if (itemContactHeadAddTeamMember == null) {
        break missingId;
      }

      id = R.id.item_contact_head_my_team;
      ItemContactHead itemContactHeadMyTeam = ViewBindings.findChildViewById(rootView, id);
      if (itemContactHeadMyTeam == null) {
        break missingId;
      }

      id = R.id.item_contact_head_new_contact;
      ItemContactHead itemContactHeadNewContact = ViewBindings.findChildViewById(rootView, id);
      if (itemContactHeadNewContact == null) {
        break missingId;
      }

      id = R.id.tv_layout_contact_head_search;
      TextView tvLayoutContactHeadSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutContactHeadSearch == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast can still throw if rootView is
      // not a ConstraintLayout.
      return new LayoutContactHeadBinding((ConstraintLayout) rootView, clSearch,
          itemContactHeadAddContact, itemContactHeadAddTeamMember, itemContactHeadMyTeam,
          itemContactHeadNewContact, tvLayoutContactHeadSearch);
    }
    // Converts the id of the failed lookup to its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
