/*
 * Wraps the activity_system_setting layout in an object that holds a typed, non-null reference to
 * each of its twenty-one required child views, plus the root ConstraintLayout. Callers either use
 * one of the two inflate methods, which both end in bind, or call bind on a view tree they already
 * have. bind looks up every child by resource ID in a fixed order and builds the instance only
 * when all of them are found; otherwise it throws, naming the first absent ID. Once built, the
 * object only holds references: every field is final and nothing searches the tree again.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.ItemSetting;
import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

public final class ActivitySystemSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires; it is
   * the same view object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRecommend;

  @NonNull
  public final ConstraintLayout clWindow;

  /**
   * bind assigns the result of findChildViewById to an ItemSetting local. If the layout declares a
   * view of another class under this ID, bind fails there with a ClassCastException rather than
   * later at use.
   */
  @NonNull
  public final ItemSetting itemAbout;

  @NonNull
  public final ItemSetting itemAccountLogout;

  @NonNull
  public final ItemSetting itemAccountSecurity;

  @NonNull
  public final ItemSetting itemCheckUpdate;

  @NonNull
  public final ItemSetting itemCleanCache;

  @NonNull
  public final ItemSetting itemCommentsAndFeedback;

  @NonNull
  public final ItemSetting itemNotification;

  @NonNull
  public final ItemSetting itemPermissionDescription;

  @NonNull
  public final ItemSetting itemPrivacyProtocol;

  @NonNull
  public final ItemSetting itemThirdPartyInformationManifest;

  @NonNull
  public final ItemSetting itemUserProtocol;

  @NonNull
  public final LayoutTitleActivity layoutTitleSystemSetting;

  /**
   * Both switches are the platform android.widget.Switch. The layout must declare that class or a
   * subclass under switch_recommend and switch_window, or the assignment in bind fails.
   */
  @NonNull
  public final Switch switchRecommend;

  @NonNull
  public final Switch switchWindow;

  @NonNull
  public final TextView tvItemLogout;

  @NonNull
  public final TextView tvItemSettingTip1;

  @NonNull
  public final TextView tvItemSettingTip2;

  @NonNull
  public final TextView tvItemSettingTip3;

  /**
   * Typed only as View, so any view class declared under view_item_setting satisfies bind.
   */
  @NonNull
  public final View viewItemSetting;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling here. The assignments only store the references.
   */
  private ActivitySystemSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecommend, @NonNull ConstraintLayout clWindow,
      @NonNull ItemSetting itemAbout, @NonNull ItemSetting itemAccountLogout,
      @NonNull ItemSetting itemAccountSecurity, @NonNull ItemSetting itemCheckUpdate,
      @NonNull ItemSetting itemCleanCache, @NonNull ItemSetting itemCommentsAndFeedback,
      @NonNull ItemSetting itemNotification, @NonNull ItemSetting itemPermissionDescription,
      @NonNull ItemSetting itemPrivacyProtocol,
      @NonNull ItemSetting itemThirdPartyInformationManifest, @NonNull ItemSetting itemUserProtocol,
      @NonNull LayoutTitleActivity layoutTitleSystemSetting, @NonNull Switch switchRecommend,
      @NonNull Switch switchWindow, @NonNull TextView tvItemLogout,
      @NonNull TextView tvItemSettingTip1, @NonNull TextView tvItemSettingTip2,
      @NonNull TextView tvItemSettingTip3, @NonNull View viewItemSetting) {
    this.rootView = rootView;
    this.clRecommend = clRecommend;
    this.clWindow = clWindow;
    this.itemAbout = itemAbout;
    this.itemAccountLogout = itemAccountLogout;
    this.itemAccountSecurity = itemAccountSecurity;
    this.itemCheckUpdate = itemCheckUpdate;
    this.itemCleanCache = itemCleanCache;
    this.itemCommentsAndFeedback = itemCommentsAndFeedback;
    this.itemNotification = itemNotification;
    this.itemPermissionDescription = itemPermissionDescription;
    this.itemPrivacyProtocol = itemPrivacyProtocol;
    this.itemThirdPartyInformationManifest = itemThirdPartyInformationManifest;
    this.itemUserProtocol = itemUserProtocol;
    this.layoutTitleSystemSetting = layoutTitleSystemSetting;
    this.switchRecommend = switchRecommend;
    this.switchWindow = switchWindow;
    this.tvItemLogout = tvItemLogout;
    this.tvItemSettingTip1 = tvItemSettingTip1;
    this.tvItemSettingTip2 = tvItemSettingTip2;
    this.tvItemSettingTip3 = tvItemSettingTip3;
    this.viewItemSetting = viewItemSetting;
  }

  /**
   * Returns a ConstraintLayout rather than a plain View because bind casts the root to that class
   * before construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout root's layout_ attributes are not turned into LayoutParams, and the
   * result is not attached anywhere.
   */
  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only with a non-null parent, since that branch calls
   * parent.addView.
   */
  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies LayoutParams and the call returns
    // the layout's own root. With true it would return the parent, which is not the tree bind
    // expects.
    View root = inflater.inflate(R.layout.activity_system_setting, parent, false);
    if (attachToParent) {
      // Adding the view by hand after inflation gives the same attachment as attachToRoot true,
      // while still passing the layout root to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, for example one inflated elsewhere. rootView must be
   * a ConstraintLayout, or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static ActivitySystemSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The labeled block is the single failure exit: any null lookup breaks out with id still
    // holding that view's ID, which skips the remaining lookups and the constructor. For example,
    // if cl_recommend is found but cl_window is absent, id is left equal to R.id.cl_window, and
    // item_about and the later IDs are never searched.
    missingId: {
      id = R.id.cl_recommend;
      ConstraintLayout clRecommend = ViewBindings.findChildViewById(rootView, id);
      if (clRecommend == null) {
        break missingId;
      }

      id = R.id.cl_window;
      ConstraintLayout clWindow = ViewBindings.findChildViewById(rootView, id);
      if (clWindow == null) {
        break missingId;
      }

      id = R.id.item_about;
      ItemSetting itemAbout = ViewBindings.findChildViewById(rootView, id);
      if (itemAbout == null) {
        break missingId;
      }

      id = R.id.item_account_logout;
      ItemSetting itemAccountLogout = ViewBindings.findChildViewById(rootView, id);
      if (itemAccountLogout == null) {
        break missingId;
      }

      id = R.id.item_account_security;
      ItemSetting itemAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (itemAccountSecurity == null) {
        break missingId;
      }

      id = R.id.item_check_update;
      ItemSetting itemCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckUpdate == null) {
        break missingId;
      }

      id = R.id.item_clean_cache;
      ItemSetting itemCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (itemCleanCache == null) {
        break missingId;
      }

      id = R.id.item_comments_and_feedback;
      ItemSetting itemCommentsAndFeedback = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentsAndFeedback == null) {
        break missingId;
      }

      id = R.id.item_notification;
      ItemSetting itemNotification = ViewBindings.findChildViewById(rootView, id);
      if (itemNotification == null) {
        break missingId;
      }

      id = R.id.item_permission_description;
      ItemSetting itemPermissionDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemPermissionDescription == null) {
        break missingId;
      }

      id = R.id.item_privacy_protocol;
      ItemSetting itemPrivacyProtocol = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacyProtocol == null) {
        break missingId;
      }

      id = R.id.item_third_party_information_manifest;
      ItemSetting itemThirdPartyInformationManifest = ViewBindings.findChildViewById(rootView, id);
      if (itemThirdPartyInformationManifest == null) {
        break missingId;
      }

      id = R.id.item_user_protocol;
      ItemSetting itemUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (itemUserProtocol == null) {
        break missingId;
      }

      id = R.id.layout_title_system_setting;
      LayoutTitleActivity layoutTitleSystemSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleSystemSetting == null) {
        break missingId;
      }

      id = R.id.switch_recommend;
      Switch switchRecommend = ViewBindings.findChildViewById(rootView, id);
      if (switchRecommend == null) {
        break missingId;
      }

      id = R.id.switch_window;
      Switch switchWindow = ViewBindings.findChildViewById(rootView, id);
      if (switchWindow == null) {
        break missingId;
      }

      id = R.id.tv_item_logout;
      TextView tvItemLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLogout == null) {
        break missingId;
      }

      id = R.id.tv_item_setting_tip1;
      TextView tvItemSettingTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSettingTip1 == null) {
        break missingId;
      }

      id = R.id.tv_item_setting_tip2;
      TextView tvItemSettingTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSettingTip2 == null) {
        break missingId;
      }

      id = R.id.tv_item_setting_tip3;
      TextView tvItemSettingTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSettingTip3 == null) {
        break missingId;
      }

      id = R.id.view_item_setting;
      View viewItemSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewItemSetting == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null, so every @NonNull field gets a
      // real view.
      return new ActivitySystemSettingBinding((ConstraintLayout) rootView, clRecommend, clWindow,
          itemAbout, itemAccountLogout, itemAccountSecurity, itemCheckUpdate, itemCleanCache,
          itemCommentsAndFeedback, itemNotification, itemPermissionDescription, itemPrivacyProtocol,
          itemThirdPartyInformationManifest, itemUserProtocol, layoutTitleSystemSetting,
          switchRecommend, switchWindow, tvItemLogout, tvItemSettingTip1, tvItemSettingTip2,
          tvItemSettingTip3, viewItemSetting);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the message
    // identifies the view. If these resources did not know the ID, this call would itself throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported. After the layout is fixed for that
    // one, a later call can still fail on the next absent ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
