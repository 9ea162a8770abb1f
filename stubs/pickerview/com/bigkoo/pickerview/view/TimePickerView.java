// Stand-in for PickerView's TimePickerView (com.bigkoo.pickerview.view): year, month and day wheels within a date range; confirming reports the chosen date.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        // With no range set, this stub spans a hundred years either side of today, whereas
        // PickerView defaults to the years 1900 through 2100.
        start = options.startDate != null ? options.startDate : yearsFromNow(-100);
        end = options.endDate != null ? options.endDate : yearsFromNow(100);
        yearWheel = addWheel();
        monthWheel = addWheel();
        dayWheel = addWheel();
        setDate(options.date != null ? options.date : Calendar.getInstance());
        NumberPicker.OnValueChangeListener changed = (picker, oldValue, newValue) -> {
            limitMonthAndDay();
            if (options.timeSelectChangeListener != null) options.timeSelectChangeListener.onTimeSelectChanged(getDate());
        };
        yearWheel.setOnValueChangedListener(changed);
        monthWheel.setOnValueChangedListener(changed);
        dayWheel.setOnValueChangedListener(changed);
    }

    /** Turns the wheels to [date], kept within the range. */
    private void setDate(Calendar date) {
        Calendar c = date.before(start) ? start : (date.after(end) ? end : date);
        yearWheel.setMinValue(start.get(Calendar.YEAR));
        yearWheel.setMaxValue(end.get(Calendar.YEAR));
        yearWheel.setValue(c.get(Calendar.YEAR));
        monthWheel.setMinValue(1);
        monthWheel.setMaxValue(12);
        monthWheel.setValue(c.get(Calendar.MONTH) + 1);
        dayWheel.setMinValue(1);
        dayWheel.setMaxValue(31);
        dayWheel.setValue(c.get(Calendar.DAY_OF_MONTH));
        limitMonthAndDay();
    }

    @Override
    protected void onSubmit(View v) {
        options.timeSelectListener.onTimeSelect(getDate(), v);
    }

    /** Narrows the month and day wheels to what the range and the chosen month allow. */
    private void limitMonthAndDay() {
        int year = yearWheel.getValue();
        int day = dayWheel.getValue();
        boolean firstYear = year == start.get(Calendar.YEAR);
        boolean lastYear = year == end.get(Calendar.YEAR);
        monthWheel.setMinValue(firstYear ? start.get(Calendar.MONTH) + 1 : 1);
        monthWheel.setMaxValue(lastYear ? end.get(Calendar.MONTH) + 1 : 12);
        int month = monthWheel.getValue();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int minDay = firstYear && month == start.get(Calendar.MONTH) + 1 ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (lastYear && month == end.get(Calendar.MONTH) + 1) maxDay = Math.min(maxDay, end.get(Calendar.DAY_OF_MONTH));
        dayWheel.setMinValue(minDay);
        dayWheel.setMaxValue(maxDay);
        dayWheel.setValue(Math.max(minDay, Math.min(day, maxDay)));
    }

    private Date getDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(yearWheel.getValue(), monthWheel.getValue() - 1, dayWheel.getValue());
        return c.getTime();
    }

    private static Calendar yearsFromNow(int years) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, years);
        return c;
    }
}
