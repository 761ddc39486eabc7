/*
 * Shows a month calendar whose days are marked with schedule counts that CalendarPresenter loads.
 * Loads are requested for the shown month from four places: onVisible, onMonthChange, and two
 * EventBus handlers. getDataSuccess turns the returned day map into Calendar scheme marks on the
 * view. Tapping a day with a positive count opens CommentActivity for that date, and a long press
 * opens CreateCalendarActivity at that day. EventBus registration in initData pairs with
 * unregistration in onDestroy.
 */
package com.qualezo.note.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.qualezo.note.activity.CommentActivity;
import com.qualezo.note.activity.CreateCalendarActivity;
import com.qualezo.note.activity.MainActivity;
import com.qualezo.note.activity.SearchActivity;
import com.qualezo.note.bean.CalendarServerBean;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.bean.EventPentBean;
import com.qualezo.note.book.BookPointDBRebuildUtil;
import com.qualezo.note.presenter.CalendarPresenter;
import com.qualezo.note.util.Events;
import com.qualezo.note.util.NumberUtil;
import com.qualezo.note.view.CalendarView;
import com.haibin.calendarview.Calendar;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.renrero.note.R;
import top.renrero.note.databinding.FragmentCalendarBinding;

public class CalendarFragment extends BaseFragment<CalendarPresenter, FragmentCalendarBinding> implements CalendarView,
        com.haibin.calendarview.CalendarView.OnCalendarSelectListener,
        com.haibin.calendarview.CalendarView.OnCalendarLongClickListener,
        com.haibin.calendarview.CalendarView.OnMonthChangeListener {

    private int mMonth;
    private int mYear;
    /**
     * The month currently on screen. onMonthChange updates it, and every reload request uses it.
     */
    private int mShowMonth;
    private int mShowYear;

    @Override
    protected CalendarPresenter createPresenter() {
        return new CalendarPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        // Throws ClassCastException if the host is not MainActivity. The title layout is given
        // both this fragment and the activity.
        MainActivity mainActivity =  ((MainActivity) getActivity());


        mBinding.layoutTitleCalendar.setFragment(this,mainActivity);
        // mYear and mMonth stay fixed at the current month; paging the calendar does not change
        // them, so arrow logic always refers to the current month. Reloads use the shown month.
        mYear = mBinding.calendarView.getCurYear();
        mMonth = mBinding.calendarView.getCurMonth();
        mShowYear = mYear;
        mShowMonth = mMonth;
        mBinding.calendarView.scrollToCurrent(true);
        mBinding.layoutTitleCalendar.setTitleDate(mYear + "年" + mMonth + "月");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //新增日程
            case R.id.iv_add_calendar: {
                // Starts creating a new schedule at the current time, with null as the second
                // argument.
                CreateCalendarActivity.startActivity(mContext, null, System.currentTimeMillis());
                break;
            }

            case R.id.layout_title_calendar: {
                // Tapping the title hides both arrows and scrolls the calendar back to the current
                // month.
                mBinding.layoutTitleCalendar.hideAllIcon();
                mBinding.calendarView.scrollToCurrent(true);
                break;
            }
        }
    }

    @Override
    protected void onVisible() {
        // Data is reloaded each time the fragment becomes visible, for the month being shown.
        mPresenter.getCalendarData(mShowYear + "", mShowMonth + "", true);
    }

    /**
     * 日历主页搜索
     */
    public void startSearch() {
        SearchActivity.startActivity(mContext);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveCreateCalender(EventBean events) {
        if (events == null)
            return;
        // Only an EventBean with code 3 triggers a reload. A null event or any other code is
        // ignored.
        if (events.getCode() == 3) {
            mPresenter.getCalendarData(mShowYear + "", mShowMonth + "", true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receive(Events.ReceiveCalendarMsgCount Msg) {
        mPresenter.getCalendarData(mShowYear + "", mShowMonth + "", true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivePenType(EventPentBean events) {

        if (events == null)
            return;
        // A pen event only refreshes the connection state shown in the title. It does not reload
        // data.
        mBinding.layoutTitleCalendar.checkPanConnect();

    }


    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleCalendar.setOnClickListener(this);
        mBinding.ivAddCalendar.setOnClickListener(this);
        mBinding.calendarView.setOnMonthChangeListener(this);
        mBinding.calendarView.setOnCalendarSelectListener(this);
        mBinding.calendarView.setOnCalendarLongClickListener(this, true);
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    /**
     * Builds one day's mark: the scheme text and colour for the day itself, plus one sub-scheme
     * per schedule item that carries the item as its object. Urgent levels 0, 1 and 2 each get
     * their own colour, and any other level shares a fourth. An empty schedule list adds no
     * sub-schemes.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String textSign, List<CalendarServerBean.ScheduleListBean> listBeans) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        //圆点颜色不同
        calendar.setScheme(textSign);
        for (CalendarServerBean.ScheduleListBean bean : listBeans) {
            Calendar.Scheme scheme = new Calendar.Scheme();
            scheme.setObj(bean);
            int level = bean.getUrgentLevel();
            String rgb;
            switch (level) {
                case 0:
                    rgb = "#E83C51";
                    break;
                case 1:
                    rgb = "#FFAB1D";
                    break;
                case 2:
                    rgb = "#5EB8FF";
                    break;
                default:
                    rgb = "#65CE51";
                    break;
            }
            scheme.setShcemeColor(BookPointDBRebuildUtil.getColorInt(rgb));
            calendar.addScheme(scheme);
        }
        return calendar;
    }


    @Override
    public void getDataSuccess(CalendarServerBean entity) {
        Map<String, Calendar> map = new HashMap<>();
        // Keys are split on "-" and parsed as year, month and day. Entries with a null bean or an
        // empty key are skipped. A key with fewer than three parts or a non-numeric part throws,
        // and the empty catch drops that day.
        Iterator<String> iterator = entity.getData().keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            CalendarServerBean.Bean bean = entity.getData().get(key);
            if (bean == null || TextUtils.isEmpty(key))
                continue;
            try {
                String[] splits = key.split("-");
                // Day colour is red when taskCount > 0, grey when only taskTotalCount > 0, and
                // transparent otherwise. The text is taskCount when positive, else
                // max(taskTotalCount, 0). For example, counts 0 and 3 give grey "3", and 0 and -1
                // give transparent "0".
                Calendar calendar = getSchemeCalendar(Integer.parseInt(splits[0]),
                        Integer.parseInt(splits[1]), Integer.parseInt(splits[2]),
                        Color.parseColor(bean.getTaskCount() > 0 ? "#E83C51" : bean.getTaskTotalCount() > 0 ? "#cfcfcf" : "#00000000"),
                        String.valueOf(bean.getTaskCount() > 0 ? bean.getTaskCount() : Math.max(bean.getTaskTotalCount(), 0)),
                        bean.getScheduleList()
                        );
                // The map is keyed by the Calendar's toString form, so two keys that parse to the
                // same day keep only the later one.
                map.put(calendar.toString(), calendar);
            } catch (Exception ignored) {
            }
        }
        // Days with no entry in this response get no mark from this map.
        mBinding.calendarView.setSchemeDate(map);
    }

    @Override
    public void getDataFailure(String msg) {

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * 日历单击，显示评论接口
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        if (!isClick)
            return;
        // Only real taps count, so programmatic selection is ignored. The scheme text set in
        // getDataSuccess is parsed back as a count, and comments open only when it is above zero.
        // The date string has no zero padding, so month 5, day 7 ends in "-5-7".
        if (NumberUtil.parseInt(calendar.getScheme()) > 0) {
            String date = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
            CommentActivity.startActivity(mContext, date);
        }
    }

    /**
     * 日历变化回调
     */
    @Override
    public void onMonthChange(int year, int month) {
        // Records the shown month, reloads it, and sets the arrows by comparing it with the fixed
        // current month. Exactly one branch matches. The same month hides all icons, a later month
        // shows the left icon, and an earlier month shows the right icon; for example, paging from
        // month 5 to month 6 of the same year shows the left icon.
        mBinding.layoutTitleCalendar.setTitleDate(year + "年" + month + "月");
        mShowYear = year;
        mShowMonth = month;
        mPresenter.getCalendarData(year + "", month + "", true);
        if (year == mYear && month == this.mMonth)
            mBinding.layoutTitleCalendar.hideAllIcon();
        if (year > mYear || (year == mYear && month > this.mMonth))
            mBinding.layoutTitleCalendar.onShowLeftIcon();
        if (year < mYear || (year == mYear && month < this.mMonth))
            mBinding.layoutTitleCalendar.onShowRightIcon();
    }

    /**
     * 日历长按，跳转新建日程
     */
    @Override
    public void onCalendarLongClick(Calendar calendar) {
        // A long press starts a new schedule at the pressed day's time in milliseconds.
        CreateCalendarActivity.startActivity(mContext, null, calendar.getTimeInMillis());
    }

    @Override
    public void onCalendarLongClickOutOfRange(Calendar calendar) {

    }
}
