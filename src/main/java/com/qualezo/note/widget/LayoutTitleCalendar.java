/*
 * Provides the calendar screen's title bar: a date title, left and right arrow icons, a search
 * icon and a pen icon. setFragment must be called before the search icon is tapped, since that
 * handler calls the fragment directly with no check. The pen handler opens the main activity's
 * slide menu only once an activity has been set. The arrow methods show at most one arrow at a
 * time. checkPanConnect copies the application's device connection state into the pen icon's
 * selected state.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualezo.note.activity.MainActivity;
import com.qualezo.note.application.MyApplication;
import com.qualezo.note.fragment.CalendarFragment;

import top.renrero.note.databinding.LayoutTitleCalendarBinding;

public class LayoutTitleCalendar extends ConstraintLayout {
    private final LayoutTitleCalendarBinding mBinding;
    private CalendarFragment mFragment;
    private MainActivity mainActivity;

    public LayoutTitleCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = LayoutTitleCalendarBinding.inflate(LayoutInflater.from(context), this, true);
        setListener();
    }

    /**
     * Both references are kept until the next call replaces them.
     */
    public void setFragment(CalendarFragment fragment, MainActivity activity) {
        this.mFragment = fragment;
        this.mainActivity = activity;
    }

    private void setListener() {
        mBinding.ivTitleCalendarSearch.setOnClickListener(v -> mFragment.startSearch());
        mBinding.ivTitleCalendarPen.setOnClickListener(v->{
            if (mainActivity != null){
                mainActivity.showSlideMenu();
            }
        });
    }

    /**
     * 设置标题
     */
    public void setTitleDate(String date) {
        mBinding.tvTitleCalendarTitle.setText(date);
    }

    /**
     * Shows the left arrow and hides the right one. onShowRightIcon is the mirror case, and
     * hideAllIcon hides both.
     */
    public void onShowLeftIcon() {
        mBinding.ivTitleCalendarLeft.setVisibility(VISIBLE);
        mBinding.ivTitleCalendarRight.setVisibility(GONE);
    }

    public void onShowRightIcon() {
        mBinding.ivTitleCalendarLeft.setVisibility(GONE);
        mBinding.ivTitleCalendarRight.setVisibility(VISIBLE);
    }

    public void hideAllIcon() {
        mBinding.ivTitleCalendarLeft.setVisibility(GONE);
        mBinding.ivTitleCalendarRight.setVisibility(GONE);
    }

    /**
     * Reads the connection state once. It must be called again whenever that state may have
     * changed, because nothing here observes it.
     */
    public void checkPanConnect() {
        mBinding.ivTitleCalendarPen
                .setSelected(MyApplication.getInstance().isDeviceConnected());
    }
}
