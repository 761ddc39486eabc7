/*
 * Binds the activity_team_group_qrcode layout by holding typed references to ten required
 * children, across five view classes, and to the root ConstraintLayout. inflate builds the tree
 * and can attach it to a parent before passing it to bind. bind searches for each child by ID in a
 * fixed order, and the private constructor only stores what bind found. If any child is absent, no
 * instance is created, and the thrown exception names the first missing ID.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

public final class ActivityTeamGroupQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTeamQrCode;

  /**
   * Typed as the AndroidX CardView, so the layout must declare that class or a subclass under
   * cv_qr_code, or the assignment in bind fails.
   */
  @NonNull
  public final CardView cvQrCode;

  /**
   * The two ImageViews are separate lookups: iv_portrait_team_qr_code and iv_team_qr_code must
   * each exist, and either one missing stops bind.
   */
  @NonNull
  public final ImageView ivPortraitTeamQrCode;

  @NonNull
  public final ImageView ivTeamQrCode;

  /**
   * Held as the app's LayoutTitleActivity widget. bind only finds it and does not configure it.
   */
  @NonNull
  public final LayoutTitleActivity layoutTitleTeamQrCode;

  @NonNull
  public final TextView tvNameOnPortraitTeamQrCode;

  @NonNull
  public final TextView tvNameTeamQrCode;

  @NonNull
  public final TextView tvSaveTeamQrCode;

  @NonNull
  public final TextView tvSharedTeamQrCode;

  @NonNull
  public final TextView tvTipQrCode;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after checking
   * all ten children for null.
   */
  private ActivityTeamGroupQrcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTeamQrCode, @NonNull CardView cvQrCode,
      @NonNull ImageView ivPortraitTeamQrCode, @NonNull ImageView ivTeamQrCode,
      @NonNull LayoutTitleActivity layoutTitleTeamQrCode,
      @NonNull TextView tvNameOnPortraitTeamQrCode, @NonNull TextView tvNameTeamQrCode,
      @NonNull TextView tvSaveTeamQrCode, @NonNull TextView tvSharedTeamQrCode,
      @NonNull TextView tvTipQrCode) {
    this.rootView = rootView;
    this.clTeamQrCode = clTeamQrCode;
    this.cvQrCode = cvQrCode;
    this.ivPortraitTeamQrCode = ivPortraitTeamQrCode;
    this.ivTeamQrCode = ivTeamQrCode;
    this.layoutTitleTeamQrCode = layoutTitleTeamQrCode;
    this.tvNameOnPortraitTeamQrCode = tvNameOnPortraitTeamQrCode;
    this.tvNameTeamQrCode = tvNameTeamQrCode;
    this.tvSaveTeamQrCode = tvSaveTeamQrCode;
    this.tvSharedTeamQrCode = tvSharedTeamQrCode;
    this.tvTipQrCode = tvTipQrCode;
  }

  /**
   * Returns the root that bind cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamGroupQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because that branch calls parent.addView.
   */
  @NonNull
  public static ActivityTeamGroupQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent still shapes the LayoutParams while
    // the call returns the layout root for bind.
    View root = inflater.inflate(R.layout.activity_team_group_qrcode, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps the tree given to bind the same whether or not it
      // is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called directly on an already inflated tree from this layout, whose root must be a
   * ConstraintLayout for the final cast.
   */
  @NonNull
  public static ActivityTeamGroupQrcodeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each null lookup leaves the block immediately with id holding that view's ID, so later views
    // are never searched. For example, with cl_team_qr_code present but cv_qr_code absent, id is
    // R.id.cv_qr_code and the eight remaining lookups are skipped.
    missingId: {
      id = R.id.cl_team_qr_code;
      ConstraintLayout clTeamQrCode = ViewBindings.findChildViewById(rootView, id);
      if (clTeamQrCode == null) {
        break missingId;
      }

      id = R.id.cv_qr_code;
      CardView cvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (cvQrCode == null) {
        break missingId;
      }

      id = R.id.iv_portrait_team_qr_code;
      ImageView ivPortraitTeamQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivPortraitTeamQrCode == null) {
        break missingId;
      }

      id = R.id.iv_team_qr_code;
      ImageView ivTeamQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamQrCode == null) {
        break missingId;
      }

      id = R.id.layout_title_team_qr_code;
      LayoutTitleActivity layoutTitleTeamQrCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleTeamQrCode == null) {
        break missingId;
      }

      id = R.id.tv_name_on_portrait_team_qr_code;
      TextView tvNameOnPortraitTeamQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOnPortraitTeamQrCode == null) {
        break missingId;
      }

      id = R.id.tv_name_team_qr_code;
      TextView tvNameTeamQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTeamQrCode == null) {
        break missingId;
      }

      id = R.id.tv_save_team_qr_code;
      TextView tvSaveTeamQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveTeamQrCode == null) {
        break missingId;
      }

      id = R.id.tv_shared_team_qr_code;
      TextView tvSharedTeamQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSharedTeamQrCode == null) {
        break missingId;
      }

      id = R.id.tv_tip_qr_code;
      TextView tvTipQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTipQrCode == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. A root of another class throws
      // ClassCastException at this cast.
      return new ActivityTeamGroupQrcodeBinding((ConstraintLayout) rootView, clTeamQrCode, cvQrCode,
          ivPortraitTeamQrCode, ivTeamQrCode, layoutTitleTeamQrCode, tvNameOnPortraitTeamQrCode,
          tvNameTeamQrCode, tvSaveTeamQrCode, tvSharedTeamQrCode, tvTipQrCode);
    }
    // Resolves the ID of the first missing view to its full resource name so that the message
    // points to the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one missing view is reported per call, so a layout missing several of them fails one ID
    // at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
