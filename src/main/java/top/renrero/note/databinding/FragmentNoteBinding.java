/*
 * Inflates or wraps the fragment_note layout and puts its six required child views into final
 * fields, so callers reach them without their own findViewById calls. Both inflate overloads end
 * in bind. bind looks the IDs up in a fixed order and either builds the binding or throws, naming
 * the first ID it did not find. getRoot returns the CoordinatorLayout that the layout starts with.
 * The binding holds no other state and is only built through these static factories.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.LayoutTitleFragment;

import top.renrero.note.R;

/**
 * Holds the views of fragment_note (the notes tab with its material sheet), each looked up once by ID.
 */
public final class FragmentNoteBinding implements ViewBinding {
  /**
   * This is the inflated top view. bind casts the view it is given to CoordinatorLayout, so a root
   * of any other type fails there with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ImageView ivLayoutNoteMaterialLine;

  @NonNull
  public final LayoutTitleFragment layoutTitleNote;

  @NonNull
  public final LinearLayout llLayoutNoteMaterial;

  @NonNull
  public final LinearLayout noteMaterialLabel;

  @NonNull
  public final RecyclerView rvNote;

  private FragmentNoteBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView empty,
          @NonNull ImageView ivLayoutNoteMaterialLine, @NonNull LayoutTitleFragment layoutTitleNote,
          @NonNull LinearLayout llLayoutNoteMaterial, @NonNull LinearLayout noteMaterialLabel,
          @NonNull RecyclerView rvNote) {
    this.rootView = rootView;
    this.empty = empty;
    this.ivLayoutNoteMaterialLine = ivLayoutNoteMaterialLine;
    this.layoutTitleNote = layoutTitleNote;
    this.llLayoutNoteMaterial = llLayoutNoteMaterial;
    this.noteMaterialLabel = noteMaterialLabel;
    this.rvNote = rvNote;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can take layout parameters from it without
    // attaching. When attaching is asked for, the explicit addView just after does it, before the
    // views are bound.
    View root = inflater.inflate(R.layout.fragment_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with id set to the first view that is missing.
    missingId: {
      // The lookups run in this order, so when several IDs are absent the error names the earliest
      // one in this sequence.
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.iv_layout_note_material_line;
      ImageView ivLayoutNoteMaterialLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutNoteMaterialLine == null) {
        break missingId;
      }

      id = R.id.layout_title_note;
      LayoutTitleFragment layoutTitleNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleNote == null) {
        break missingId;
      }

      id = R.id.ll_layout_note_material;
      LinearLayout llLayoutNoteMaterial = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutNoteMaterial == null) {
        break missingId;
      }

      id = R.id.note_material_label;
      LinearLayout noteMaterialLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteMaterialLabel == null) {
        break missingId;
      }

      id = R.id.rv_note;
      RecyclerView rvNote = ViewBindings.findChildViewById(rootView, id);
      if (rvNote == null) {
        break missingId;
      }

      return new FragmentNoteBinding((CoordinatorLayout) rootView, empty, ivLayoutNoteMaterialLine,
          layoutTitleNote, llLayoutNoteMaterial, noteMaterialLabel, rvNote);
    }
    // getResourceName turns the integer ID into its full resource name. For example, if every view
    // but rv_note is found, id still holds R.id.rv_note here and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
