package com.jalnetor.edu.gardener.view.picker;

import android.view.View;

/**
 * Called by DatePickerView when the user confirms.
 */
public interface OnDateSelectListener {

    /**
     * @param year  the chosen year
     * @param month the chosen month, 0-based (0 = January)
     * @param day   the chosen day of the month, or 0 for "全月" (the whole month)
     * @param v     the confirm button
     */
    void onDateSelected(int year, int month, int day, View v);
}
