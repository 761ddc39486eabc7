/*
 * Wraps the main menu layout so callers reach its twenty-one child views through typed fields
 * instead of repeated lookups. Either inflate overload builds the view tree from
 * R.layout.layout_main_menu and hands its root to bind. bind resolves every required child by id
 * in a fixed order and fails fast on the first one absent. bind can also be called directly on a
 * root inflated elsewhere, as long as that root is a ConstraintLayout holding all those ids. The
 * instance keeps nothing but the final view references.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class LayoutMainMenuBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as ConstraintLayout because bind casts the supplied root to
   * that class; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so without a cast callers can only use View methods such as visibility
   * or click listeners on it.
   */
  @NonNull
  public final View groupCalendar;

  @NonNull
  public final View groupContact;

  @NonNull
  public final View groupMessage;

  @NonNull
  public final View groupNote;

  /**
   * Unlike the other group fields this one is typed as LinearLayout, so its layout-specific
   * methods are reachable without a cast.
   */
  @NonNull
  public final LinearLayout groupPen;

  @NonNull
  public final View groupWindow;

  @NonNull
  public final ImageView ivIconPen;

  @NonNull
  public final ImageView ivMainMenuCalendar;

  @NonNull
  public final ImageView ivMainMenuCloudNote;

  @NonNull
  public final ImageView ivMainMenuContact;

  @NonNull
  public final ImageView ivMainMenuMessage;

  @NonNull
  public final ImageView ivMainMenuWindow;

  @NonNull
  public final TextView tvItemCalendarCount;

  @NonNull
  public final TextView tvItemContactCount;

  @NonNull
  public final TextView tvItemMessageCount;

  @NonNull
  public final TextView tvItemWindowCount;

  @NonNull
  public final TextView tvMainMenuCalendar;

  @NonNull
  public final TextView tvMainMenuCloudNote;

  @NonNull
  public final TextView tvMainMenuContact;

  @NonNull
  public final TextView tvMainMenuMessage;

  @NonNull
  public final TextView tvMainMenuWindow;

  /**
   * Private, so the only way to build an instance is through bind, which passes only views it has
   * found; each field is assigned once and is never null on a constructed instance.
   */
  private LayoutMainMenuBinding(@NonNull ConstraintLayout rootView, @NonNull View groupCalendar,
      @NonNull View groupContact, @NonNull View groupMessage, @NonNull View groupNote,
      @NonNull LinearLayout groupPen, @NonNull View groupWindow, @NonNull ImageView ivIconPen,
      @NonNull ImageView ivMainMenuCalendar, @NonNull ImageView ivMainMenuCloudNote,
      @NonNull ImageView ivMainMenuContact, @NonNull ImageView ivMainMenuMessage,
      @NonNull ImageView ivMainMenuWindow, @NonNull TextView tvItemCalendarCount,
      @NonNull TextView tvItemContactCount, @NonNull TextView tvItemMessageCount,
      @NonNull TextView tvItemWindowCount, @NonNull TextView tvMainMenuCalendar,
      @NonNull TextView tvMainMenuCloudNote, @NonNull TextView tvMainMenuContact,
      @NonNull TextView tvMainMenuMessage, @NonNull TextView tvMainMenuWindow) {
    this.rootView = rootView;
    this.groupCalendar = groupCalendar;
    this.groupContact = groupContact;
    this.groupMessage = groupMessage;
    this.groupNote = groupNote;
    this.groupPen = groupPen;
    this.groupWindow = groupWindow;
    this.ivIconPen = ivIconPen;
    this.ivMainMenuCalendar = ivMainMenuCalendar;
    this.ivMainMenuCloudNote = ivMainMenuCloudNote;
    this.ivMainMenuContact = ivMainMenuContact;
    this.ivMainMenuMessage = ivMainMenuMessage;
    this.ivMainMenuWindow = ivMainMenuWindow;
    this.tvItemCalendarCount = tvItemCalendarCount;
    this.tvItemContactCount = tvItemContactCount;
    this.tvItemMessageCount = tvItemMessageCount;
    this.tvItemWindowCount = tvItemWindowCount;
    this.tvMainMenuCalendar = tvMainMenuCalendar;
    this.tvMainMenuCloudNote = tvMainMenuCloudNote;
    this.tvMainMenuContact = tvMainMenuContact;
    this.tvMainMenuMessage = tvMainMenuMessage;
    this.tvMainMenuWindow = tvMainMenuWindow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object on every call, the one bind received.
    return rootView;
  }

  /**
   * With no parent, the layout attributes on the root element are not turned into layout params
   * and the view is left unattached, so the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static LayoutMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, otherwise parent.addView throws a
   * NullPointerException after inflation has already happened.
   */
  @NonNull
  public static LayoutMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent without adding the view; attaching is done separately below so the returned view is
    // always the layout root rather than the parent.
    View root = inflater.inflate(R.layout.layout_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated view goes straight to bind, so a layout lacking any required id fails here with
    // the error from bind.
    return bind(root);
  }

  /**
   * Binds an existing tree: every lookup must succeed, and rootView must be a ConstraintLayout or
   * the cast in the return throws ClassCastException.
   */
  @NonNull
  public static LayoutMainMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Each step sets id before searching, so whenever the block is left early id holds exactly the
    // id whose lookup returned null; for example, if group_calendar and group_contact are found
    // but group_message is not, id is R.id.group_message and the eighteen later lookups are
    // skipped.
    missingId: {
      id = R.id.group_calendar;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when rootView is not a ViewGroup, which makes the first lookup fail.
      View groupCalendar = ViewBindings.findChildViewById(rootView, id);
      if (groupCalendar == null) {
        break missingId;
      }

      id = R.id.group_contact;
      View groupContact = ViewBindings.findChildViewById(rootView, id);
      if (groupContact == null) {
        break missingId;
      }

      id = R.id.group_message;
      View groupMessage = ViewBindings.findChildViewById(rootView, id);
      if (groupMessage == null) {
        break missingId;
      }

      id = R.id.group_note;
      View groupNote = ViewBindings.findChildViewById(rootView, id);
      if (groupNote == null) {
        break missingId;
      }

      id = R.id.group_pen;
      // findChildViewById is generic, so the found view is cast to LinearLayout on assignment; a
      // view of another class under this id throws ClassCastException instead of reaching the
      // missing-view error.
      LinearLayout groupPen = ViewBindings.findChildViewById(rootView, id);
      if (groupPen == null) {
        break missingId;
      }

      id = R.id.group_window;
      View groupWindow = ViewBindings.findChildViewById(rootView, id);
      if (groupWindow == null) {
        break missingId;
      }

      id = R.id.iv_icon_pen;
      ImageView ivIconPen = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPen == null) {
        break missingId;
      }

      id = R.id.iv_main_menu_calendar;
      ImageView ivMainMenuCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivMainMenuCalendar == null) {
        break missingId;
      }

      id = R.id.iv_main_menu_cloud_note;
      ImageView ivMainMenuCloudNote = ViewBindings.findChildViewById(rootView, id);
      if (ivMainMenuCloudNote == null) {
        break missingId;
      }

      id = R.id.iv_main_menu_contact;
      ImageView ivMainMenuContact = ViewBindings.findChildViewById(rootView, id);
      if (ivMainMenuContact == null) {
        break missingId;
      }

      id = R.id.iv_main_menu_message;
      ImageView ivMainMenuMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMainMenuMessage == null) {
        break missingId;
      }

      id = R.id.iv_main_menu_window;
      ImageView ivMainMenuWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivMainMenuWindow == null) {
        break missingId;
      }

      id = R.id.tv_item_calendar_count;
      TextView tvItemCalendarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCalendarCount == null) {
        break missingId;
      }

      id = R.id.tv_item_contact_count;
      TextView tvItemContactCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContactCount == null) {
        break missingId;
      }

      id = R.id.tv_item_message_count;
      TextView tvItemMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_item_window_count;
      TextView tvItemWindowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemWindowCount == null) {
        break missingId;
      }

      id = R.id.tv_main_menu_calendar;
      TextView tvMainMenuCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMenuCalendar == null) {
        break missingId;
      }

      id = R.id.tv_main_menu_cloud_note;
      TextView tvMainMenuCloudNote = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMenuCloudNote == null) {
        break missingId;
      }

      id = R.id.tv_main_menu_contact;
      TextView tvMainMenuContact = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMenuContact == null) {
        break missingId;
      }

      id = R.id.tv_main_menu_message;
      TextView tvMainMenuMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMenuMessage == null) {
        break missingId;
      }

      id = R.id.tv_main_menu_window;
      TextView tvMainMenuWindow = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMenuWindow == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeeded; the cast assumes the layout root is a
      // ConstraintLayout.
      return new LayoutMainMenuBinding((ConstraintLayout) rootView, groupCalendar, groupContact,
          groupMessage, groupNote, groupPen, groupWindow, ivIconPen, ivMainMenuCalendar,
          ivMainMenuCloudNote, ivMainMenuContact, ivMainMenuMessage, ivMainMenuWindow,
          tvItemCalendarCount, tvItemContactCount, tvItemMessageCount, tvItemWindowCount,
          tvMainMenuCalendar, tvMainMenuCloudNote, tvMainMenuContact, tvMainMenuMessage,
          tvMainMenuWindow);
    }
    // Runs only after a break; converts the numeric id into its full resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by throwing rather than returning null, so callers never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
