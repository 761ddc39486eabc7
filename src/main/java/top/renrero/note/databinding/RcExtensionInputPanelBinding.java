/*
 * Binds the extension input panel layout, a ConstraintLayout root with eleven children: one
 * EditText, one Button, three ImageViews, two TextViews, two CheckableConstraintLayouts, a
 * LinearLayout and a nested ConstraintLayout. Both inflate overloads finish in bind, which
 * searches for the children in a fixed order and creates the binding only when every one is found.
 * The first absent child stops the search and raises a NullPointerException with its resource
 * name. A binding instance therefore always holds non-null references for all eleven fields, each
 * assigned once in the constructor.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.CheckableConstraintLayout;

import top.renrero.note.R;

public final class RcExtensionInputPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editBtn;

  @NonNull
  public final CheckableConstraintLayout formulaLatex;

  @NonNull
  public final LinearLayout formulaLayout;

  @NonNull
  public final CheckableConstraintLayout formulaPicture;

  @NonNull
  public final ImageView inputPanelAddBtn;

  /**
   * A ConstraintLayout nested inside the root ConstraintLayout, and a separate view from the one
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout inputPanelAddOrSend;

  @NonNull
  public final ImageView inputPanelEmojiBtn;

  @NonNull
  public final Button inputPanelSendBtn;

  @NonNull
  public final ImageView inputPanelVoiceToggle;

  @NonNull
  public final TextView pressToSpeechBtn;

  @NonNull
  public final TextView textBtn;

  private RcExtensionInputPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editBtn, @NonNull CheckableConstraintLayout formulaLatex,
      @NonNull LinearLayout formulaLayout, @NonNull CheckableConstraintLayout formulaPicture,
      @NonNull ImageView inputPanelAddBtn, @NonNull ConstraintLayout inputPanelAddOrSend,
      @NonNull ImageView inputPanelEmojiBtn, @NonNull Button inputPanelSendBtn,
      @NonNull ImageView inputPanelVoiceToggle, @NonNull TextView pressToSpeechBtn,
      @NonNull TextView textBtn) {
    this.rootView = rootView;
    this.editBtn = editBtn;
    this.formulaLatex = formulaLatex;
    this.formulaLayout = formulaLayout;
    this.formulaPicture = formulaPicture;
    this.inputPanelAddBtn = inputPanelAddBtn;
    this.inputPanelAddOrSend = inputPanelAddOrSend;
    this.inputPanelEmojiBtn = inputPanelEmojiBtn;
    this.inputPanelSendBtn = inputPanelSendBtn;
    this.inputPanelVoiceToggle = inputPanelVoiceToggle;
    this.pressToSpeechBtn = pressToSpeechBtn;
    this.textBtn = textBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtensionInputPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the returned root is not attached to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtensionInputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout's own root instead of the parent.
    // Attachment, if requested, happens through addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_extension_input_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtensionInputPanelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go from edit_btn to text_btn, with id always set to the ID being tried. If
    // formula_picture is absent, the first three views are found, the exception names
    // formula_picture, and the seven later IDs are never searched.
    missingId: {
      id = R.id.edit_btn;
      EditText editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.formula_latex;
      CheckableConstraintLayout formulaLatex = ViewBindings.findChildViewById(rootView, id);
      if (formulaLatex == null) {
        break missingId;
      }

      id = R.id.formula_layout;
      LinearLayout formulaLayout = ViewBindings.findChildViewById(rootView, id);
      if (formulaLayout == null) {
        break missingId;
      }

      id = R.id.formula_picture;
      CheckableConstraintLayout formulaPicture = ViewBindings.findChildViewById(rootView, id);
      if (formulaPicture == null) {
        break missingId;
      }

      id = R.id.input_panel_add_btn;
      ImageView inputPanelAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelAddBtn == null) {
        break missingId;
      }

      id = R.id.input_panel_add_or_send;
      ConstraintLayout inputPanelAddOrSend = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelAddOrSend == null) {
        break missingId;
      }

      id = R.id.input_panel_emoji_btn;
      ImageView inputPanelEmojiBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelEmojiBtn == null) {
        break missingId;
      }

      id = R.id.input_panel_send_btn;
      Button inputPanelSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelSendBtn == null) {
        break missingId;
      }

      id = R.id.input_panel_voice_toggle;
      ImageView inputPanelVoiceToggle = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelVoiceToggle == null) {
        break missingId;
      }

      id = R.id.press_to_speech_btn;
      TextView pressToSpeechBtn = ViewBindings.findChildViewById(rootView, id);
      if (pressToSpeechBtn == null) {
        break missingId;
      }

      id = R.id.text_btn;
      TextView textBtn = ViewBindings.findChildViewById(rootView, id);
      if (textBtn == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout at the top of the layout. The children are
      // already resolved by this point, so a wrong root type fails here rather than earlier.
      return new RcExtensionInputPanelBinding((ConstraintLayout) rootView, editBtn, formulaLatex,
          formulaLayout, formulaPicture, inputPanelAddBtn, inputPanelAddOrSend, inputPanelEmojiBtn,
          inputPanelSendBtn, inputPanelVoiceToggle, pressToSpeechBtn, textBtn);
    }
    // Only reached by leaving the labeled block early, so id names a child for which
    // findChildViewById returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
