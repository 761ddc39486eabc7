/*
 * Binds the activity_select_contact layout, which has the most children of these bindings: a
 * nested ConstraintLayout, an EditText, a LayoutTitleActivity, two RecyclerViews and two
 * TextViews. bind resolves all seven in declaration order and returns a binding only when every
 * one is found. Otherwise it throws with the name of the first missing ID. The inflate overloads
 * differ only in whether a parent is supplied for layout parameters and attachment.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

public final class ActivitySelectContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout distinct from rootView and found by its own ID, whereas rootView is
   * the cast root of the inflated tree.
   */
  @NonNull
  public final ConstraintLayout clSelectContact;

  @NonNull
  public final EditText etHeadSelectContact;

  @NonNull
  public final LayoutTitleActivity layoutTitleSelectContact;

  @NonNull
  public final RecyclerView rvHeadSelectContact;

  @NonNull
  public final RecyclerView rvSelectContact;

  @NonNull
  public final TextView tvSelectContactCount;

  @NonNull
  public final TextView tvSelectContactSure;

  /**
   * Eight arguments in the same order as the fields; bind passes them positionally, so reordering
   * parameters here needs the same change in the call at the end of bind, and the two
   * RecyclerViews or two TextViews could be swapped without a compile error.
   */
  private ActivitySelectContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSelectContact, @NonNull EditText etHeadSelectContact,
      @NonNull LayoutTitleActivity layoutTitleSelectContact,
      @NonNull RecyclerView rvHeadSelectContact, @NonNull RecyclerView rvSelectContact,
      @NonNull TextView tvSelectContactCount, @NonNull TextView tvSelectContactSure) {
    this.rootView = rootView;
    this.clSelectContact = clSelectContact;
    this.etHeadSelectContact = etHeadSelectContact;
    this.layoutTitleSelectContact = layoutTitleSelectContact;
    this.rvHeadSelectContact = rvHeadSelectContact;
    this.rvSelectContact = rvSelectContact;
    this.tvSelectContactCount = tvSelectContactCount;
    this.tvSelectContactSure = tvSelectContactSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters; when attachToParent is true, the root is
    // added afterwards with parent.addView.
    View root = inflater.inflate(R.layout.activity_select_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectContactBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Seven lookups follow in this order; if the first four succeed and rv_select_contact is
      // missing, id holds R.id.rv_select_contact at the break and the last two are never searched.
      id = R.id.cl_select_contact;
      ConstraintLayout clSelectContact = ViewBindings.findChildViewById(rootView, id);
      if (clSelectContact == null) {
        break missingId;
      }

      id = R.id.et_head_select_contact;
      EditText etHeadSelectContact = ViewBindings.findChildViewById(rootView, id);
      if (etHeadSelectContact == null) {
        break missingId;
      }

      id = R.id.layout_title_select_contact;
      // findChildViewById returns whatever type the variable expects, so if the view at this ID is
      // not a LayoutTitleActivity the assignment throws ClassCastException rather than reaching
      // the missing-view error.
      LayoutTitleActivity layoutTitleSelectContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleSelectContact == null) {
        break missingId;
      }

      id = R.id.rv_head_select_contact;
      RecyclerView rvHeadSelectContact = ViewBindings.findChildViewById(rootView, id);
      if (rvHeadSelectContact == null) {
        break missingId;
      }

      id = R.id.rv_select_contact;
      RecyclerView rvSelectContact = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectContact == null) {
        break missingId;
      }

      id = R.id.tv_select_contact_count;
      TextView tvSelectContactCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectContactCount == null) {
        break missingId;
      }

      id = R.id.tv_select_contact_sure;
      TextView tvSelectContactSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectContactSure == null) {
        break missingId;
      }

      return new ActivitySelectContactBinding((ConstraintLayout) rootView, clSelectContact,
          etHeadSelectContact, layoutTitleSelectContact, rvHeadSelectContact, rvSelectContact,
          tvSelectContactCount, tvSelectContactSure);
    }
    // The resource name of whichever ID failed becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
