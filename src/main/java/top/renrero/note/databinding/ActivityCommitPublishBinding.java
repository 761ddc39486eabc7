/*
 * Holds typed references to the twelve child views of the activity_commit_publish layout, so
 * callers reach them without repeating id lookups. Both inflate methods end in bind, and bind can
 * also be given a view tree that already exists. bind looks up the views in a fixed order and
 * builds a binding only when every one is found. Otherwise it throws, naming the first absent id.
 * The layout root has to be a ConstraintLayout, because bind casts it to that class.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.LayoutTitleActivity;

import q.rorbin.verticaltablayout.VerticalTabLayout;

import top.renrero.note.R;

/**
 * Instances can't change: every field is final and is set once by the private constructor, so a
 * binding keeps the same views for as long as it lives.
 */
public final class ActivityCommitPublishBinding implements ViewBinding {
  /**
   * Stays private and is exposed only through getRoot, where it keeps its ConstraintLayout type
   * from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectTeamPublishDown;

  @NonNull
  public final ImageView ivSelectTeamPublishDown2;

  @NonNull
  public final ImageView ivSelectTeamPublishRight;

  @NonNull
  public final ImageView ivSelectTeamPublishRight2;

  @NonNull
  public final LayoutTitleActivity layoutTitleCommitPublish;

  @NonNull
  public final RecyclerView rvCommitPublish;

  @NonNull
  public final RecyclerView rvCommitPublish2;

  @NonNull
  public final VerticalTabLayout tab;

  @NonNull
  public final TextView tvCommitPublishSure;

  @NonNull
  public final TextView tvSelectTeamCount;

  @NonNull
  public final TextView tvSelectTeamPublish;

  @NonNull
  public final TextView tvSelectTeamPublish2;

  /**
   * The constructor is private, so each instance comes from bind after all twelve lookups have
   * succeeded.
   */
  private ActivityCommitPublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectTeamPublishDown, @NonNull ImageView ivSelectTeamPublishDown2,
      @NonNull ImageView ivSelectTeamPublishRight, @NonNull ImageView ivSelectTeamPublishRight2,
      @NonNull LayoutTitleActivity layoutTitleCommitPublish, @NonNull RecyclerView rvCommitPublish,
      @NonNull RecyclerView rvCommitPublish2, @NonNull VerticalTabLayout tab,
      @NonNull TextView tvCommitPublishSure, @NonNull TextView tvSelectTeamCount,
      @NonNull TextView tvSelectTeamPublish, @NonNull TextView tvSelectTeamPublish2) {
    this.rootView = rootView;
    this.ivSelectTeamPublishDown = ivSelectTeamPublishDown;
    this.ivSelectTeamPublishDown2 = ivSelectTeamPublishDown2;
    this.ivSelectTeamPublishRight = ivSelectTeamPublishRight;
    this.ivSelectTeamPublishRight2 = ivSelectTeamPublishRight2;
    this.layoutTitleCommitPublish = layoutTitleCommitPublish;
    this.rvCommitPublish = rvCommitPublish;
    this.rvCommitPublish2 = rvCommitPublish2;
    this.tab = tab;
    this.tvCommitPublishSure = tvCommitPublishSure;
    this.tvSelectTeamCount = tvSelectTeamCount;
    this.tvSelectTeamPublish = tvSelectTeamPublish;
    this.tvSelectTeamPublish2 = tvSelectTeamPublish2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommitPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params derived from a parent and is
    // attached nowhere; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommitPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still given to the inflater so it can build the root's layout params.
    // Attaching is always false here and done by hand below, so the view returned is the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_commit_publish, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent set to true needs a non-null parent, because addView is
      // called on it directly.
      parent.addView(root);
    }
    // Binding runs after attaching, so a failed lookup throws while the root is already added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCommitPublishBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any break leaves this block with id holding the failed lookup's id and skips the return, so
    // control reaches the throw below.
    missingId: {
      id = R.id.iv_select_team_publish_down;
      // findChildViewById searches the descendants of rootView and returns a generic result that
      // is cast on assignment. A view with this id but another type therefore fails with
      // ClassCastException, not with the missing-view error.
      ImageView ivSelectTeamPublishDown = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectTeamPublishDown == null) {
        break missingId;
      }

      id = R.id.iv_select_team_publish_down2;
      ImageView ivSelectTeamPublishDown2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectTeamPublishDown2 == null) {
        break missingId;
      }

      id = R.id.iv_select_team_publish_right;
      ImageView ivSelectTeamPublishRight = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectTeamPublishRight == null) {
        break missingId;
      }

      id = R.id.iv_select_team_publish_right2;
      ImageView ivSelectTeamPublishRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectTeamPublishRight2 == null) {
        break missingId;
      }

      id = R.id.layout_title_commit_publish;
      LayoutTitleActivity layoutTitleCommitPublish = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleCommitPublish == null) {
        break missingId;
      }

      id = R.id.rv_commit_publish;
      RecyclerView rvCommitPublish = ViewBindings.findChildViewById(rootView, id);
      if (rvCommitPublish == null) {
        break missingId;
      }

      id = R.id.rv_commit_publish2;
      RecyclerView rvCommitPublish2 = ViewBindings.findChildViewById(rootView, id);
      if (rvCommitPublish2 == null) {
        break missingId;
      }

      id = R.id.tab;
      VerticalTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv_commit_publish_sure;
      TextView tvCommitPublishSure = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitPublishSure == null) {
        break missingId;
      }

      id = R.id.tv_select_team_count;
      TextView tvSelectTeamCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTeamCount == null) {
        break missingId;
      }

      id = R.id.tv_select_team_publish;
      TextView tvSelectTeamPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTeamPublish == null) {
        break missingId;
      }

      id = R.id.tv_select_team_publish2;
      TextView tvSelectTeamPublish2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTeamPublish2 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the cast fails if the layout root isn't
      // a ConstraintLayout.
      return new ActivityCommitPublishBinding((ConstraintLayout) rootView,
          ivSelectTeamPublishDown, ivSelectTeamPublishDown2, ivSelectTeamPublishRight,
          ivSelectTeamPublishRight2, layoutTitleCommitPublish, rvCommitPublish, rvCommitPublish2,
          tab, tvCommitPublishSure, tvSelectTeamCount, tvSelectTeamPublish, tvSelectTeamPublish2);
    }
    // getResourceName gives the package:type/entry form. If rv_commit_publish2 and tab were both
    // absent, rv_commit_publish2 is checked first, so the message would end in
    // id/rv_commit_publish2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
