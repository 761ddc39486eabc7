/*
 * Binds the item_cv_edu layout, whose LinearLayout root holds two ItemSetting rows, dateStart and
 * dateEnd, and two ItemSettingEdit rows, name and specialty. inflate creates the tree, and bind
 * fetches each of the four rows by ID, throwing if any is absent.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.ItemSetting;
import com.qualezo.note.widget.ItemSettingEdit;

import top.renrero.note.R;

public final class ItemCvEduBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemSetting dateEnd;

  @NonNull
  public final ItemSetting dateStart;

  @NonNull
  public final ItemSettingEdit name;

  @NonNull
  public final ItemSettingEdit specialty;

  private ItemCvEduBinding(@NonNull LinearLayout rootView, @NonNull ItemSetting dateEnd,
      @NonNull ItemSetting dateStart, @NonNull ItemSettingEdit name,
      @NonNull ItemSettingEdit specialty) {
    this.rootView = rootView;
    this.dateEnd = dateEnd;
    this.dateStart = dateStart;
    this.name = name;
    this.specialty = specialty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCvEduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCvEduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's top view; attaching it
    // afterwards is optional and controlled by the flag.
    View root = inflater.inflate(R.layout.item_cv_edu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCvEduBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dateEnd;
      ItemSetting dateEnd = ViewBindings.findChildViewById(rootView, id);
      if (dateEnd == null) {
        break missingId;
      }

      id = R.id.dateStart;
      ItemSetting dateStart = ViewBindings.findChildViewById(rootView, id);
      if (dateStart == null) {
        break missingId;
      }

      id = R.id.name;
      ItemSettingEdit name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.specialty;
      ItemSettingEdit specialty = ViewBindings.findChildViewById(rootView, id);
      if (specialty == null) {
        break missingId;
      }

      // The cast means bind only accepts trees whose top view is a LinearLayout; any other root
      // throws ClassCastException.
      return new ItemCvEduBinding((LinearLayout) rootView, dateEnd, dateStart, name, specialty);
    }
    // Example: if specialty is missing, the first three lookups succeed, id ends as
    // R.id.specialty, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
