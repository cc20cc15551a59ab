package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by the registry): receives the
 * date chosen in a TimePickerView when its confirm is tapped; v is null (the picker is shown without
 * an anchor view).
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
