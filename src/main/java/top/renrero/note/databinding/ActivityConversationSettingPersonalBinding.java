/*
 * Gives typed access to the views of the activity_conversation_setting_personal layout, whose top
 * element must be a ConstraintLayout. The tree holds a LayoutTitleActivity, a CircleImageView,
 * three TextViews, three ItemSetting rows and two ItemSettingSwitch rows. Either inflate overload
 * builds the tree and passes its root to bind, and bind can also run on a tree that already
 * exists. bind finds each required view by ID and then either calls the private constructor with
 * all of them or throws, so an instance exists only when every view was found. The fields are
 * final, so one instance stays tied to one tree.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.CircleImageView;
import com.qualezo.note.widget.ItemSetting;
import com.qualezo.note.widget.ItemSettingSwitch;
import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

public final class ActivityConversationSettingPersonalBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts the root to ConstraintLayout, so a layout
   * with a different top element fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemSetting itemConversationPersonalClearChatHistory;

  /**
   * Declared as ItemSettingSwitch, unlike the ItemSetting rows. The typed local in bind casts the
   * lookup result, so another view class under this ID makes binding fail with ClassCastException
   * rather than break out.
   */
  @NonNull
  public final ItemSettingSwitch itemConversationPersonalMessageDoNotDisturb;

  @NonNull
  public final ItemSetting itemConversationPersonalReport;

  @NonNull
  public final ItemSetting itemConversationPersonalSearch;

  @NonNull
  public final ItemSettingSwitch itemConversationPersonalToTop;

  @NonNull
  public final CircleImageView ivConversationPersonal;

  @NonNull
  public final LayoutTitleActivity layoutTitleConversationPersonal;

  @NonNull
  public final TextView tvConversationPersonalDeleteFriend;

  @NonNull
  public final TextView tvConversationPersonalName;

  @NonNull
  public final TextView tvConversationPersonalNameOnPortrait;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null;
   * the parameters follow the lookup order in bind.
   */
  private ActivityConversationSettingPersonalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemSetting itemConversationPersonalClearChatHistory,
      @NonNull ItemSettingSwitch itemConversationPersonalMessageDoNotDisturb,
      @NonNull ItemSetting itemConversationPersonalReport,
      @NonNull ItemSetting itemConversationPersonalSearch,
      @NonNull ItemSettingSwitch itemConversationPersonalToTop,
      @NonNull CircleImageView ivConversationPersonal,
      @NonNull LayoutTitleActivity layoutTitleConversationPersonal,
      @NonNull TextView tvConversationPersonalDeleteFriend,
      @NonNull TextView tvConversationPersonalName,
      @NonNull TextView tvConversationPersonalNameOnPortrait) {
    this.rootView = rootView;
    this.itemConversationPersonalClearChatHistory = itemConversationPersonalClearChatHistory;
    this.itemConversationPersonalMessageDoNotDisturb = itemConversationPersonalMessageDoNotDisturb;
    this.itemConversationPersonalReport = itemConversationPersonalReport;
    this.itemConversationPersonalSearch = itemConversationPersonalSearch;
    this.itemConversationPersonalToTop = itemConversationPersonalToTop;
    this.ivConversationPersonal = ivConversationPersonal;
    this.layoutTitleConversationPersonal = layoutTitleConversationPersonal;
    this.tvConversationPersonalDeleteFriend = tvConversationPersonalDeleteFriend;
    this.tvConversationPersonalName = tvConversationPersonalName;
    this.tvConversationPersonalNameOnPortrait = tvConversationPersonalNameOnPortrait;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent generates LayoutParams from the root's layout_
   * attributes, and the root is left detached.
   */
  @NonNull
  public static ActivityConversationSettingPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationSettingPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies LayoutParams for the root, and
    // the addView below does the attaching. With true, inflate would return the parent instead of
    // the layout's own top view, and bind needs that top view.
    View root = inflater.inflate(R.layout.activity_conversation_setting_personal, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversationSettingPersonalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup. A break therefore leaves id holding the
    // first missing view in this order, and control drops to the throw after the block; only a
    // pass that finds all ten views returns from inside.
    missingId: {
      id = R.id.item_conversation_personal_clear_chat_history;
      // findChildViewById returns null when rootView holds no view with this ID. The result is
      // cast to the declared type, so a view of another class throws ClassCastException instead of
      // reaching the break.
      ItemSetting itemConversationPersonalClearChatHistory = ViewBindings.findChildViewById(rootView, id);
      if (itemConversationPersonalClearChatHistory == null) {
        break missingId;
      }

      id = R.id.item_conversation_personal_message_do_not_disturb;
      ItemSettingSwitch itemConversationPersonalMessageDoNotDisturb = ViewBindings.findChildViewById(rootView, id);
      if (itemConversationPersonalMessageDoNotDisturb == null) {
        break missingId;
      }

      id = R.id.item_conversation_personal_report;
      ItemSetting itemConversationPersonalReport = ViewBindings.findChildViewById(rootView, id);
      if (itemConversationPersonalReport == null) {
        break missingId;
      }

      id = R.id.item_conversation_personal_search;
      ItemSetting itemConversationPersonalSearch = ViewBindings.findChildViewById(rootView, id);
      if (itemConversationPersonalSearch == null) {
        break missingId;
      }

      id = R.id.item_conversation_personal_to_top;
      ItemSettingSwitch itemConversationPersonalToTop = ViewBindings.findChildViewById(rootView, id);
      if (itemConversationPersonalToTop == null) {
        break missingId;
      }

      id = R.id.iv_conversation_personal;
      CircleImageView ivConversationPersonal = ViewBindings.findChildViewById(rootView, id);
      if (ivConversationPersonal == null) {
        break missingId;
      }

      id = R.id.layout_title_conversation_personal;
      LayoutTitleActivity layoutTitleConversationPersonal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleConversationPersonal == null) {
        break missingId;
      }

      id = R.id.tv_conversation_personal_delete_friend;
      TextView tvConversationPersonalDeleteFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvConversationPersonalDeleteFriend == null) {
        break missingId;
      }

      id = R.id.tv_conversation_personal_name;
      TextView tvConversationPersonalName = ViewBindings.findChildViewById(rootView, id);
      if (tvConversationPersonalName == null) {
        break missingId;
      }

      id = R.id.tv_conversation_personal_name_on_portrait;
      TextView tvConversationPersonalNameOnPortrait = ViewBindings.findChildViewById(rootView, id);
      if (tvConversationPersonalNameOnPortrait == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several arguments share a
      // type, so a swap would still compile.
      return new ActivityConversationSettingPersonalBinding((ConstraintLayout) rootView,
          itemConversationPersonalClearChatHistory, itemConversationPersonalMessageDoNotDisturb,
          itemConversationPersonalReport, itemConversationPersonalSearch,
          itemConversationPersonalToTop, ivConversationPersonal, layoutTitleConversationPersonal,
          tvConversationPersonalDeleteFriend, tvConversationPersonalName,
          tvConversationPersonalNameOnPortrait);
    }
    // getResourceName turns the numeric ID into its full resource name (package, type id, entry).
    // If tv_conversation_personal_name were the first view missing, the message would end in
    // id/tv_conversation_personal_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
