package com.jalnetor.edu.gardener.activity.setting;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.ScreenTest;
import com.jalnetor.edu.gardener.main.MainActivity;

/** Base of the tests of the screens under 设置: logs in and opens them from the home grid. */
public abstract class SettingScreenTest extends ScreenTest {

    protected MainActivity home;

    /** Logs in, opens home, taps 设置 and returns the settings screen. */
    protected SettingActivity openSettings(String phone, String password, int identifyType) throws Exception {
        loginAs(phone, password, identifyType);
        home = start(MainActivity.class);
        RecyclerView grid = home.findViewById(R.id.rv_module);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((TextView) grid.getChildAt(i).findViewById(R.id.tv_name)).getText().toString().equals("设置")) {
                click(grid.getChildAt(i));
                return next(home);
            }
        }
        throw new AssertionError("no 设置 tile");
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
