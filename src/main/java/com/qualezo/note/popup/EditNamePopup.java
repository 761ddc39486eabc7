/*
 * Bottom sheet that edits a name: the field is prefilled with the given name and focused, and
 * confirming reports the new text through EditNameListener. setTitle and setHint change the label
 * and the hint after construction.
 */
package com.qualezo.note.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.qualezo.note.util.WindowUtil;

import top.renrero.note.R;
import top.renrero.note.databinding.PopupEditNameBinding;

public class EditNamePopup extends PopupWindow implements View.OnClickListener {

    private final Context mContext;
    private final PopupEditNameBinding mBinding;
    private EditNameListener mListener;
    private String bookName;

    /**
     * bookNames must not be null, because the confirm branch calls equals on it.
     */
    public EditNamePopup(Context context,String bookNames) {
        mContext = context;
        mBinding = PopupEditNameBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(WindowUtil.dp2px(context, 166));
        setFocusable(true);
        setAnimationStyle(R.style.popup_window_bottom_enter);
        mBinding.etPopupEditName.requestFocus();
        bookName = bookNames;
        mBinding.etPopupEditName.setText(bookName);
        setListener();
    }

    private void setListener() {
        mBinding.tvPopupEditNameSure.setOnClickListener(this);
        mBinding.tvPopupEditNameCancel.setOnClickListener(this);
    }

    public void setTitle(String str) {
        mBinding.tvPopupEditNameEditName1.setText(str);
    }

    public void setHint(String str) {
        mBinding.etPopupEditName.setHint(str);
    }

    @Override
    public void onClick(View v) {
        // Without a listener a click neither reports nor closes the sheet.
        if (mListener == null) {
            return;
        }
        int i = v.getId();
        if (i == R.id.tv_popup_edit_name_sure) {
            String name = mBinding.etPopupEditName.getText().toString();
            // Reports only a changed, non-empty name. With original "Notes" and text "Notes", or
            // an empty field, the sheet just closes without a callback.
            if(!bookName.equals(name) && !TextUtils.isEmpty(name)) {
                mListener.onClickSure(name);
            }

        }
        // Both confirm and cancel reach here, so every click handled with a listener set closes
        // the window.
        dismiss();
    }

    public void setEditNameListener(EditNameListener l) {
        mListener = l;
    }

    public interface EditNameListener {
        void onClickSure(String name);
    }
}
