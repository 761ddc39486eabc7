/*
 * Wraps the personal page content layout: a RecyclerView plus two TextViews. inflate builds
 * R.layout.layout_personal_page_content and passes the root to bind. bind resolves the three ids
 * in order and either constructs the binding or throws naming the first missing id. The binding
 * only holds references; filling the labels and configuring the list is not done here.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class LayoutPersonalPageContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held without an adapter or layout manager; nothing in this class configures it.
   */
  @NonNull
  public final RecyclerView rvLayoutPersonalPage;

  @NonNull
  public final TextView tvLayoutPersonalPageDay;

  @NonNull
  public final TextView tvLayoutPersonalPageMonth;

  private LayoutPersonalPageContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLayoutPersonalPage, @NonNull TextView tvLayoutPersonalPageDay,
      @NonNull TextView tvLayoutPersonalPageMonth) {
    this.rootView = rootView;
    this.rvLayoutPersonalPage = rvLayoutPersonalPage;
    this.tvLayoutPersonalPageDay = tvLayoutPersonalPageDay;
    this.tvLayoutPersonalPageMonth = tvLayoutPersonalPageMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonalPageContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonalPageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply while attachToRoot false keeps the return value
    // as the layout root; a requested attach then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_personal_page_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalPageContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Order decides the report: if both the day and month labels are missing, the error names
    // tv_layout_personal_page_day because that lookup runs first.
    missingId: {
      id = R.id.rv_layout_personal_page;
      RecyclerView rvLayoutPersonalPage = ViewBindings.findChildViewById(rootView, id);
      if (rvLayoutPersonalPage == null) {
        break missingId;
      }

      id = R.id.tv_layout_personal_page_day;
      TextView tvLayoutPersonalPageDay = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutPersonalPageDay == null) {
        break missingId;
      }

      id = R.id.tv_layout_personal_page_month;
      TextView tvLayoutPersonalPageMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutPersonalPageMonth == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root must be a ConstraintLayout for the cast.
      return new LayoutPersonalPageContentBinding((ConstraintLayout) rootView, rvLayoutPersonalPage,
          tvLayoutPersonalPageDay, tvLayoutPersonalPageMonth);
    }
    // Runs only after a break; resolves the stored id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
