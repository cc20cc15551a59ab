/*
 * Base for the settings-area tests: openSettings logs in, starts home, keeps it in home, and opens
 * the 设置 tile, returning the settings screen.
 */
package com.jalnetor.edu.gardener.activity.setting;

import com.jalnetor.edu.gardener.ScreenTest;
import com.jalnetor.edu.gardener.main.MainActivity;

/** Base of the tests of the screens under 设置: logs in and opens them from the home grid. */
public abstract class SettingScreenTest extends ScreenTest {

    protected MainActivity home;

    /** Logs in, opens home, taps 设置 and returns the settings screen. */
    protected SettingActivity openSettings(String phone, String password, int identifyType) throws Exception {
        loginAs(phone, password, identifyType);
        home = start(MainActivity.class);
        return openTile(home, "设置");
    }
}
