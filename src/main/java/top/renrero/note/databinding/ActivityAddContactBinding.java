/*
 * Holds typed references to every view the add-contact layout needs: a container, a card, three
 * ItemContactHeadSmall rows, two images, a title bar and five text views. Both inflate overloads
 * build the tree from activity_add_contact and pass it to bind. bind resolves thirteen children by
 * id in declaration order and builds the binding only when all are present; otherwise it throws,
 * naming the first absent id. The root itself is kept privately and exposed through getRoot.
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

import com.qualezo.note.widget.ItemContactHeadSmall;
import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

public final class ActivityAddContactBinding implements ViewBinding {
  /**
   * rootView is the view bind received, distinct from clAddContact, which is a child found by id
   * inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAddContact;

  @NonNull
  public final CardView cvQrCode;

  @NonNull
  public final ItemContactHeadSmall itemAddContactFromContactList;

  @NonNull
  public final ItemContactHeadSmall itemAddContactInterPhone;

  @NonNull
  public final ItemContactHeadSmall itemAddContactScan;

  @NonNull
  public final ImageView ivPortraitQrCode;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LayoutTitleActivity layoutTitleAddContact;

  @NonNull
  public final TextView tvNameOnPortraitQrCode;

  @NonNull
  public final TextView tvNameQrCode;

  @NonNull
  public final TextView tvSaveQrCode;

  @NonNull
  public final TextView tvSharedQrCode;

  @NonNull
  public final TextView tvTipQrCode;

  /**
   * Private so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityAddContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddContact, @NonNull CardView cvQrCode,
      @NonNull ItemContactHeadSmall itemAddContactFromContactList,
      @NonNull ItemContactHeadSmall itemAddContactInterPhone,
      @NonNull ItemContactHeadSmall itemAddContactScan, @NonNull ImageView ivPortraitQrCode,
      @NonNull ImageView ivQrCode, @NonNull LayoutTitleActivity layoutTitleAddContact,
      @NonNull TextView tvNameOnPortraitQrCode, @NonNull TextView tvNameQrCode,
      @NonNull TextView tvSaveQrCode, @NonNull TextView tvSharedQrCode,
      @NonNull TextView tvTipQrCode) {
    this.rootView = rootView;
    this.clAddContact = clAddContact;
    this.cvQrCode = cvQrCode;
    this.itemAddContactFromContactList = itemAddContactFromContactList;
    this.itemAddContactInterPhone = itemAddContactInterPhone;
    this.itemAddContactScan = itemAddContactScan;
    this.ivPortraitQrCode = ivPortraitQrCode;
    this.ivQrCode = ivQrCode;
    this.layoutTitleAddContact = layoutTitleAddContact;
    this.tvNameOnPortraitQrCode = tvNameOnPortraitQrCode;
    this.tvNameQrCode = tvNameQrCode;
    this.tvSaveQrCode = tvSaveQrCode;
    this.tvSharedQrCode = tvSharedQrCode;
    this.tvTipQrCode = tvTipQrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the tree is returned unattached and its root
    // carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than the parent; the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_add_contact, parent, false);
    if (attachToParent) {
      // Runs only when asked, so a null parent with attachToParent true throws
      // NullPointerException here before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.cl_add_contact;
      ConstraintLayout clAddContact = ViewBindings.findChildViewById(rootView, id);
      if (clAddContact == null) {
        break missingId;
      }

      id = R.id.cv_qr_code;
      CardView cvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (cvQrCode == null) {
        break missingId;
      }

      id = R.id.item_add_contact_from_contact_list;
      // These three rows share the ItemContactHeadSmall type, so swapping their ids in the layout
      // would bind them to the wrong fields without any error.
      ItemContactHeadSmall itemAddContactFromContactList = ViewBindings.findChildViewById(rootView, id);
      if (itemAddContactFromContactList == null) {
        break missingId;
      }

      id = R.id.item_add_contact_inter_phone;
      ItemContactHeadSmall itemAddContactInterPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemAddContactInterPhone == null) {
        break missingId;
      }

      id = R.id.item_add_contact_scan;
      ItemContactHeadSmall itemAddContactScan = ViewBindings.findChildViewById(rootView, id);
      if (itemAddContactScan == null) {
        break missingId;
      }

      id = R.id.iv_portrait_qr_code;
      ImageView ivPortraitQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivPortraitQrCode == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.layout_title_add_contact;
      LayoutTitleActivity layoutTitleAddContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleAddContact == null) {
        break missingId;
      }

      id = R.id.tv_name_on_portrait_qr_code;
      TextView tvNameOnPortraitQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOnPortraitQrCode == null) {
        break missingId;
      }

      id = R.id.tv_name_qr_code;
      TextView tvNameQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNameQrCode == null) {
        break missingId;
      }

      id = R.id.tv_save_qr_code;
      TextView tvSaveQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveQrCode == null) {
        break missingId;
      }

      id = R.id.tv_shared_qr_code;
      TextView tvSharedQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSharedQrCode == null) {
        break missingId;
      }

      id = R.id.tv_tip_qr_code;
      TextView tvTipQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTipQrCode == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityAddContactBinding((ConstraintLayout) rootView, clAddContact, cvQrCode,
          itemAddContactFromContactList, itemAddContactInterPhone, itemAddContactScan,
          ivPortraitQrCode, ivQrCode, layoutTitleAddContact, tvNameOnPortraitQrCode, tvNameQrCode,
          tvSaveQrCode, tvSharedQrCode, tvTipQrCode);
    }
    // Example: if every view through iv_qr_code exists but layout_title_add_contact does not, id
    // equals R.id.layout_title_add_contact here. The remaining five text views are never looked
    // up, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
