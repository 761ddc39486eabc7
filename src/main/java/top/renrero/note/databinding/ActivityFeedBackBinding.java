/*
 * Binds the seven required child views of the activity_feed_back layout, two EditTexts, a
 * RecyclerView, a title view and three TextViews, to typed final fields. The inflate overloads
 * inflate that layout and delegate to bind. bind looks up every id in turn and constructs the
 * binding only when all are present. A missing view ends the lookup at once with a
 * NullPointerException that carries the resource name of the failing id.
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

public final class ActivityFeedBackBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. It is the view handed to bind, narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContactInformation;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final LayoutTitleActivity layoutTitleFeedback;

  /**
   * Only the view reference is held; no adapter is set anywhere in this class, so the caller has
   * to supply one.
   */
  @NonNull
  public final RecyclerView rvFeedback;

  @NonNull
  public final TextView tvContactInformation;

  @NonNull
  public final TextView tvFeedbackCount;

  @NonNull
  public final TextView tvUploadCertificate;

  /**
   * Parameters follow the same order as the lookups in bind. Swapping the two EditTexts or the
   * three TextViews would still compile but would bind fields to the wrong views.
   */
  private ActivityFeedBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etContactInformation, @NonNull EditText etFeedback,
      @NonNull LayoutTitleActivity layoutTitleFeedback, @NonNull RecyclerView rvFeedback,
      @NonNull TextView tvContactInformation, @NonNull TextView tvFeedbackCount,
      @NonNull TextView tvUploadCertificate) {
    this.rootView = rootView;
    this.etContactInformation = etContactInformation;
    this.etFeedback = etFeedback;
    this.layoutTitleFeedback = layoutTitleFeedback;
    this.rvFeedback = rvFeedback;
    this.tvContactInformation = tvContactInformation;
    this.tvFeedbackCount = tvFeedbackCount;
    this.tvUploadCertificate = tvUploadCertificate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the inflater returns the layout root and not the
    // parent. Attaching is done by hand below, and only then is parent required to be non-null.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // The first id that fails in this sequence is the only one reported. For example, if
      // et_feedback and tv_feedback_count are both absent, the message names et_feedback.
      id = R.id.et_contact_information;
      EditText etContactInformation = ViewBindings.findChildViewById(rootView, id);
      if (etContactInformation == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.layout_title_feedback;
      LayoutTitleActivity layoutTitleFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleFeedback == null) {
        break missingId;
      }

      id = R.id.rv_feedback;
      // The assignment to a RecyclerView variable throws a ClassCastException if rv_feedback names
      // a view of a different class.
      RecyclerView rvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_contact_information;
      TextView tvContactInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvContactInformation == null) {
        break missingId;
      }

      id = R.id.tv_feedback_count;
      TextView tvFeedbackCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackCount == null) {
        break missingId;
      }

      id = R.id.tv_upload_certificate;
      TextView tvUploadCertificate = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadCertificate == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new ActivityFeedBackBinding((ConstraintLayout) rootView, etContactInformation,
          etFeedback, layoutTitleFeedback, rvFeedback, tvContactInformation, tvFeedbackCount,
          tvUploadCertificate);
    }
    // Resolves the id captured at the break into its full resource name. getResourceName throws
    // Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
