package com.jalnetor.edu.gardener.view.picker;

import android.content.Context;

import java.util.Calendar;

/**
 * Collects the options of a DatePickerView; build() makes the dialog.
 */
public class DatePickerBuilder {

    Context context;
    OnDateSelectListener listener;
    int year;
    int month;
    int day;
    boolean[] type = new boolean[]{true, true, true, false, false, false};
    boolean cyclic = false;
    String titleText = "";

    /**
     * Starts on today's date.
     */
    public DatePickerBuilder(Context context, OnDateSelectListener listener) {
        this.context = context;
        this.listener = listener;
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH);
        day = today.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The date shown first: month is 0-based, day 0 selects "全月".
     */
    public DatePickerBuilder setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        return this;
    }

    /**
     * Which columns show, in the order year, month, day, hour, minute, second. Only the year,
     * month and day columns exist here.
     */
    public DatePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    /**
     * Whether the columns wrap around at their ends.
     */
    public DatePickerBuilder setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    public DatePickerBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public DatePickerView build() {
        return new DatePickerView(this);
    }
}
