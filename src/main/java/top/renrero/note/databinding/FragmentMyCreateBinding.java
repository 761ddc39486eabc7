/*
 * Holds the single LinearLayout of the created-teams list, inside a NestedScrollView root. inflate
 * builds the tree and bind returns a binding only when ll_my_create is found, throwing a
 * NullPointerException that names it otherwise.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

/**
 * Holds the views of fragment_my_create (the list of teams the user created), each looked up once by ID.
 */
public final class FragmentMyCreateBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout screens, this root is a NestedScrollView; bind's cast throws
   * ClassCastException for any other root type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llMyCreate;

  private FragmentMyCreateBinding(@NonNull NestedScrollView rootView,
          @NonNull LinearLayout llMyCreate) {
    this.rootView = rootView;
    this.llMyCreate = llMyCreate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; with attachToParent true, addView attaches it and a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCreateBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with id set to the first view that is missing.
    missingId: {
      // The only required view, so any failure reports this ID.
      id = R.id.ll_my_create;
      LinearLayout llMyCreate = ViewBindings.findChildViewById(rootView, id);
      if (llMyCreate == null) {
        break missingId;
      }

      return new FragmentMyCreateBinding((NestedScrollView) rootView, llMyCreate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
