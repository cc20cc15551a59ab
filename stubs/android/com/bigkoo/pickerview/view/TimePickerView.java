package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by the registry): a date
 * picker with one wheel per shown field (year 1900-2100, month, day), starting at the current date.
 * The day wheel follows the length of the chosen month. Confirm calls the listener with the chosen
 * date at the current time of day.
 */
public class TimePickerView extends BasePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private static final String[] LABELS = {"年", "月", "日"};

    private final OnTimeSelectListener listener;
    private final Calendar initial = Calendar.getInstance();
    /** Year, month, day. */
    private final NumberPicker[] fields = new NumberPicker[3];

    public TimePickerView(Context context, String title, boolean[] type, OnTimeSelectListener listener) {
        super(context, title);
        this.listener = listener;
        for (int i = 0; i < fields.length; i++) {
            fields[i] = addWheel();
            fields[i].setVisibility(i < type.length && type[i] ? View.VISIBLE : View.GONE);
        }
        fill(fields[0], range(START_YEAR, END_YEAR, LABELS[0]), initial.get(Calendar.YEAR) - START_YEAR);
        fill(fields[1], range(1, 12, LABELS[1]), initial.get(Calendar.MONTH));
        fillDays(initial.get(Calendar.DAY_OF_MONTH) - 1);
        NumberPicker.OnValueChangeListener monthChanged = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDays(fields[2].getValue());
            }
        };
        fields[0].setOnValueChangedListener(monthChanged);
        fields[1].setOnValueChangedListener(monthChanged);
    }

    @Override
    protected void returnData() {
        if (listener != null) {
            listener.onTimeSelect(selected().getTime(), null);
        }
    }

    /** The date on the wheels, at the current time of day; shown or not, every wheel starts at today. */
    private Calendar selected() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(START_YEAR + fields[0].getValue(), fields[1].getValue(), fields[2].getValue() + 1);
        return calendar;
    }

    /** Day wheel for the month on the wheels, keeping the position where it still fits. */
    private void fillDays(int position) {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(START_YEAR + fields[0].getValue(), fields[1].getValue(), 1);
        fill(fields[2], range(1, month.getActualMaximum(Calendar.DAY_OF_MONTH), LABELS[2]), position);
    }

    /** "01月" ... for from..to, two digits at least. */
    private static String[] range(int from, int to, String label) {
        String[] texts = new String[to - from + 1];
        for (int i = 0; i < texts.length; i++) {
            int value = from + i;
            texts[i] = (value < 10 ? "0" + value : String.valueOf(value)) + label;
        }
        return texts;
    }
}
