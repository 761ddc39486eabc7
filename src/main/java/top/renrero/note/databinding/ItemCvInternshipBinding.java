/*
 * Binds the item_cv_internship layout: a LinearLayout holding three ItemSetting rows (content,
 * dateStart and dateEnd) and one ItemSettingEdit row (name). inflate produces the view tree, and
 * bind resolves the four rows by ID, returning a holder only when all of them exist.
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

public final class ItemCvInternshipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike name, content is an ItemSetting rather than an ItemSettingEdit, so the view with this
   * ID must be of that class.
   */
  @NonNull
  public final ItemSetting content;

  @NonNull
  public final ItemSetting dateEnd;

  @NonNull
  public final ItemSetting dateStart;

  @NonNull
  public final ItemSettingEdit name;

  private ItemCvInternshipBinding(@NonNull LinearLayout rootView, @NonNull ItemSetting content,
      @NonNull ItemSetting dateEnd, @NonNull ItemSetting dateStart,
      @NonNull ItemSettingEdit name) {
    this.rootView = rootView;
    this.content = content;
    this.dateEnd = dateEnd;
    this.dateStart = dateStart;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCvInternshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCvInternshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so root is the layout's own LinearLayout; with
    // attachToParent set, it is added to parent afterwards.
    View root = inflater.inflate(R.layout.item_cv_internship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCvInternshipBinding bind(@NonNull View rootView) {
    int id;
    // All lookups share one id variable, so whichever one fails leaves its ID behind for the
    // exception message after the block.
    missingId: {
      id = R.id.content;
      ItemSetting content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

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

      return new ItemCvInternshipBinding((LinearLayout) rootView, content, dateEnd, dateStart,
          name);
    }
    // getResourceName turns the failing ID into its full resource name, for example the name of
    // dateStart when that row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
