/*
 * Binds item_message_formula, whose root is itself a FlexibleRichTextView and the only view
 * exposed, so bind does a null check and a cast instead of child lookups.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;

import top.renrero.note.R;

public final class ItemMessageFormulaBinding implements ViewBinding {
  @NonNull
  private final FlexibleRichTextView rootView;

  @NonNull
  public final FlexibleRichTextView latex;

  private ItemMessageFormulaBinding(@NonNull FlexibleRichTextView rootView,
      @NonNull FlexibleRichTextView latex) {
    this.rootView = rootView;
    this.latex = latex;
  }

  @Override
  @NonNull
  public FlexibleRichTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageFormulaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageFormulaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_formula, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageFormulaBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root fails here with the
    // parameter name instead of later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // latex and the root are the same object; the cast throws ClassCastException if the layout's
    // root is another type.
    FlexibleRichTextView latex = (FlexibleRichTextView) rootView;

    return new ItemMessageFormulaBinding((FlexibleRichTextView) rootView, latex);
  }
}
