// Stand-in for PickerView's OnTimeSelectChangeListener (com.bigkoo.pickerview.listener): told each date the wheels turn to.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
