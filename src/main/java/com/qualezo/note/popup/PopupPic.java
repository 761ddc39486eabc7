/*
 * Bottom sheet asking whether to take a picture from the album or the camera. The choice goes to
 * SelectPicListener before the sheet closes.
 */
package com.qualezo.note.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import top.renrero.note.R;
import top.renrero.note.databinding.PopupPicBinding;

public class PopupPic extends PopupWindow implements View.OnClickListener {

    private final Context mContext;
    private final PopupPicBinding mBinding;
    private SelectPicListener mListener;

    public PopupPic(Context context) {
        mContext = context;
        mBinding = PopupPicBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.popup_window_bottom_enter);
        setListener();
    }

    private void setListener() {
        mBinding.tvPopupPicAlbum.setOnClickListener(this);
        mBinding.tvPopupPicCamera.setOnClickListener(this);
        mBinding.tvPopupPicCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener, taps neither report nor close the sheet.
        if (mListener == null) {
            return;
        }
        int i = v.getId();
        // Album and camera each fire exactly one callback; cancel fires none.
        if (i == R.id.tv_popup_pic_album) {
            mListener.onClickAlbum();
        } else if (i == R.id.tv_popup_pic_camera) {
            mListener.onClickCamera();
        }
        // Runs after the callback for album, camera and cancel alike, so the listener is called
        // while the sheet is still showing.
        dismiss();
    }

    public interface SelectPicListener {

        void onClickAlbum();

        void onClickCamera();
    }

    public void setSelectPicListener(SelectPicListener l) {
        mListener = l;
    }
}
