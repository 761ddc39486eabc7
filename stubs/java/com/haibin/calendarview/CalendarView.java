/* Stand-in for haibin CalendarView's CalendarView: a weekday bar over a month grid drawn by the
   MonthView class the layout names (app:month_view; a plain one otherwise), or, when the layout names
   only app:week_view, a one-week strip. A horizontal swipe pages to the next or previous month (week);
   taps select a day, long presses go to the long-click listener, and setSchemeDate marks days by
   their yyyyMMdd key. Days from 1971-01-01 to 2055-12-31 are in range. Optional attrs read by name:
   calendar_height, week_bar_height, selected_theme_color, selected_text_color,
   current_month_text_color, other_month_text_color, current_day_text_color, scheme_text_color,
   day_text_size, lunar_text_size. */
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A LinearLayout holding one grid view, unlike the library's CalendarView, a FrameLayout holding
 * month and week ViewPagers.
 */
public class CalendarView extends LinearLayout {

    private static final int MIN_KEY = 19710101;
    private static final int MAX_KEY = 20551231;

    private final Style style;
    private final int calendarItemHeight;
    private final BaseView view;
    private final boolean weekMode;
    private int showYear, showMonth;
    private Calendar selected;
    private Map<String, Calendar> schemeDates = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnCalendarLongClickListener longClickListener;
    private boolean preventLongPressedSelected = true;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        style = Style.defaults(context);
        style.selectedThemeColor = color(attrs, "selected_theme_color", style.selectedThemeColor);
        style.selectedTextColor = color(attrs, "selected_text_color", style.selectedTextColor);
        style.currentMonthTextColor = color(attrs, "current_month_text_color", style.currentMonthTextColor);
        style.otherMonthTextColor = color(attrs, "other_month_text_color", style.otherMonthTextColor);
        style.currentDayTextColor = color(attrs, "current_day_text_color", style.currentDayTextColor);
        style.schemeTextColor = color(attrs, "scheme_text_color", style.schemeTextColor);
        style.dayTextSize = dimension(attrs, "day_text_size", style.dayTextSize);
        style.lunarTextSize = dimension(attrs, "lunar_text_size", style.lunarTextSize);
        calendarItemHeight = dimension(attrs, "calendar_height", BaseView.dp(context, 56));
        int weekBarHeight = dimension(attrs, "week_bar_height", BaseView.dp(context, 40));
        String monthViewClass = string(attrs, "month_view");
        String weekViewClass = string(attrs, "week_view");
        weekMode = monthViewClass == null && weekViewClass != null;

        addWeekBar(weekBarHeight);
        // Only one grid exists, and the week strip is used only when month_view is absent, whereas
        // the library builds both views and switches between them.
        view = weekMode ? (BaseView) create(weekViewClass) : monthViewClass != null ? (BaseView) create(monthViewClass) : new DefaultMonthView(context);
        view.mDelegate = this;
        view.applyStyle(style);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        selected = today();
        show(selected.getYear(), selected.getMonth());
    }

    private Object create(String className) {
        try {
            return Class.forName(className).getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create calendar view " + className, e);
        }
    }

    private void addWeekBar(int height) {
        LinearLayout bar = new LinearLayout(getContext());
        // Weeks always start on Sunday, since the library's week_start_with attribute is not read.
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView tv = new TextView(getContext());
            tv.setText(name);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(style.currentMonthTextColor);
            bar.addView(tv, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    // ---- attributes, looked up by name so the layout may set any of them ----

    private TypedArray attr(AttributeSet attrs, String name) {
        int id = getResources().getIdentifier(name, "attr", getContext().getPackageName());
        return attrs == null || id == 0 ? null : getContext().obtainStyledAttributes(attrs, new int[]{id});
    }

    private int color(AttributeSet attrs, String name, int def) {
        TypedArray a = attr(attrs, name);
        if (a == null) return def;
        int value = a.getColor(0, def);
        a.recycle();
        return value;
    }

    private int dimension(AttributeSet attrs, String name, int def) {
        TypedArray a = attr(attrs, name);
        if (a == null) return def;
        int value = a.getDimensionPixelSize(0, def);
        a.recycle();
        return value;
    }

    private String string(AttributeSet attrs, String name) {
        TypedArray a = attr(attrs, name);
        if (a == null) return null;
        String value = a.getString(0);
        a.recycle();
        return value == null || value.isEmpty() ? null : value;
    }

    // ---- public API ----

    public int getCurYear() {
        return today().getYear();
    }

    public int getCurMonth() {
        return today().getMonth();
    }

    public int getCurDay() {
        return today().getDay();
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    /** Goes to today and selects it. */
    public void scrollToCurrent(boolean smoothScroll) {
        select(today(), false);
    }

    public void scrollToCurrent() {
        scrollToCurrent(false);
    }

    public void setSchemeDate(Map<String, Calendar> mSchemeDates) {
        schemeDates = mSchemeDates == null ? new HashMap<>() : mSchemeDates;
        for (Calendar day : view.mItems) mergeScheme(day);
        view.invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarLongClickListener(OnCalendarLongClickListener listener) {
        longClickListener = listener;
    }

    /** preventLongPressedSelected: a long press does not select the day. */
    public void setOnCalendarLongClickListener(OnCalendarLongClickListener listener, boolean preventLongPressedSelected) {
        longClickListener = listener;
        this.preventLongPressedSelected = preventLongPressedSelected;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    // ---- used by the month and week views ----

    int getCalendarItemHeight() {
        return calendarItemHeight;
    }

    /**
     * The range is fixed here, unlike the library, which reads it from the min_year and max_year
     * attributes.
     */
    boolean isInRange(Calendar calendar) {
        int key = calendar.getYear() * 10000 + calendar.getMonth() * 100 + calendar.getDay();
        return key >= MIN_KEY && key <= MAX_KEY;
    }

    void onDayClick(Calendar calendar) {
        if (!isInRange(calendar)) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(calendar);
            return;
        }
        select(calendar, true);
    }

    void onDayLongClick(Calendar calendar) {
        if (longClickListener == null) return;
        if (!isInRange(calendar)) {
            longClickListener.onCalendarLongClickOutOfRange(calendar);
            return;
        }
        if (!preventLongPressedSelected) select(calendar, true);
        longClickListener.onCalendarLongClick(calendar);
    }

    /** Pages to the next (or previous) month, or week in the week strip. */
    void onSwipe(boolean next) {
        Calendar target;
        if (weekMode) {
            target = shift(selected, next ? 7 : -7);
        } else {
            int month = showMonth + (next ? 1 : -1), year = showYear;
            if (month > 12) { month = 1; year++; }
            if (month < 1) { month = 12; year--; }
            Calendar today = today();
            target = today.getYear() == year && today.getMonth() == month ? today : day(year, month, 1);
        }
        if (isInRange(target)) select(target, false);
    }

    private void select(Calendar calendar, boolean isClick) {
        Calendar day = day(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        selected = day;
        boolean monthChanged = day.getYear() != showYear || day.getMonth() != showMonth;
        if (monthChanged || weekMode) {
            show(day.getYear(), day.getMonth());
        } else {
            view.invalidate();
        }
        if (monthChanged && monthChangeListener != null) monthChangeListener.onMonthChange(showYear, showMonth);
        if (selectListener != null) selectListener.onCalendarSelect(day, isClick);
    }

    private void show(int year, int month) {
        showYear = year;
        showMonth = month;
        if (weekMode) {
            ((WeekView) view).setWeek(selected);
        } else {
            ((MonthView) view).setMonth(year, month);
        }
    }

    /** The days of a month, whole weeks from Sunday, with the marks set so far. */
    List<Calendar> buildMonth(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int lead = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        c.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        return buildDays(c, (lead + days + 6) / 7 * 7, year, month);
    }

    List<Calendar> buildDays(java.util.Calendar start, int count, int year, int month) {
        java.util.Calendar c = (java.util.Calendar) start.clone();
        Calendar today = today();
        List<Calendar> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Calendar day = from(c);
            day.setCurrentMonth(day.getYear() == year && day.getMonth() == month);
            day.setCurrentDay(day.equals(today));
            mergeScheme(day);
            list.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    private void mergeScheme(Calendar day) {
        Calendar marked = schemeDates.get(day.toString());
        if (marked != null) {
            day.mergeScheme(marked);
        } else {
            day.clearScheme();
        }
    }

    private Calendar day(int year, int month, int dayOfMonth) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, dayOfMonth);
        Calendar day = from(c);
        day.setCurrentMonth(true);
        day.setCurrentDay(day.equals(today()));
        mergeScheme(day);
        return day;
    }

    private Calendar shift(Calendar calendar, int days) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        c.add(java.util.Calendar.DAY_OF_MONTH, days);
        return from(c);
    }

    private static Calendar from(java.util.Calendar c) {
        Calendar day = new Calendar();
        day.setYear(c.get(java.util.Calendar.YEAR));
        day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        day.setWeek(c.get(java.util.Calendar.DAY_OF_WEEK) - 1);
        return day;
    }

    private static Calendar today() {
        Calendar day = from(java.util.Calendar.getInstance());
        day.setCurrentMonth(true);
        day.setCurrentDay(true);
        return day;
    }

    /** Colours and text sizes of the day cells. */
    static final class Style {
        int currentMonthTextColor = 0xFF333333;
        int otherMonthTextColor = 0xFFCCCCCC;
        int currentDayTextColor = 0xFFE83C51;
        int schemeTextColor = 0xFF333333;
        int selectedTextColor = 0xFFFFFFFF;
        int selectedThemeColor = 0xFF668CFF;
        int lunarTextColor = 0xFF999999;
        int dayTextSize;
        int lunarTextSize;

        static Style defaults(Context context) {
            Style style = new Style();
            style.dayTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics());
            style.lunarTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, context.getResources().getDisplayMetrics());
            return style;
        }
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarLongClickListener {
        void onCalendarLongClickOutOfRange(Calendar calendar);

        void onCalendarLongClick(Calendar calendar);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }
}
