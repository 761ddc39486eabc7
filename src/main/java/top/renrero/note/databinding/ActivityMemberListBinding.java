/*
 * Gives typed, non-null access to the title bar, RecyclerView and EditText inside the
 * activity_member_list layout, so calling code reads fields instead of repeating findViewById.
 * Callers can use inflate, which builds the view tree and passes it straight to bind. They can
 * also call bind on a tree already inflated elsewhere. bind resolves each child by id and either
 * returns a fully filled instance or throws, and getRoot exposes the outer ConstraintLayout of
 * that tree.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

public final class ActivityMemberListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleActivity layoutTitleMemberList;

  @NonNull
  public final RecyclerView rvMemberList;

  @NonNull
  public final EditText search;

  private ActivityMemberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleActivity layoutTitleMemberList, @NonNull RecyclerView rvMemberList,
      @NonNull EditText search) {
    this.rootView = rootView;
    this.layoutTitleMemberList = layoutTitleMemberList;
    this.rvMemberList = rvMemberList;
    this.search = search;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and parent only lends its layout params. Adding the view
    // separately keeps root as the layout's own top view rather than the parent. A true
    // attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberListBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so breaking out of this labeled block leaves it on the first
    // view that was missing, and only that one is named in the exception.
    missingId: {
      id = R.id.layout_title_member_list;
      LayoutTitleActivity layoutTitleMemberList = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleMemberList == null) {
        break missingId;
      }

      id = R.id.rv_member_list;
      RecyclerView rvMemberList = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberList == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      return new ActivityMemberListBinding((ConstraintLayout) rootView, layoutTitleMemberList,
          rvMemberList, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
