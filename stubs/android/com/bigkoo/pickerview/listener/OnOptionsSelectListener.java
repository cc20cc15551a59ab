package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by the registry): receives the
 * wheel positions chosen in an OptionsPickerView when its confirm is tapped. Levels the picker does
 * not show are reported as 0; v is null (the picker is shown without an anchor view).
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
