package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by the registry): a picker of
 * one to three linked levels, one wheel per level. Moving a wheel refills the levels below it from
 * the lists of the chosen item (positions kept where they still fit). Confirm calls the listener
 * with the three positions (0 for a level not shown). Items show their
 * {@link IPickerViewData#getPickerViewText()}, Integers 0-9 with a leading zero, other items their
 * toString().
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<T> options1 = Collections.emptyList();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener listener) {
        super(context, title);
        this.listener = listener;
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillSecond(wheel2.getValue(), wheel3.getValue());
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillThird(wheel3.getValue());
            }
        });
        setPicker(Collections.<T>emptyList(), null, null);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    /** One level. */
    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    /**
     * Up to three levels: options2Items.get(i) lists the second level under options1Items.get(i),
     * options3Items.get(i).get(j) the third under that. A null list hides its level.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options2Items == null ? null : options3Items;
        wheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        fill(wheel1, texts(options1), 0);
        fillSecond(0, 0);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        fill(wheel1, texts(options1), option1);
        fillSecond(option2, option3);
    }

    @Override
    protected void returnData() {
        if (listener != null) {
            listener.onOptionsSelect(wheel1.getValue(),
                    options2 == null ? 0 : wheel2.getValue(),
                    options3 == null ? 0 : wheel3.getValue(), null);
        }
    }

    private void fillSecond(int position2, int position3) {
        if (options2 == null) {
            return;
        }
        fill(wheel2, texts(item(options2, wheel1.getValue())), position2);
        fillThird(position3);
    }

    private void fillThird(int position3) {
        if (options3 == null) {
            return;
        }
        fill(wheel3, texts(item(item(options3, wheel1.getValue()), wheel2.getValue())), position3);
    }

    /** The list at the position, or an empty list when there is none. */
    private static <E> List<E> item(List<List<E>> lists, int position) {
        if (lists == null || position >= lists.size() || lists.get(position) == null) {
            return Collections.emptyList();
        }
        return lists.get(position);
    }

    private static String[] texts(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = text(items.get(i));
        }
        return texts;
    }

    private static String text(Object item) {
        if (item == null) {
            return "";
        } else if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        } else if (item instanceof Integer && (Integer) item >= 0 && (Integer) item < 10) {
            return "0" + item;
        }
        return item.toString();
    }
}
