/*
 * Binds the api_request_loading layout, whose RelativeLayout root holds a hint text view and a
 * progress bar. It follows the same path as the other bindings: inflate builds the tree, and bind
 * fetches both children by ID or throws naming the first one absent.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

@SuppressWarnings("UnusedDeclaration")
public final class ApiRequestLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView hint;

  @NonNull
  public final ProgressBar progressBar;

  private ApiRequestLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView hint, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.hint = hint;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApiRequestLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApiRequestLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does it only when asked, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.api_request_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApiRequestLoadingBinding bind(@NonNull View rootView) {
    int id;
    // hint is looked up before progressBar, so when both are missing the exception names hint.
    missingId: {
      id = R.id.hint;
      AppCompatTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout.
      return new ApiRequestLoadingBinding((RelativeLayout) rootView, hint, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
