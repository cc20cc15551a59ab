package com.bigkoo.pickerview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.model.IPickerViewData;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The pickerview stand-in: one wheel per level, confirm hands back the positions or the date. */
@RunWith(RobolectricTestRunner.class)
public class PickerViewTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    static class Item implements IPickerViewData {
        final String name;

        Item(String name) {
            this.name = name;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }

    private static List<NumberPicker> shownWheels(Dialog dialog) {
        List<NumberPicker> wheels = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), wheels);
        return wheels;
    }

    private static void collect(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            if (view.getVisibility() == View.VISIBLE) {
                out.add((NumberPicker) view);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static TextView text(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void threeLinkedLevelsReturnTheChosenPositions() {
        List<Item> provinces = Arrays.asList(new Item("甲省"), new Item("乙省"));
        List<List<Item>> cities = Arrays.asList(
                Arrays.asList(new Item("甲一市")),
                Arrays.asList(new Item("乙一市"), new Item("乙二市")));
        List<List<List<Item>>> districts = Arrays.asList(
                Arrays.asList(Arrays.asList(new Item("甲一区"))),
                Arrays.asList(Arrays.asList(new Item("乙一区")), Arrays.asList(new Item("乙二甲区"), new Item("乙二乙区"))));
        final int[] chosen = {-1, -1, -1};
        OptionsPickerView<Item> picker = new OptionsPickerBuilder(activity, (o1, o2, o3, v) -> {
            chosen[0] = o1;
            chosen[1] = o2;
            chosen[2] = o3;
        }).setTitleText("城市选择").build();
        picker.setPicker(provinces, cities, districts);
        picker.setSelectOptions(1, 1, 1);
        picker.show();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(text(dialog.getWindow().getDecorView(), "城市选择"));
        List<NumberPicker> wheels = shownWheels(dialog);
        assertEquals(3, wheels.size());
        assertEquals(1, wheels.get(0).getValue());
        assertArrayEquals(new String[]{"乙一市", "乙二市"}, wheels.get(1).getDisplayedValues());
        assertArrayEquals(new String[]{"乙二甲区", "乙二乙区"}, wheels.get(2).getDisplayedValues());
        assertEquals(1, wheels.get(2).getValue());

        text(dialog.getWindow().getDecorView(), "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new int[]{1, 1, 1}, chosen);
        assertTrue(!dialog.isShowing());

        // Moving the first wheel refills the others from the new province.
        picker.show();
        wheels.get(0).setValue(0);
        shadowOf(wheels.get(0)).getOnValueChangeListener().onValueChange(wheels.get(0), 1, 0);
        assertArrayEquals(new String[]{"甲一市"}, wheels.get(1).getDisplayedValues());
        assertArrayEquals(new String[]{"甲一区"}, wheels.get(2).getDisplayedValues());
        text(dialog.getWindow().getDecorView(), "确定").performClick();
        assertArrayEquals(new int[]{0, 0, 0}, chosen);
    }

    @Test
    public void oneLevelShowsOneWheelAndNumbersWithTwoDigits() {
        final int[] chosen = {-1, -1, -1};
        OptionsPickerView picker = new OptionsPickerBuilder(activity, (o1, o2, o3, v) -> {
            chosen[0] = o1;
            chosen[1] = o2;
            chosen[2] = o3;
        }).build();
        picker.setTitleText("选择月份");
        picker.setPicker(Arrays.asList(1, 2, 12));
        picker.setSelectOptions(2);
        picker.show();

        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = shownWheels(dialog);
        assertEquals(1, wheels.size());
        assertArrayEquals(new String[]{"01", "02", "12"}, wheels.get(0).getDisplayedValues());
        assertNotNull(text(dialog.getWindow().getDecorView(), "选择月份"));
        text(dialog.getWindow().getDecorView(), "确定").performClick();
        assertArrayEquals(new int[]{2, 0, 0}, chosen);
    }

    @Test
    public void timePickerReturnsTheDateOnItsWheels() {
        final Date[] chosen = new Date[1];
        TimePickerView picker = new TimePickerBuilder(activity, (date, v) -> chosen[0] = date)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(false)
                .setTitleText("出生日期")
                .build();
        picker.show();

        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = shownWheels(dialog);
        assertEquals(3, wheels.size());
        Calendar now = Calendar.getInstance();
        assertEquals(now.get(Calendar.YEAR) + "年", wheels.get(0).getDisplayedValues()[wheels.get(0).getValue()]);

        // 1990-02: the day wheel follows the month's length.
        wheels.get(0).setValue(1990 - 1900);
        shadowOf(wheels.get(0)).getOnValueChangeListener().onValueChange(wheels.get(0), 0, 90);
        wheels.get(1).setValue(1);
        shadowOf(wheels.get(1)).getOnValueChangeListener().onValueChange(wheels.get(1), 0, 1);
        assertEquals(28, wheels.get(2).getDisplayedValues().length);
        wheels.get(2).setValue(14);
        text(dialog.getWindow().getDecorView(), "确定").performClick();

        Calendar got = Calendar.getInstance();
        got.setTime(chosen[0]);
        assertEquals(1990, got.get(Calendar.YEAR));
        assertEquals(Calendar.FEBRUARY, got.get(Calendar.MONTH));
        assertEquals(15, got.get(Calendar.DAY_OF_MONTH));
    }
}
