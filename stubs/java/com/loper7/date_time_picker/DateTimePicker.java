/* Stand-in for loper7's DateTimePicker: year, month, day, hour and minute wheels (the NumberPickers
   with ids np_datetime_year/month/day/hour/minute in the layout given to setLayout; all five when no
   layout is given). Each change reports the picked time in millis; fields without a wheel keep the
   default time's value. */
package com.loper7.date_time_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.loper7.date_time_picker.number_picker.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DateTimePicker extends FrameLayout {

    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;

    private final Calendar calendar = Calendar.getInstance();
    private NumberPicker yearPicker, monthPicker, dayPicker, hourPicker, minutePicker;
    private Function1<Long, Unit> listener;

    public DateTimePicker(Context context) {
        this(context, null);
    }

    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayout(0);
    }

    /** Shows the wheels of layout (0: all five, built in code). */
    public void setLayout(int layout) {
        removeAllViews();
        if (layout == 0) {
            LinearLayout row = new LinearLayout(getContext());
            yearPicker = addPicker(row);
            monthPicker = addPicker(row);
            dayPicker = addPicker(row);
            hourPicker = addPicker(row);
            minutePicker = addPicker(row);
            addView(row);
        } else {
            LayoutInflater.from(getContext()).inflate(layout, this, true);
            yearPicker = find("np_datetime_year");
            monthPicker = find("np_datetime_month");
            dayPicker = find("np_datetime_day");
            hourPicker = find("np_datetime_hour");
            minutePicker = find("np_datetime_minute");
        }
        // Years are fixed at 1900 to 2100 in this stub, while the library's setMinMillisecond and
        // setMaxMillisecond bound the wheels.
        setUp(yearPicker, MIN_YEAR, MAX_YEAR, "%d");
        setUp(monthPicker, 1, 12, "%02d");
        setUp(dayPicker, 1, 31, "%02d");
        setUp(hourPicker, 0, 23, "%02d");
        setUp(minutePicker, 0, 59, "%02d");
        refresh();
    }

    private NumberPicker addPicker(LinearLayout row) {
        NumberPicker picker = new NumberPicker(getContext());
        row.addView(picker, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private NumberPicker find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    private void setUp(NumberPicker picker, int min, int max, String format) {
        if (picker == null) return;
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setFormatter(value -> String.format(Locale.CHINA, format, value));
        picker.setOnValueChangedListener((p, oldVal, newVal) -> onWheelChanged());
    }

    public void setDefaultMillisecond(long time) {
        calendar.setTimeInMillis(time);
        refresh();
    }

    public long getMillisecond() {
        return calendar.getTimeInMillis();
    }

    public void setOnDateTimeChangedListener(Function1<Long, Unit> listener) {
        this.listener = listener;
    }

    private void onWheelChanged() {
        int year = value(yearPicker, Calendar.YEAR, 0);
        int month = value(monthPicker, Calendar.MONTH, 1);
        int hour = value(hourPicker, Calendar.HOUR_OF_DAY, 0);
        int minute = value(minutePicker, Calendar.MINUTE, 0);
        // The day is clamped to the length of the picked month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(year, month, 1, hour, minute);
        int day = Math.min(dayPicker != null ? dayPicker.getValue() : calendar.get(Calendar.DAY_OF_MONTH),
                calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.DAY_OF_MONTH, day);
        refresh();
        if (listener != null) listener.invoke(calendar.getTimeInMillis());
    }

    private int value(NumberPicker picker, int field, int offset) {
        return picker != null ? picker.getValue() - offset : calendar.get(field);
    }

    private void refresh() {
        if (yearPicker != null) yearPicker.setValue(calendar.get(Calendar.YEAR));
        if (monthPicker != null) monthPicker.setValue(calendar.get(Calendar.MONTH) + 1);
        if (dayPicker != null) {
            dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            dayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        }
        if (hourPicker != null) hourPicker.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        if (minutePicker != null) minutePicker.setValue(calendar.get(Calendar.MINUTE));
    }
}
