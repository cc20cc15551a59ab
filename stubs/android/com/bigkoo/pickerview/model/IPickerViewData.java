package com.bigkoo.pickerview.model;

/**
 * Stand-in for the Android-PickerView library (not served by the registry): an option item
 * gives the text its wheel shows.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
