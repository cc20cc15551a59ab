/*
 * Finds the launcher activity through the package manager, as the manifest declares it, instead of
 * naming the class. Checks that each identity choice stores its type and opens the login screen,
 * using a fresh launch for each of the two identities.
 */
package com.jalnetor.edu.gardener.activity.login;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.jalnetor.edu.gardener.App;
import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.ScreenTest;
import com.jalnetor.edu.gardener.utils.UserPreferences;

import org.junit.Test;

/** The start: the launcher that the manifest declares offers the two identities, and each choice is kept. */
public class StartTest extends ScreenTest {

    private ChooseIdentityActivity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(App.getAppContext().getPackageName());
        // The first matching launcher entry is used, and the test expects it to be the identity
        // chooser.
        ResolveInfo launcher = App.getAppContext().getPackageManager().queryIntentActivities(main, 0).get(0);
        return start(main.setClassName(App.getAppContext(), launcher.activityInfo.name));
    }

    @Test
    public void eachIdentityIsStoredAndOpensTheLogin() {
        int[] types = {2300, 2301};
        int[] views = {R.id.tv_gardener, R.id.tv_teacher};
        String[] labels = {"园长", "教师"};
        // Index i pairs the type, the view and the label, so the principal's choice must store
        // 2300 and the teacher's 2301.
        for (int i = 0; i < 2; i++) {
            ChooseIdentityActivity screen = launch();
            TextView choice = screen.findViewById(views[i]);
            assertEquals(true, choice.getText().toString().contains(labels[i]));
            click(choice);
            assertEquals(types[i], UserPreferences.getIdentifyType());
            assertEquals(LoginByPhoneOrPwdActivity.class.getName(), started(screen));
        }
    }
}
