/*
 * Customizes the chat screen's input panel each time the fragment resumes, then hands over to the
 * base conversation fragment's own resume logic. In box mode, the add button opens the
 * reply-writing screen when a device is connected, and the pen screen otherwise. The Enter key in
 * the edit box triggers the send button. Two fixed target ids get extra controls. One shows a
 * button that opens the wrong-question screen. The other shows a formula-type toggle that reads
 * and writes the static recognitionType field on MyConversationActivity.
 */
package com.qualezo.note.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.qualezo.note.activity.MyConversationActivity;
import com.qualezo.note.activity.PenActivity;
import com.qualezo.note.activity.WriteReplyActivity;
import com.qualezo.note.activity.WrongQuestionActivity;
import com.qualezo.note.application.MyApplication;
import com.qualezo.note.global.BaseConstant;
import com.qualezo.note.util.WindowUtil;
import com.qualezo.note.widget.CheckableConstraintLayout;

import io.rong.callkit.R;
import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imkit.conversation.MessageListAdapter;
import io.rong.imkit.conversation.messgelist.viewmodel.MessageViewModel;
import io.rong.imlib.model.Conversation;

public class MyConversationFragment extends ConversationFragment {
    @Override
    protected MessageListAdapter onResolveAdapter() {
        return super.onResolveAdapter();
    }

    /**
     * Exposes the view model that the base fragment keeps protected, so code outside this fragment
     * can reach it.
     */
    public MessageViewModel getMessageViewModel() {
        return mMessageViewModel;
    }

    @Override
    public void onResume() {
        if (WindowUtil.boxMode()) {
            // Listeners are set again on every resume, and each setOnClickListener replaces the
            // one set before it.
            View view = getRongExtension().getInputPanel().getRootView().findViewById(R.id.input_panel_add_btn);
            view.setOnClickListener(v -> {
                Conversation.ConversationType conversationType = getRongExtension().getConversationType();
                String targetId = getRongExtension().getTargetId();
                // Only PRIVATE maps to the private constant; every other conversation type is sent
                // as the group constant.
                String typeName = conversationType == Conversation.ConversationType.PRIVATE ? BaseConstant.TYPE_PRIVATE : BaseConstant.TYPE_GROUP;
                if (MyApplication.getInstance().isDeviceConnected()) {
                    WriteReplyActivity.startActivity(requireActivity(), targetId, typeName, true);
                } else {
                    PenActivity.startActivity(requireActivity());
                }
            });
        }

        View edit = getRongExtension().getInputPanel().getRootView().findViewById(R.id.edit_btn);
        edit.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {//只处理一次点击事件
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // If the send button is missing or is not a Button, the exception is swallowed
                    // and nothing is sent.
                    try {
                        View view = getRongExtension().getInputPanel().getRootView().findViewById(R.id.input_panel_send_btn);
                        ((Button) view).performClick();
                    } catch (Exception ignored) {
                    }
                    // Returning true consumes Enter, so the edit box gets no default handling of
                    // it, even when the send click failed. Key-up events and other keys return
                    // false and keep their normal handling.
                    return true;
                }
            }
            return false;
        });

        // The target id is compared as a string literal. The extra views come from the app's own
        // resource class, not from the chat library's resource class used above.
        if (TextUtils.equals("888888", mMessageViewModel.getCurTargetId())) {
            getRongExtension()
                    .getInputPanel()
                    .getRootView()
                    .findViewById(top.renrero.note.R.id.text_btn)
                    .setVisibility(View.VISIBLE);
            getRongExtension()
                    .getInputPanel()
                    .getRootView()
                    .findViewById(top.renrero.note.R.id.text_btn)
                    .setOnClickListener(view -> WrongQuestionActivity.startActivity(requireActivity()));
        }
        // Only this conversation shows the formula layout with its two recognition choices.
        if (TextUtils.equals("999999", mMessageViewModel.getCurTargetId())) {
            getRongExtension()
                    .getInputPanel()
                    .getRootView()
                    .findViewById(top.renrero.note.R.id.formula_layout)
                    .setVisibility(View.VISIBLE);

            CheckableConstraintLayout typeLatex = getRongExtension()
                    .getInputPanel()
                    .getRootView()
                    .findViewById(top.renrero.note.R.id.formula_latex);
            CheckableConstraintLayout typePicture = getRongExtension()
                    .getInputPanel()
                    .getRootView()
                    .findViewById(top.renrero.note.R.id.formula_picture);
            // Checked state is taken from the shared static value: 1 checks the LaTeX option and 2
            // checks the picture option. Any other value, such as 0, leaves both unchecked until
            // one is tapped.
            typeLatex.setChecked(MyConversationActivity.recognitionType == 1);
            typePicture.setChecked(MyConversationActivity.recognitionType == 2);
            // Each tap checks one option, unchecks the other and stores the choice in the static
            // field. The next resume then starts from that choice.
            typeLatex.setOnClickListener(view -> {
                typeLatex.setChecked(true);
                typePicture.setChecked(false);
                MyConversationActivity.recognitionType = 1;
            });
            typePicture.setOnClickListener(view -> {
                typeLatex.setChecked(false);
                typePicture.setChecked(true);
                MyConversationActivity.recognitionType = 2;
            });
        }

        // The base resume runs only after the input panel views have been wired.
        super.onResume();
    }
}
