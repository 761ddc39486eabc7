/*
 * Gives typed access to the fifteen child views under the ConstraintLayout root of the
 * activity_create_calendar layout. They are two EditTexts, two ImageViews, a RecyclerView, a
 * TextView, a nested ConstraintLayout, a LayoutTitleActivity, six ItemSetting rows and one
 * ItemSettingSwitch. Either inflate overload builds the tree and calls bind. bind resolves the IDs
 * in a fixed order and throws on the first absent one; otherwise it hands all the views to the
 * private constructor. Nothing is cached beyond the final fields, so each bind call yields a new
 * instance.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.ItemSetting;
import com.qualezo.note.widget.ItemSettingSwitch;
import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

public final class ActivityCreateCalendarBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; its type is set by the ConstraintLayout cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCreateCalendarDescription;

  @NonNull
  public final EditText etCreateCalendarDescription;

  @NonNull
  public final EditText etCreateCalendarTitle;

  @NonNull
  public final ItemSettingSwitch itemAllDay;

  @NonNull
  public final ItemSetting itemEnd;

  @NonNull
  public final ItemSetting itemLevel;

  @NonNull
  public final ItemSetting itemPlace;

  @NonNull
  public final ItemSetting itemRemind;

  @NonNull
  public final ItemSetting itemRepeat;

  @NonNull
  public final ItemSetting itemStart;

  @NonNull
  public final ImageView ivCreateCalendarDescription;

  @NonNull
  public final ImageView ivCreateCalendarWrite;

  @NonNull
  public final LayoutTitleActivity layoutTitleCreateCalendar;

  /**
   * Only the view itself is bound. This class sets no adapter on it, so supplying one is left to
   * the code that uses the binding.
   */
  @NonNull
  public final RecyclerView rvJoiner;

  @NonNull
  public final TextView tvJoiner;

  /**
   * Private, so only bind creates instances. Six parameters are ItemSetting, and two each are
   * EditText and ImageView, so bind's argument order must follow this list exactly; a swap among
   * same-typed views still compiles.
   */
  private ActivityCreateCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCreateCalendarDescription,
      @NonNull EditText etCreateCalendarDescription, @NonNull EditText etCreateCalendarTitle,
      @NonNull ItemSettingSwitch itemAllDay, @NonNull ItemSetting itemEnd,
      @NonNull ItemSetting itemLevel, @NonNull ItemSetting itemPlace,
      @NonNull ItemSetting itemRemind, @NonNull ItemSetting itemRepeat,
      @NonNull ItemSetting itemStart, @NonNull ImageView ivCreateCalendarDescription,
      @NonNull ImageView ivCreateCalendarWrite,
      @NonNull LayoutTitleActivity layoutTitleCreateCalendar, @NonNull RecyclerView rvJoiner,
      @NonNull TextView tvJoiner) {
    this.rootView = rootView;
    this.clCreateCalendarDescription = clCreateCalendarDescription;
    this.etCreateCalendarDescription = etCreateCalendarDescription;
    this.etCreateCalendarTitle = etCreateCalendarTitle;
    this.itemAllDay = itemAllDay;
    this.itemEnd = itemEnd;
    this.itemLevel = itemLevel;
    this.itemPlace = itemPlace;
    this.itemRemind = itemRemind;
    this.itemRepeat = itemRepeat;
    this.itemStart = itemStart;
    this.ivCreateCalendarDescription = ivCreateCalendarDescription;
    this.ivCreateCalendarWrite = ivCreateCalendarWrite;
    this.layoutTitleCreateCalendar = layoutTitleCreateCalendar;
    this.rvJoiner = rvJoiner;
    this.tvJoiner = tvJoiner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, which leaves the root unattached and without LayoutParams generated by a
   * parent.
   */
  @NonNull
  public static ActivityCreateCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's root rather than the parent, and bind relies on
    // that root for its lookups and cast. The parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_create_calendar, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, since addView is called without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCalendarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Since id is set before each lookup, breaking out leaves it on the first absent view in this
    // order. Reaching the end of the block means all fifteen views were found, and the method
    // returns.
    missingId: {
      id = R.id.cl_create_calendar_description;
      ConstraintLayout clCreateCalendarDescription = ViewBindings.findChildViewById(rootView, id);
      if (clCreateCalendarDescription == null) {
        break missingId;
      }

      id = R.id.et_create_calendar_description;
      // If a view of another class sits under this ID, the cast from the generic lookup into
      // EditText throws ClassCastException rather than taking the break.
      EditText etCreateCalendarDescription = ViewBindings.findChildViewById(rootView, id);
      if (etCreateCalendarDescription == null) {
        break missingId;
      }

      id = R.id.et_create_calendar_title;
      EditText etCreateCalendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (etCreateCalendarTitle == null) {
        break missingId;
      }

      id = R.id.item_all_day;
      ItemSettingSwitch itemAllDay = ViewBindings.findChildViewById(rootView, id);
      if (itemAllDay == null) {
        break missingId;
      }

      id = R.id.item_end;
      ItemSetting itemEnd = ViewBindings.findChildViewById(rootView, id);
      if (itemEnd == null) {
        break missingId;
      }

      id = R.id.item_level;
      ItemSetting itemLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemLevel == null) {
        break missingId;
      }

      id = R.id.item_place;
      ItemSetting itemPlace = ViewBindings.findChildViewById(rootView, id);
      if (itemPlace == null) {
        break missingId;
      }

      id = R.id.item_remind;
      ItemSetting itemRemind = ViewBindings.findChildViewById(rootView, id);
      if (itemRemind == null) {
        break missingId;
      }

      id = R.id.item_repeat;
      ItemSetting itemRepeat = ViewBindings.findChildViewById(rootView, id);
      if (itemRepeat == null) {
        break missingId;
      }

      id = R.id.item_start;
      ItemSetting itemStart = ViewBindings.findChildViewById(rootView, id);
      if (itemStart == null) {
        break missingId;
      }

      id = R.id.iv_create_calendar_description;
      ImageView ivCreateCalendarDescription = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateCalendarDescription == null) {
        break missingId;
      }

      id = R.id.iv_create_calendar_write;
      ImageView ivCreateCalendarWrite = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateCalendarWrite == null) {
        break missingId;
      }

      id = R.id.layout_title_create_calendar;
      LayoutTitleActivity layoutTitleCreateCalendar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleCreateCalendar == null) {
        break missingId;
      }

      id = R.id.rv_joiner;
      RecyclerView rvJoiner = ViewBindings.findChildViewById(rootView, id);
      if (rvJoiner == null) {
        break missingId;
      }

      id = R.id.tv_joiner;
      TextView tvJoiner = ViewBindings.findChildViewById(rootView, id);
      if (tvJoiner == null) {
        break missingId;
      }

      // All locals are non-null here; the root cast throws ClassCastException if the layout's top
      // element is not a ConstraintLayout.
      return new ActivityCreateCalendarBinding((ConstraintLayout) rootView,
          clCreateCalendarDescription, etCreateCalendarDescription, etCreateCalendarTitle,
          itemAllDay, itemEnd, itemLevel, itemPlace, itemRemind, itemRepeat, itemStart,
          ivCreateCalendarDescription, ivCreateCalendarWrite, layoutTitleCreateCalendar, rvJoiner,
          tvJoiner);
    }
    // The full resource name goes into the NullPointerException message; for instance, it ends in
    // id/rv_joiner when that lookup is the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
