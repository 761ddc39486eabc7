/*
 * Wraps item_setting_with_switch, a ConstraintLayout settings item with a Switch, a tip text and a
 * plain view. The inflate methods create the item and hand it to bind, or callers bind an existing
 * view directly. bind finds the three children in declaration order, casts the root and returns a
 * holder with fixed references, throwing a NullPointerException that names the first child it
 * cannot find.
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

import top.renrero.note.R;

public final class ItemSettingWithSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The platform android.widget.Switch; a view with this id of another class fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final Switch switchItemSettingWithSwitch;

  @NonNull
  public final TextView tvItemSettingWithSwitchTip1;

  @NonNull
  public final View viewItemSettingWithSwitch;

  private ItemSettingWithSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch switchItemSettingWithSwitch, @NonNull TextView tvItemSettingWithSwitchTip1,
      @NonNull View viewItemSettingWithSwitch) {
    this.rootView = rootView;
    this.switchItemSettingWithSwitch = switchItemSettingWithSwitch;
    this.tvItemSettingWithSwitchTip1 = tvItemSettingWithSwitchTip1;
    this.viewItemSettingWithSwitch = viewItemSettingWithSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingWithSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the item with no parent, so it is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingWithSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when present; the root is added only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_setting_with_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingWithSwitchBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first child view that is missing.
    int id;
    missingId: {
      // The switch is checked first, so if the switch and the tip are both missing the error names
      // switch_item_setting_with_switch.
      id = R.id.switch_item_setting_with_switch;
      Switch switchItemSettingWithSwitch = ViewBindings.findChildViewById(rootView, id);
      if (switchItemSettingWithSwitch == null) {
        break missingId;
      }

      id = R.id.tv_item_setting_with_switch_tip1;
      TextView tvItemSettingWithSwitchTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSettingWithSwitchTip1 == null) {
        break missingId;
      }

      // Found as a generic View, so any widget type with this id passes.
      id = R.id.view_item_setting_with_switch;
      View viewItemSettingWithSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewItemSettingWithSwitch == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // children were found.
      return new ItemSettingWithSwitchBinding((ConstraintLayout) rootView,
          switchItemSettingWithSwitch, tvItemSettingWithSwitchTip1, viewItemSettingWithSwitch);
    }
    // getResourceName turns the stored id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
