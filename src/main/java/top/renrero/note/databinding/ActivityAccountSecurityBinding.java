/*
 * Binds the account-security screen, keeping typed references to its two setting rows and its
 * title bar. inflate builds the view tree from the layout and hands it to bind. bind resolves the
 * three children by id in a fixed order and throws if any is absent, so a constructed instance
 * never holds a null field.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.ItemSetting;
import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

public final class ActivityAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemSetting itemNotification;

  @NonNull
  public final ItemSetting itemPasswordSetting;

  @NonNull
  public final LayoutTitleActivity layoutTitleAccountSecurity;

  private ActivityAccountSecurityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemSetting itemNotification, @NonNull ItemSetting itemPasswordSetting,
      @NonNull LayoutTitleActivity layoutTitleAccountSecurity) {
    this.rootView = rootView;
    this.itemNotification = itemNotification;
    this.itemPasswordSetting = itemPasswordSetting;
    this.layoutTitleAccountSecurity = layoutTitleAccountSecurity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means nothing is attached and the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    if (attachToParent) {
      // addView is called only here, after inflating with attachToRoot false, so parent must be
      // non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_notification;
      ItemSetting itemNotification = ViewBindings.findChildViewById(rootView, id);
      if (itemNotification == null) {
        break missingId;
      }

      id = R.id.item_password_setting;
      ItemSetting itemPasswordSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemPasswordSetting == null) {
        break missingId;
      }

      id = R.id.layout_title_account_security;
      LayoutTitleActivity layoutTitleAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleAccountSecurity == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. It runs only after all three
      // children are found, so a wrong root type surfaces as ClassCastException rather than as the
      // missing-view error.
      return new ActivityAccountSecurityBinding((ConstraintLayout) rootView, itemNotification,
          itemPasswordSetting, layoutTitleAccountSecurity);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry)
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
