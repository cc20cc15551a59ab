package com.bigkoo.pickerview.model;

/**
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by the registry): an item
 * that names the text the picker wheels show for it.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
