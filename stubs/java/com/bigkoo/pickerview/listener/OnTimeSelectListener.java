/*
 * Stand-in for the wheel picker library, which no registry serves here: called when the user
 * confirms a date in a TimePickerView.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** v is the submit button that was clicked. */
    void onTimeSelect(Date date, View v);
}
