/*
 * Shows a 345dp-wide popup listing one day's schedule entries, with a pointer view placed over a
 * calendar column. The constructor sets unit to 55dp in pixels and calls parseData. parseData
 * positions the pointer, adds one ItemPopupCalendar row per entry and wires the add button. Row
 * and add clicks call the ClickListener if one is set and then dismiss. The lambdas read mListener
 * at click time, so setClickListener may be called after construction.
 */
package com.qualezo.note.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualezo.note.bean.CalendarServerBean;
import com.qualezo.note.util.WindowUtil;
import com.qualezo.note.widget.ItemPopupCalendar;

import java.util.List;

import top.renrero.note.databinding.PopupCalendarBinding;

public class CalendarPopupWindow extends PopupWindow {

    private final Context mContext;
    private final PopupCalendarBinding mBinding;
    /**
     * Width of one calendar column in pixels (55dp), the base for every pointer offset.
     */
    private final int unit;

    public CalendarPopupWindow(Context context, List<CalendarServerBean.ScheduleListBean> listBeans, int lines, int isOverrunIndex) {
        mBinding = PopupCalendarBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        setWidth(WindowUtil.dp2px(context, 345));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        mContext = context;
        unit = WindowUtil.dp2px(context, 55);
        parseData(listBeans, lines, isOverrunIndex);
    }

    public interface ClickListener {
        void clickAdd();
        void clickCalendar(CalendarServerBean.ScheduleListBean listsBean);
    }

    private ClickListener mListener;
    /**
     * Corrects the pointer's left margin by column. Columns 1 to 3 shift right by a quarter, a
     * sixth and an eighth of unit. Columns 5 to 7 shift left by an eighth, a sixth and a quarter.
     * Any other index, such as 4, gets 0.
     */
    private int getLeft(int isOverrunIndex) {
        if (isOverrunIndex == 1) {
            return unit / 4;
        } else if (isOverrunIndex == 2) {
            return unit / 6;
        } else if (isOverrunIndex == 3) {
            return unit / 8;
        } else if (isOverrunIndex == 5) {
            return -unit / 8;
        } else if (isOverrunIndex == 6) {
            return -unit / 6;
        } else if (isOverrunIndex == 7) {
            return -unit / 4;
        } else {
            return 0;
        }
    }

    private void parseData(List<CalendarServerBean.ScheduleListBean> listsBeans, int lines, int isOverrunIndex) {
        // When lines is above 3 the Down pointer view is positioned, otherwise the Up one; only
        // the chosen view's margin changes.
        if (lines > 3) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mBinding.ivPopupCalendarDown.getLayoutParams();
            // With unit 110px and index 1 the margin is 109*1 - 110 + 27 = 26. With index 7 it is
            // 109*7 - 110 - 27 = 626.
            params.leftMargin = (unit - 1) * isOverrunIndex - unit + getLeft(isOverrunIndex);
            mBinding.ivPopupCalendarDown.setLayoutParams(params);
        } else {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mBinding.ivPopupCalendarUp.getLayoutParams();
            params.leftMargin = (unit - 1) * isOverrunIndex - unit + getLeft(isOverrunIndex);
            mBinding.ivPopupCalendarUp.setLayoutParams(params);
        }
        for (CalendarServerBean.ScheduleListBean listsBean : listsBeans) {
            ItemPopupCalendar layout = new ItemPopupCalendar(mContext);
            layout.setData(listsBean);
            mBinding.llCalendar.addView(layout);
            layout.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.clickCalendar(listsBean);
                }
                dismiss();
            });
        }
        // Three or more entries set the scroll view's layout height to 200dp.
        if (listsBeans.size() >= 3) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mBinding.svPopupCalendar.getLayoutParams();
            params.height = WindowUtil.dp2px(mContext, 200);
        }
        mBinding.tvPopupCalendarAdd.setOnClickListener(v -> {
            if(mListener != null) {
                mListener.clickAdd();
            }
            dismiss();
        });
    }

    public void setClickListener(ClickListener l) {
        mListener = l;
    }
}
