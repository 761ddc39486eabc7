/*
 * Bottom toolbar for a drawing screen. The pen, eraser and page buttons form a selection in which
 * at most one is on, while publish, share and more clear that selection, and the mark button
 * reports both clicks and long presses. Taps go through onClick to a ClickListener supplied by
 * setClickListener. With each change of selection the toolbar also tells the listener whether the
 * eraser view should be visible, which is true only while the eraser button stays selected.
 * Callers can mirror the device connection and the mark state onto icons, and can gray out the
 * eraser.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualezo.note.application.MyApplication;

import top.renrero.note.R;
import top.renrero.note.databinding.LayoutDrawBottomMenuBinding;

public class LayoutDrawBottomMenu extends ConstraintLayout implements View.OnClickListener{

    private final LayoutDrawBottomMenuBinding mBinding;

    /**
     * onClick, hideEraser and the long-press handler check this for null, but isSelectMenuPage and
     * unSelect call it directly, so setClickListener must run before those two are called from
     * outside.
     */
    private ClickListener mListener;

    public LayoutDrawBottomMenu(Context context, AttributeSet attrs) {
        super(context, attrs);

        mBinding = LayoutDrawBottomMenuBinding.inflate(LayoutInflater.from(context), this, true);

        mBinding.ivDrawBottomMenuPen.setOnClickListener(this);
        mBinding.ivDrawBottomMenuEraser.setOnClickListener(this);
        mBinding.ivDrawBottomMenuPage.setOnClickListener(this);
        mBinding.ivDrawBottomMenuPublish.setOnClickListener(this);
        mBinding.ivDrawBottomMenuShared.setOnClickListener(this);
        mBinding.ivDrawBottomMenuMore.setOnClickListener(this);
        mBinding.ivDrawMark.setOnClickListener(this);
        // Returning true consumes the long press, so no click follows it when the finger lifts.
        mBinding.ivDrawMark.setOnLongClickListener(v -> {
            if (mListener != null) {
                mListener.onLongClickMark();
            }
            return true;
        });
    }

    @Override
    public void onClick(View v) {
        // Without a listener the click is dropped before any selected state changes, so the icons
        // never get ahead of what a listener has been told.
        if (mListener == null) {
            return;
        }
        switch (v.getId()) {
            //画笔
            case R.id.iv_draw_bottom_menu_pen:
                mListener.onClickPen();
                // The pen toggles, so a second tap deselects it. Eraser and page are cleared
                // either way, and the eraser view is hidden because the eraser can no longer be
                // selected.
                mBinding.ivDrawBottomMenuPen.setSelected(!mBinding.ivDrawBottomMenuPen.isSelected());
                mBinding.ivDrawBottomMenuEraser.setSelected(false);
                mBinding.ivDrawBottomMenuPage.setSelected(false);
                mListener.onShowEraserView(false);
                break;
            //橡皮擦
            case R.id.iv_draw_bottom_menu_eraser:
                mListener.onClickEraser();
                mBinding.ivDrawBottomMenuEraser.setSelected(!mBinding.ivDrawBottomMenuEraser.isSelected());
                mBinding.ivDrawBottomMenuPen.setSelected(false);
                mBinding.ivDrawBottomMenuPage.setSelected(false);
                // The eraser view is shown exactly when the eraser ends up selected: the first tap
                // shows it and a second tap hides it.
                mListener.onShowEraserView(mBinding.ivDrawBottomMenuEraser.isSelected());
                break;
            //翻页
            case R.id.iv_draw_bottom_menu_page:
                // Passes the inverse of the current state, so repeated taps turn page selection on
                // and off in turn.
                isSelectMenuPage(!mBinding.ivDrawBottomMenuPage.isSelected());
                break;
            //更多
            case R.id.iv_draw_bottom_menu_more:
                mListener.onClickMore();
                // Publish, share and more leave none of the three mode buttons selected.
                unSelect();
                break;
            //分享
            case R.id.iv_draw_bottom_menu_shared:
                mListener.onClickShared();
                unSelect();
                break;
            //发布
            case R.id.iv_draw_bottom_menu_publish:
                mListener.onClickPublish();

                unSelect();
                break;
            //处理笔迹
            case R.id.iv_draw_mark:
                mListener.onClickMark();
                break;
            default:
                break;
        }
    }

    public void syncPenStatus() {
        // Sets a pen icon separate from the toolbar's pen button from the application singleton's
        // connection flag at the moment of the call; this class sets it nowhere else, so callers
        // must call again when the connection changes.
        mBinding.ivDrawPen.setSelected(MyApplication.getInstance().isDeviceConnected());
    }

    public void syncMarkStatus(boolean status) {
        mBinding.ivDrawMark.setSelected(status);
    }

    /**
     * Sets the page button to isSelect rather than returning a state: it notifies onClickPage
     * first, then clears pen and eraser and hides the eraser view.
     */
    public void isSelectMenuPage(boolean isSelect) {
        mListener.onClickPage();
        mBinding.ivDrawBottomMenuPage.setSelected(isSelect);
        mBinding.ivDrawBottomMenuPen.setSelected(false);
        mBinding.ivDrawBottomMenuEraser.setSelected(false);
        mListener.onShowEraserView(false);
    }

    public void selectPageMenu() {
        // Only marks the page button as selected; unlike isSelectMenuPage it sends no callbacks
        // and leaves pen and eraser as they are.
        mBinding.ivDrawBottomMenuPage.setSelected(true);
    }

    public boolean isSelectEraseMenu() {
        return mBinding.ivDrawBottomMenuEraser.isSelected();
    }

    public void unSelectEraseMenu() {
        // Clears the eraser button without hiding the eraser view; hideEraser does that part.
        mBinding.ivDrawBottomMenuEraser.setSelected(false);
    }

    public void unSelect() {
        mBinding.ivDrawBottomMenuPen.setSelected(false);
        mBinding.ivDrawBottomMenuEraser.setSelected(false);
        mBinding.ivDrawBottomMenuPage.setSelected(false);
        // The eraser view is hidden in every case, since none of the three mode buttons is left
        // selected.
        mListener.onShowEraserView(false);
    }

    /**
     * 隐藏橡皮擦view
     */
    public void hideEraser() {
        if (mListener != null) {
            mListener.onShowEraserView(false);
        }
    }

    /**
     * 禁用橡皮擦功能
     */
    public void disableEraser() {
        // A disabled view does not fire its click listener, so onClick never reaches the eraser
        // case after this; the gray tint shows that state.
        mBinding.ivDrawBottomMenuEraser.setEnabled(false);
        ColorStateList grayTintList = ColorStateList.valueOf(Color.parseColor("#999999"));
        mBinding.ivDrawBottomMenuEraser.setImageTintList(grayTintList);
    }

    public void setClickListener(ClickListener listener) {
        this.mListener = listener;
    }

    public interface ClickListener {
        void onClickPen();

        void onClickEraser();

        void onClickPage();

        void onClickPublish();

        void onClickShared();

        void onClickMore();

        void onClickMark();

        void onLongClickMark();

        void onShowEraserView(boolean isShow);
    }
}
