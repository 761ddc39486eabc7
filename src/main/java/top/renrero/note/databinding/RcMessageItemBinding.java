/*
 * Wraps the rc_message_item layout, whose root is a ConstraintLayout, and holds a typed reference
 * to each required child view. Both inflate overloads load the layout and pass its root to bind.
 * bind resolves every child id in a fixed order and builds the instance only when all of them are
 * found. If any id is absent, bind stops at the first missing one and throws a
 * NullPointerException naming that resource, so a returned binding never holds a null field.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.ImageViewWithText;

import top.renrero.note.R;

public final class RcMessageItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reached only through getRoot; it is the same object that bind
   * stores in rcClContent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot() refer to
   * one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rcClContent;

  @NonNull
  public final FrameLayout rcContent;

  @NonNull
  public final LinearLayout rcLayout;

  @NonNull
  public final ImageViewWithText rcLeftPortrait;

  @NonNull
  public final ProgressBar rcProgress;

  @NonNull
  public final ImageView rcReadReceipt;

  @NonNull
  public final TextView rcReadReceiptRequest;

  @NonNull
  public final TextView rcReadReceiptStatus;

  @NonNull
  public final ImageViewWithText rcRightPortrait;

  @NonNull
  public final ImageView rcSelected;

  @NonNull
  public final TextView rcTime;

  @NonNull
  public final TextView rcTitle;

  @NonNull
  public final View rcVEdit;

  @NonNull
  public final ImageView rcWarning;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private RcMessageItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llContent,
      @NonNull ConstraintLayout rcClContent, @NonNull FrameLayout rcContent,
      @NonNull LinearLayout rcLayout, @NonNull ImageViewWithText rcLeftPortrait,
      @NonNull ProgressBar rcProgress, @NonNull ImageView rcReadReceipt,
      @NonNull TextView rcReadReceiptRequest, @NonNull TextView rcReadReceiptStatus,
      @NonNull ImageViewWithText rcRightPortrait, @NonNull ImageView rcSelected,
      @NonNull TextView rcTime, @NonNull TextView rcTitle, @NonNull View rcVEdit,
      @NonNull ImageView rcWarning) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.rcClContent = rcClContent;
    this.rcContent = rcContent;
    this.rcLayout = rcLayout;
    this.rcLeftPortrait = rcLeftPortrait;
    this.rcProgress = rcProgress;
    this.rcReadReceipt = rcReadReceipt;
    this.rcReadReceiptRequest = rcReadReceiptRequest;
    this.rcReadReceiptStatus = rcReadReceiptStatus;
    this.rcRightPortrait = rcRightPortrait;
    this.rcSelected = rcSelected;
    this.rcTime = rcTime;
    this.rcTitle = rcTitle;
    this.rcVEdit = rcVEdit;
    this.rcWarning = rcWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached; the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build the root's layout params, and attaching is
    // left to the addView below; passing true with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.rc_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcMessageItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each step sets id before searching and breaks out on null, so the constructor call at the
    // end of the block runs only when every required view was found.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // A plain cast with no lookup; a root that is not a ConstraintLayout throws
      // ClassCastException here, after ll_content has been checked.
      ConstraintLayout rcClContent = (ConstraintLayout) rootView;

      id = R.id.rc_content;
      FrameLayout rcContent = ViewBindings.findChildViewById(rootView, id);
      if (rcContent == null) {
        break missingId;
      }

      id = R.id.rc_layout;
      LinearLayout rcLayout = ViewBindings.findChildViewById(rootView, id);
      if (rcLayout == null) {
        break missingId;
      }

      id = R.id.rc_left_portrait;
      ImageViewWithText rcLeftPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rcLeftPortrait == null) {
        break missingId;
      }

      id = R.id.rc_progress;
      ProgressBar rcProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcProgress == null) {
        break missingId;
      }

      id = R.id.rc_read_receipt;
      ImageView rcReadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (rcReadReceipt == null) {
        break missingId;
      }

      id = R.id.rc_read_receipt_request;
      TextView rcReadReceiptRequest = ViewBindings.findChildViewById(rootView, id);
      if (rcReadReceiptRequest == null) {
        break missingId;
      }

      id = R.id.rc_read_receipt_status;
      TextView rcReadReceiptStatus = ViewBindings.findChildViewById(rootView, id);
      if (rcReadReceiptStatus == null) {
        break missingId;
      }

      id = R.id.rc_right_portrait;
      ImageViewWithText rcRightPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rcRightPortrait == null) {
        break missingId;
      }

      id = R.id.rc_selected;
      ImageView rcSelected = ViewBindings.findChildViewById(rootView, id);
      if (rcSelected == null) {
        break missingId;
      }

      id = R.id.rc_time;
      TextView rcTime = ViewBindings.findChildViewById(rootView, id);
      if (rcTime == null) {
        break missingId;
      }

      id = R.id.rc_title;
      TextView rcTitle = ViewBindings.findChildViewById(rootView, id);
      if (rcTitle == null) {
        break missingId;
      }

      id = R.id.rc_v_edit;
      View rcVEdit = ViewBindings.findChildViewById(rootView, id);
      if (rcVEdit == null) {
        break missingId;
      }

      id = R.id.rc_warning;
      ImageView rcWarning = ViewBindings.findChildViewById(rootView, id);
      if (rcWarning == null) {
        break missingId;
      }

      return new RcMessageItemBinding((ConstraintLayout) rootView, llContent, rcClContent, rcContent,
          rcLayout, rcLeftPortrait, rcProgress, rcReadReceipt, rcReadReceiptRequest,
          rcReadReceiptStatus, rcRightPortrait, rcSelected, rcTime, rcTitle, rcVEdit, rcWarning);
    }
    // Turns the failing numeric id into its resource name for the message. Example: if ll_content
    // is found but rc_content is absent, the message names rc_content, because lookups run in the
    // order written and the first miss ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
