/*
 * Holds typed references to the 27 child views of the activity_conversation_setting_group layout.
 * They are a mix of plain Android views and the custom ItemSetting, ItemSettingSwitch,
 * LayoutGroupAvatar, LayoutGroupRecyclerView and LayoutTitleActivity widgets. Both inflate methods
 * delegate to bind. bind resolves every id in field order and builds the binding only if each one
 * exists and has the declared type. On the first absent id it throws with that resource name, so a
 * binding never holds a null view. The layout root has to be a ConstraintLayout.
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

import com.qualezo.note.widget.ItemSetting;
import com.qualezo.note.widget.ItemSettingSwitch;
import com.qualezo.note.widget.LayoutGroupAvatar;
import com.qualezo.note.widget.LayoutGroupRecyclerView;
import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

/**
 * All fields are final and set only in the private constructor, so the view references can't be
 * swapped after binding.
 */
public final class ActivityConversationSettingGroupBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with the ConstraintLayout type produced by the cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CardView, so the layout's view with this id must be a CardView or a subclass of it.
   */
  @NonNull
  public final CardView cvConversationGroupIcon;

  /**
   * Declared as a plain View, so the divider id accepts any view class and only needs to exist.
   */
  @NonNull
  public final View divider;

  /**
   * The entries typed ItemSetting take the id's view as that custom class; putting another widget
   * under one of these ids makes the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final ItemSetting itemConversationGroupClearChatHistory;

  @NonNull
  public final ItemSetting itemConversationGroupManagement;

  /**
   * Two entries, do-not-disturb and to-top, use ItemSettingSwitch instead of ItemSetting, so their
   * ids must resolve to that class.
   */
  @NonNull
  public final ItemSettingSwitch itemConversationGroupMessageDoNotDisturb;

  @NonNull
  public final ItemSetting itemConversationGroupMyName;

  @NonNull
  public final ItemSetting itemConversationGroupReport;

  @NonNull
  public final ItemSetting itemConversationGroupSearch;

  @NonNull
  public final ItemSettingSwitch itemConversationGroupToTop;

  @NonNull
  public final ItemSetting itemTeamName;

  /**
   * The three fields ending in Land are ImageViews kept apart from the ItemSetting of the same
   * prefix. Each is looked up by its own id, so the layout needs both views.
   */
  @NonNull
  public final ImageView itemTeamNameLand;

  @NonNull
  public final ItemSetting itemTeamQrCode;

  @NonNull
  public final ImageView itemTeamQrCodeLand;

  @NonNull
  public final ItemSetting itemTeamVerificationCode;

  @NonNull
  public final ImageView itemTeamVerificationCodeLand;

  @NonNull
  public final ImageView ivConversationGroupCamera;

  @NonNull
  public final ImageView ivConversationGroupIcon;

  /**
   * Typed LayoutGroupAvatar despite its iv prefix, so the view with this id must be that class,
   * not an ImageView.
   */
  @NonNull
  public final LayoutGroupAvatar ivConversationGroupIconGroup;

  @NonNull
  public final LayoutTitleActivity layoutTitleConversationGroup;

  /**
   * The member and manager lists share the LayoutGroupRecyclerView type but come from two ids,
   * rv_layout_group_recycler_group_member and rv_layout_group_recycler_manager.
   */
  @NonNull
  public final LayoutGroupRecyclerView rvLayoutGroupRecyclerGroupMember;

  @NonNull
  public final LayoutGroupRecyclerView rvLayoutGroupRecyclerManager;

  @NonNull
  public final TextView tvConversationGroupExit;

  @NonNull
  public final TextView tvConversationGroupMemberLookMore;

  @NonNull
  public final TextView tvConversationGroupName;

  @NonNull
  public final TextView tvGroupAnnouncement;

  /**
   * A separate TextView from tvGroupAnnouncement, resolved from its own id
   * tv_group_announcement_flag.
   */
  @NonNull
  public final TextView tvGroupAnnouncementFlag;

  @NonNull
  public final TextView tvGroupManager;

  /**
   * The arguments follow the same order as the lookups in bind, and the constructor is private, so
   * instances exist only after all 27 lookups succeed.
   */
  private ActivityConversationSettingGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvConversationGroupIcon, @NonNull View divider,
      @NonNull ItemSetting itemConversationGroupClearChatHistory,
      @NonNull ItemSetting itemConversationGroupManagement,
      @NonNull ItemSettingSwitch itemConversationGroupMessageDoNotDisturb,
      @NonNull ItemSetting itemConversationGroupMyName,
      @NonNull ItemSetting itemConversationGroupReport,
      @NonNull ItemSetting itemConversationGroupSearch,
      @NonNull ItemSettingSwitch itemConversationGroupToTop, @NonNull ItemSetting itemTeamName,
      @NonNull ImageView itemTeamNameLand, @NonNull ItemSetting itemTeamQrCode,
      @NonNull ImageView itemTeamQrCodeLand, @NonNull ItemSetting itemTeamVerificationCode,
      @NonNull ImageView itemTeamVerificationCodeLand,
      @NonNull ImageView ivConversationGroupCamera, @NonNull ImageView ivConversationGroupIcon,
      @NonNull LayoutGroupAvatar ivConversationGroupIconGroup,
      @NonNull LayoutTitleActivity layoutTitleConversationGroup,
      @NonNull LayoutGroupRecyclerView rvLayoutGroupRecyclerGroupMember,
      @NonNull LayoutGroupRecyclerView rvLayoutGroupRecyclerManager,
      @NonNull TextView tvConversationGroupExit,
      @NonNull TextView tvConversationGroupMemberLookMore,
      @NonNull TextView tvConversationGroupName, @NonNull TextView tvGroupAnnouncement,
      @NonNull TextView tvGroupAnnouncementFlag, @NonNull TextView tvGroupManager) {
    this.rootView = rootView;
    this.cvConversationGroupIcon = cvConversationGroupIcon;
    this.divider = divider;
    this.itemConversationGroupClearChatHistory = itemConversationGroupClearChatHistory;
    this.itemConversationGroupManagement = itemConversationGroupManagement;
    this.itemConversationGroupMessageDoNotDisturb = itemConversationGroupMessageDoNotDisturb;
    this.itemConversationGroupMyName = itemConversationGroupMyName;
    this.itemConversationGroupReport = itemConversationGroupReport;
    this.itemConversationGroupSearch = itemConversationGroupSearch;
    this.itemConversationGroupToTop = itemConversationGroupToTop;
    this.itemTeamName = itemTeamName;
    this.itemTeamNameLand = itemTeamNameLand;
    this.itemTeamQrCode = itemTeamQrCode;
    this.itemTeamQrCodeLand = itemTeamQrCodeLand;
    this.itemTeamVerificationCode = itemTeamVerificationCode;
    this.itemTeamVerificationCodeLand = itemTeamVerificationCodeLand;
    this.ivConversationGroupCamera = ivConversationGroupCamera;
    this.ivConversationGroupIcon = ivConversationGroupIcon;
    this.ivConversationGroupIconGroup = ivConversationGroupIconGroup;
    this.layoutTitleConversationGroup = layoutTitleConversationGroup;
    this.rvLayoutGroupRecyclerGroupMember = rvLayoutGroupRecyclerGroupMember;
    this.rvLayoutGroupRecyclerManager = rvLayoutGroupRecyclerManager;
    this.tvConversationGroupExit = tvConversationGroupExit;
    this.tvConversationGroupMemberLookMore = tvConversationGroupMemberLookMore;
    this.tvConversationGroupName = tvConversationGroupName;
    this.tvGroupAnnouncement = tvGroupAnnouncement;
    this.tvGroupAnnouncementFlag = tvGroupAnnouncementFlag;
    this.tvGroupManager = tvGroupManager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversationSettingGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationSettingGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for building layout params. Attaching stays false here
    // and is done below, so the view handed to bind is always the layout root.
    View root = inflater.inflate(R.layout.activity_conversation_setting_group, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    // The root is attached before binding, so if a view is absent the exception comes after the
    // parent already holds the root.
    return bind(root);
  }

  @NonNull
  public static ActivityConversationSettingGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Labeled block: any break skips the return at its end and falls through to the throw, with id
    // naming the lookup that failed.
    missingId: {
      id = R.id.cv_conversation_group_icon;
      // Each lookup searches the descendants of rootView and casts the result to the declared type
      // on assignment. An absent view yields null and a break; a view of the wrong type throws
      // ClassCastException at once.
      CardView cvConversationGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvConversationGroupIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      // The only lookup typed View, so for this id a null result is the sole way to fail.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_conversation_group_clear_chat_history;
      ItemSetting itemConversationGroupClearChatHistory = ViewBindings.findChildViewById(rootView, id);
      if (itemConversationGroupClearChatHistory == null) {
        break missingId;
      }

      id = R.id.item_conversation_group_management;
      ItemSetting itemConversationGroupManagement = ViewBindings.findChildViewById(rootView, id);
      if (itemConversationGroupManagement == null) {
        break missingId;
      }

      id = R.id.item_conversation_group_message_do_not_disturb;
      // The check order decides which id is reported. If both this switch and
      // item_conversation_group_search were absent, this earlier lookup breaks first.
      ItemSettingSwitch itemConversationGroupMessageDoNotDisturb = ViewBindings.findChildViewById(rootView, id);
      if (itemConversationGroupMessageDoNotDisturb == null) {
        break missingId;
      }

      id = R.id.item_conversation_group_my_name;
      ItemSetting itemConversationGroupMyName = ViewBindings.findChildViewById(rootView, id);
      if (itemConversationGroupMyName == null) {
        break missingId;
      }

      id = R.id.item_conversation_group_report;
      ItemSetting itemConversationGroupReport = ViewBindings.findChildViewById(rootView, id);
      if (itemConversationGroupReport == null) {
        break missingId;
      }

      id = R.id.item_conversation_group_search;
      ItemSetting itemConversationGroupSearch = ViewBindings.findChildViewById(rootView, id);
      if (itemConversationGroupSearch == null) {
        break missingId;
      }

      id = R.id.item_conversation_group_to_top;
      ItemSettingSwitch itemConversationGroupToTop = ViewBindings.findChildViewById(rootView, id);
      if (itemConversationGroupToTop == null) {
        break missingId;
      }

      id = R.id.item_team_name;
      ItemSetting itemTeamName = ViewBindings.findChildViewById(rootView, id);
      if (itemTeamName == null) {
        break missingId;
      }

      id = R.id.item_team_name_land;
      // These Land lookups sit right after their ItemSetting partners, so a layout missing both
      // views of a pair reports the ItemSetting id.
      ImageView itemTeamNameLand = ViewBindings.findChildViewById(rootView, id);
      if (itemTeamNameLand == null) {
        break missingId;
      }

      id = R.id.item_team_qr_code;
      ItemSetting itemTeamQrCode = ViewBindings.findChildViewById(rootView, id);
      if (itemTeamQrCode == null) {
        break missingId;
      }

      id = R.id.item_team_qr_code_land;
      ImageView itemTeamQrCodeLand = ViewBindings.findChildViewById(rootView, id);
      if (itemTeamQrCodeLand == null) {
        break missingId;
      }

      id = R.id.item_team_verification_code;
      ItemSetting itemTeamVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (itemTeamVerificationCode == null) {
        break missingId;
      }

      id = R.id.item_team_verification_code_land;
      ImageView itemTeamVerificationCodeLand = ViewBindings.findChildViewById(rootView, id);
      if (itemTeamVerificationCodeLand == null) {
        break missingId;
      }

      id = R.id.iv_conversation_group_camera;
      ImageView ivConversationGroupCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivConversationGroupCamera == null) {
        break missingId;
      }

      id = R.id.iv_conversation_group_icon;
      ImageView ivConversationGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivConversationGroupIcon == null) {
        break missingId;
      }

      id = R.id.iv_conversation_group_icon_group;
      // Cast to LayoutGroupAvatar; a plain ImageView under this id fails here with
      // ClassCastException.
      LayoutGroupAvatar ivConversationGroupIconGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivConversationGroupIconGroup == null) {
        break missingId;
      }

      id = R.id.layout_title_conversation_group;
      LayoutTitleActivity layoutTitleConversationGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleConversationGroup == null) {
        break missingId;
      }

      id = R.id.rv_layout_group_recycler_group_member;
      // Both group lists are checked before any TextView, so a missing list is reported ahead of a
      // missing text field.
      LayoutGroupRecyclerView rvLayoutGroupRecyclerGroupMember = ViewBindings.findChildViewById(rootView, id);
      if (rvLayoutGroupRecyclerGroupMember == null) {
        break missingId;
      }

      id = R.id.rv_layout_group_recycler_manager;
      LayoutGroupRecyclerView rvLayoutGroupRecyclerManager = ViewBindings.findChildViewById(rootView, id);
      if (rvLayoutGroupRecyclerManager == null) {
        break missingId;
      }

      id = R.id.tv_conversation_group_exit;
      TextView tvConversationGroupExit = ViewBindings.findChildViewById(rootView, id);
      if (tvConversationGroupExit == null) {
        break missingId;
      }

      id = R.id.tv_conversation_group_member_look_more;
      TextView tvConversationGroupMemberLookMore = ViewBindings.findChildViewById(rootView, id);
      if (tvConversationGroupMemberLookMore == null) {
        break missingId;
      }

      id = R.id.tv_conversation_group_name;
      TextView tvConversationGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvConversationGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_announcement;
      TextView tvGroupAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_group_announcement_flag;
      TextView tvGroupAnnouncementFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupAnnouncementFlag == null) {
        break missingId;
      }

      id = R.id.tv_group_manager;
      // Last of the 27 lookups; passing it means every field can be filled without a null.
      TextView tvGroupManager = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupManager == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded; the cast fails with ClassCastException if
      // the layout root isn't a ConstraintLayout.
      return new ActivityConversationSettingGroupBinding((ConstraintLayout) rootView,
          cvConversationGroupIcon, divider, itemConversationGroupClearChatHistory,
          itemConversationGroupManagement, itemConversationGroupMessageDoNotDisturb,
          itemConversationGroupMyName, itemConversationGroupReport, itemConversationGroupSearch,
          itemConversationGroupToTop, itemTeamName, itemTeamNameLand, itemTeamQrCode,
          itemTeamQrCodeLand, itemTeamVerificationCode, itemTeamVerificationCodeLand,
          ivConversationGroupCamera, ivConversationGroupIcon, ivConversationGroupIconGroup,
          layoutTitleConversationGroup, rvLayoutGroupRecyclerGroupMember, rvLayoutGroupRecyclerManager,
          tvConversationGroupExit, tvConversationGroupMemberLookMore, tvConversationGroupName,
          tvGroupAnnouncement, tvGroupAnnouncementFlag, tvGroupManager);
    }
    // getResourceName returns the package:type/entry form. If only tv_group_manager were absent,
    // all 26 earlier lookups pass and the message ends in id/tv_group_manager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
