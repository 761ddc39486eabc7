/*
 * Binds the seven required children of the activity_last_contact layout to final fields, so
 * callers use typed references instead of their own id lookups. Both inflate overloads build the
 * view tree from the layout and pass its root to bind. bind finds each child by id and then either
 * builds the binding or throws, naming the resource of the first id it could not find. The root
 * must be a ConstraintLayout, because bind casts it and getRoot returns it with that type. Every
 * field is set once in the private constructor, so a binding never changes after bind returns it.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class ActivityLastContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout itemHeadLastContactSelectContact;

  @NonNull
  public final LinearLayout itemHeadLastContactSelectTeam;

  @NonNull
  public final RecyclerView rvSelectContact;

  @NonNull
  public final TextView tvLastContactCancel;

  @NonNull
  public final TextView tvLastContactCount;

  @NonNull
  public final TextView tvLastContactSure;

  @NonNull
  public final TextView tvLastContactTitle;

  /**
   * Argument order must match the call in bind. Four parameters are TextViews, so a swapped pair
   * would still compile but bind the wrong views.
   */
  private ActivityLastContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout itemHeadLastContactSelectContact,
      @NonNull LinearLayout itemHeadLastContactSelectTeam,
      @NonNull RecyclerView rvSelectContact, @NonNull TextView tvLastContactCancel,
      @NonNull TextView tvLastContactCount, @NonNull TextView tvLastContactSure,
      @NonNull TextView tvLastContactTitle) {
    this.rootView = rootView;
    this.itemHeadLastContactSelectContact = itemHeadLastContactSelectContact;
    this.itemHeadLastContactSelectTeam = itemHeadLastContactSelectTeam;
    this.rvSelectContact = rvSelectContact;
    this.tvLastContactCancel = tvLastContactCancel;
    this.tvLastContactCount = tvLastContactCount;
    this.tvLastContactSure = tvLastContactSure;
    this.tvLastContactTitle = tvLastContactTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLastContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLastContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout parameters
    // from parent, while attaching is left to the next step. When attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_last_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's ConstraintLayout root. Any other type fails the cast below with
   * a ClassCastException, and only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityLastContactBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The labeled block ends either in the return below or through a break. The throw after the
    // block runs only after a break, and at that point id still holds the id that was not found.
    missingId: {
      id = R.id.item_head_last_contact_select_contact;
      LinearLayout itemHeadLastContactSelectContact = ViewBindings.findChildViewById(rootView, id);
      if (itemHeadLastContactSelectContact == null) {
        break missingId;
      }

      id = R.id.item_head_last_contact_select_team;
      LinearLayout itemHeadLastContactSelectTeam = ViewBindings.findChildViewById(rootView, id);
      if (itemHeadLastContactSelectTeam == null) {
        break missingId;
      }

      id = R.id.rv_select_contact;
      RecyclerView rvSelectContact = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectContact == null) {
        break missingId;
      }

      id = R.id.tv_last_contact_cancel;
      TextView tvLastContactCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastContactCancel == null) {
        break missingId;
      }

      id = R.id.tv_last_contact_count;
      TextView tvLastContactCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLastContactCount == null) {
        break missingId;
      }

      id = R.id.tv_last_contact_sure;
      TextView tvLastContactSure = ViewBindings.findChildViewById(rootView, id);
      if (tvLastContactSure == null) {
        break missingId;
      }

      id = R.id.tv_last_contact_title;
      TextView tvLastContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastContactTitle == null) {
        break missingId;
      }

      return new ActivityLastContactBinding((ConstraintLayout) rootView,
          itemHeadLastContactSelectContact, itemHeadLastContactSelectTeam, rvSelectContact,
          tvLastContactCancel, tvLastContactCount, tvLastContactSure, tvLastContactTitle);
    }
    // Example: if tv_last_contact_count is absent, the first four lookups succeed and the fifth
    // breaks with id set to that id. The message then ends with a resource name of the form
    // package:id/tv_last_contact_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
