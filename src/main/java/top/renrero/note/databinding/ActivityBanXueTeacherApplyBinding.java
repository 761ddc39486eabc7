/*
 * Holds the views of the teacher application screen: a TabLayout, a title bar and a ViewPager (the
 * older widget, not ViewPager2). inflate creates the tree and bind looks up each view in field
 * order, returning a binding only when all three are present. The first missing view ends the
 * lookup with a NullPointerException naming its resource, so no field of a built binding is null.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

/**
 * Holds the views of activity_ban_xue_teacher_apply (the teacher application screen), each looked up once by ID.
 */
public final class ActivityBanXueTeacherApplyBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind makes any root that is not a ConstraintLayout throw
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final LayoutTitleActivity title;

  @NonNull
  public final ViewPager vp;

  private ActivityBanXueTeacherApplyBinding(@NonNull ConstraintLayout rootView,
          @NonNull TabLayout tab, @NonNull LayoutTitleActivity title, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.tab = tab;
    this.title = title;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBanXueTeacherApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBanXueTeacherApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attachment happens next only on request,
    // and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_ban_xue_teacher_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBanXueTeacherApplyBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with id set to the first view that is missing.
    missingId: {
      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.title;
      LayoutTitleActivity title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Example: with tab and title present but no vp, id still holds R.id.vp when the block
      // exits, and that resource is reported.
      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new ActivityBanXueTeacherApplyBinding((ConstraintLayout) rootView, tab, title, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
