/*
 * Wraps the item_setting_with_switch_two layout. inflate builds the view tree and passes it to
 * bind, which looks up a Switch, two TextViews and a plain View by id and stores them in final
 * fields for callers to read. bind checks each id in a fixed order and throws NullPointerException
 * naming the first one it cannot find, so a binding exists only with every field filled. The root
 * must be a ConstraintLayout, since bind casts it.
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

public final class ItemSettingWithSwitchTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch switchItemSettingWithSwitch;

  @NonNull
  public final TextView tvItemSettingWithSwitchTip1;

  @NonNull
  public final TextView tvItemSettingWithSwitchTip2;

  @NonNull
  public final View viewItemSettingWithSwitch;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ItemSettingWithSwitchTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch switchItemSettingWithSwitch, @NonNull TextView tvItemSettingWithSwitchTip1,
      @NonNull TextView tvItemSettingWithSwitchTip2, @NonNull View viewItemSettingWithSwitch) {
    this.rootView = rootView;
    this.switchItemSettingWithSwitch = switchItemSettingWithSwitch;
    this.tvItemSettingWithSwitchTip1 = tvItemSettingWithSwitchTip1;
    this.tvItemSettingWithSwitchTip2 = tvItemSettingWithSwitchTip2;
    this.viewItemSettingWithSwitch = viewItemSettingWithSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static ItemSettingWithSwitchTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingWithSwitchTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for that container. attachToRoot
    // is false, so attaching is left to the addView call below, which runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_setting_with_switch_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingWithSwitchTwoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any lookup that returns null breaks out of this block with id still set to that view's id.
    // For example, if tip2 is absent, the search stops there and the view after it is never looked
    // up.
    missingId: {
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

      id = R.id.tv_item_setting_with_switch_tip2;
      TextView tvItemSettingWithSwitchTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSettingWithSwitchTip2 == null) {
        break missingId;
      }

      id = R.id.view_item_setting_with_switch;
      View viewItemSettingWithSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewItemSettingWithSwitch == null) {
        break missingId;
      }

      return new ItemSettingWithSwitchTwoBinding((ConstraintLayout) rootView,
          switchItemSettingWithSwitch, tvItemSettingWithSwitchTip1, tvItemSettingWithSwitchTip2,
          viewItemSettingWithSwitch);
    }
    // Reached only after a break; getResourceName turns the failed id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
