/*
 * Holds typed references to the five child views of the activity_contact_list layout: an EditText,
 * an ImageView, a LayoutTitleActivity, a RecyclerView and a LetterView. Both inflate methods end
 * in bind. bind looks the views up in a fixed order and returns a binding only when all five are
 * present; otherwise it throws with the first absent id. The root must be a ConstraintLayout.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.LayoutTitleActivity;
import com.qualezo.note.widget.LetterView;

import top.renrero.note.R;

public final class ActivityContactListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContactList;

  @NonNull
  public final ImageView ivCleanContactList;

  @NonNull
  public final LayoutTitleActivity layoutTitleContactList;

  @NonNull
  public final RecyclerView rvContactList;

  /**
   * Typed as LetterView, so the view with id side_bar must be that class or a subclass of it.
   */
  @NonNull
  public final LetterView sideBar;

  /**
   * The constructor is private, so bind is the only way to get an instance, and only after every
   * lookup has succeeded.
   */
  private ActivityContactListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etContactList, @NonNull ImageView ivCleanContactList,
      @NonNull LayoutTitleActivity layoutTitleContactList, @NonNull RecyclerView rvContactList,
      @NonNull LetterView sideBar) {
    this.rootView = rootView;
    this.etContactList = etContactList;
    this.ivCleanContactList = ivCleanContactList;
    this.layoutTitleContactList = layoutTitleContactList;
    this.rvContactList = rvContactList;
    this.sideBar = sideBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflater call and done by hand below, so bind receives the
    // layout root itself.
    View root = inflater.inflate(R.layout.activity_contact_list, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true fails here, before any binding is
      // made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break lands after this block with id still holding the lookup that failed.
    missingId: {
      id = R.id.et_contact_list;
      EditText etContactList = ViewBindings.findChildViewById(rootView, id);
      if (etContactList == null) {
        break missingId;
      }

      id = R.id.iv_clean_contact_list;
      ImageView ivCleanContactList = ViewBindings.findChildViewById(rootView, id);
      if (ivCleanContactList == null) {
        break missingId;
      }

      id = R.id.layout_title_contact_list;
      LayoutTitleActivity layoutTitleContactList = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleContactList == null) {
        break missingId;
      }

      id = R.id.rv_contact_list;
      RecyclerView rvContactList = ViewBindings.findChildViewById(rootView, id);
      if (rvContactList == null) {
        break missingId;
      }

      id = R.id.side_bar;
      LetterView sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      // Runs only after all five views were found; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityContactListBinding((ConstraintLayout) rootView, etContactList,
          ivCleanContactList, layoutTitleContactList, rvContactList, sideBar);
    }
    // If only side_bar is absent, the four earlier lookups pass and the message ends in
    // id/side_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
