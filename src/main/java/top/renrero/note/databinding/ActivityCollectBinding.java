/*
 * Binds the title widget and the RecyclerView of the activity_collect layout to typed fields of a
 * binding whose root is a ConstraintLayout. The inflate overloads inflate the layout and hand the
 * tree to bind. bind finds both children by id, title first, then casts the root and builds the
 * instance. If either child is absent, bind throws instead.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

public final class ActivityCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleActivity layoutTitleCollect;

  @NonNull
  public final RecyclerView rvCollect;

  private ActivityCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleActivity layoutTitleCollect, @NonNull RecyclerView rvCollect) {
    this.rootView = rootView;
    this.layoutTitleCollect = layoutTitleCollect;
    this.rvCollect = rvCollect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only on request. parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.layout_title_collect;
      // The typed assignment casts the found view. A view with this id that is not a
      // LayoutTitleActivity throws ClassCastException rather than counting as missing.
      LayoutTitleActivity layoutTitleCollect = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleCollect == null) {
        break missingId;
      }

      id = R.id.rv_collect;
      RecyclerView rvCollect = ViewBindings.findChildViewById(rootView, id);
      if (rvCollect == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityCollectBinding((ConstraintLayout) rootView, layoutTitleCollect, rvCollect);
    }
    // When both children are missing, only layout_title_collect is reported, because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
