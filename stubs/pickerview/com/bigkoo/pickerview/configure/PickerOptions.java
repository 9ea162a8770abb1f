// Stand-in for PickerView's PickerOptions (com.bigkoo.pickerview.configure): the settings the builders collect for a picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public final Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;

    /**
     * The library leaves these null; its picker then shows its own button strings and no title.
     */
    public String textContentCancel = "Cancel";
    public String textContentConfirm = "OK";
    public String textContentTitle = "";
    public int textColorCancel = Color.BLACK;
    public int textColorConfirm = Color.BLACK;
    public int textColorTitle = Color.BLACK;
    public int bgColorTitle = Color.WHITE;
    public int bgColorWheel = Color.WHITE;
    public int dividerColor = Color.LTGRAY;
    public int textColorCenter = Color.BLACK;
    public int textSizeContent = 18;
    /**
     * The library shows 9 by default.
     */
    public int itemsVisibleCount = 7;
    public boolean isDialog;
    public boolean isCenterLabel;
    public boolean cancelable = true;

    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
