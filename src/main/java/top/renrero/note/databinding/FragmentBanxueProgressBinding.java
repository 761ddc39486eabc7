/*
 * Connects the fragment_banxue_progress layout, rooted in a ConstraintLayout, to its eleven
 * required child views. inflate builds the view tree and passes the root to bind. bind resolves
 * each ID in declaration order and calls the private constructor only if all succeed; the first
 * missing ID ends in a NullPointerException naming it. Two of the fields are ConstraintLayout
 * Group helpers, which change the visibility of the views they reference rather than drawing
 * anything themselves.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.CheckableTextView;
import com.qualezo.note.widget.FixedImageView;

import top.renrero.note.R;

public final class FragmentBanxueProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * hasCV and hasNoCV are Group helpers: setting visibility on either applies it to every view the
   * layout lists in that group.
   */
  @NonNull
  public final Group hasCV;

  @NonNull
  public final Group hasNoCV;

  @NonNull
  public final CheckableTextView none;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FixedImageView step;

  /**
   * step1 through step4 are four independent fields, each found by its own ID, so a layout that
   * drops any one of them fails bind.
   */
  @NonNull
  public final TextView step1;

  @NonNull
  public final TextView step2;

  @NonNull
  public final TextView step3;

  @NonNull
  public final TextView step4;

  @NonNull
  public final LinearLayout stepLayout;

  @NonNull
  public final Button submitCV;

  private FragmentBanxueProgressBinding(@NonNull ConstraintLayout rootView, @NonNull Group hasCV,
      @NonNull Group hasNoCV, @NonNull CheckableTextView none, @NonNull RecyclerView recyclerView,
      @NonNull FixedImageView step, @NonNull TextView step1, @NonNull TextView step2,
      @NonNull TextView step3, @NonNull TextView step4, @NonNull LinearLayout stepLayout,
      @NonNull Button submitCV) {
    this.rootView = rootView;
    this.hasCV = hasCV;
    this.hasNoCV = hasNoCV;
    this.none = none;
    this.recyclerView = recyclerView;
    this.step = step;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
    this.stepLayout = stepLayout;
    this.submitCV = submitCV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBanxueProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBanxueProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. When it is true, addView below attaches
    // the root, so the parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_banxue_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBanxueProgressBinding bind(@NonNull View rootView) {
    // After a break, id still holds the ID whose lookup returned null. For example, a layout
    // lacking step3 reports R.id.step3, and step4, stepLayout and submitCV are not searched.
    int id;
    missingId: {
      id = R.id.hasCV;
      // A Group found under this ID is returned as is; a view of another class with this ID throws
      // ClassCastException on the assignment.
      Group hasCV = ViewBindings.findChildViewById(rootView, id);
      if (hasCV == null) {
        break missingId;
      }

      id = R.id.hasNoCV;
      Group hasNoCV = ViewBindings.findChildViewById(rootView, id);
      if (hasNoCV == null) {
        break missingId;
      }

      id = R.id.none;
      CheckableTextView none = ViewBindings.findChildViewById(rootView, id);
      if (none == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.step;
      FixedImageView step = ViewBindings.findChildViewById(rootView, id);
      if (step == null) {
        break missingId;
      }

      id = R.id.step1;
      TextView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step2;
      TextView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step3;
      TextView step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step4;
      TextView step4 = ViewBindings.findChildViewById(rootView, id);
      if (step4 == null) {
        break missingId;
      }

      id = R.id.stepLayout;
      LinearLayout stepLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepLayout == null) {
        break missingId;
      }

      id = R.id.submitCV;
      Button submitCV = ViewBindings.findChildViewById(rootView, id);
      if (submitCV == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root happens only here, after every child lookup has
      // succeeded.
      return new FragmentBanxueProgressBinding((ConstraintLayout) rootView, hasCV, hasNoCV, none,
          recyclerView, step, step1, step2, step3, step4, stepLayout, submitCV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
