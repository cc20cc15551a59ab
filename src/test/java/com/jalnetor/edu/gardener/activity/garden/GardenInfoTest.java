/*
 * Drives the kindergarten information screen as the principal against the test server. The first
 * test waits for the loaded details and the logo. It then opens the certification pictures in the
 * image pager, and confirms the edit dialog to reach the editor with the loaded kindergarten
 * attached. The second test stores a kindergarten id the server refuses and checks that editing is
 * then blocked before any dialog or new screen. Both tests rely on the inherited helpers for login
 * and home tiles, and on the server's seed data for the expected texts.
 */
package com.jalnetor.edu.gardener.activity.garden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.jalnetor.edu.gardener.App;
import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.activity.ManageScreenTest;
import com.jalnetor.edu.gardener.api.data.resultEntity.KindergartenEntity;
import com.jalnetor.edu.gardener.base.image.ShowImagePagerActivity;
import com.jalnetor.edu.gardener.main.MainActivity;
import com.jalnetor.edu.gardener.utils.UserPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** 幼儿园信息: the principal views the kindergarten and goes on to edit it. */
public class GardenInfoTest extends ManageScreenTest {

    @Test
    public void principalViewsTheKindergartenAndOpensTheEditor() throws Exception {
        GardenInfoActivity info = fromHome("13800000001", "yz123456", 2300, "幼儿园信息");
        TextView name = info.findViewById(R.id.tv_name);
        // The details arrive asynchronously, and the test takes a non-empty name as the point
        // where the entity is bound; the phone, address and description below are read without a
        // further wait.
        waitUntil("the kindergarten", () -> name.getText().length() > 0);
        assertEquals("阳光幼儿园", name.getText().toString());
        assertEquals("020-38880000", ((TextView) info.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("广东省广州市天河区天河路100号", ((TextView) info.findViewById(R.id.tv_address)).getText().toString());
        assertTrue(((TextView) info.findViewById(R.id.tv_description)).getText().toString().startsWith("阳光幼儿园创办于2008年"));
        // The logo loads apart from the text, so it gets its own wait, keyed on the colour of the
        // seeded picture.
        waitForPicture(info.findViewById(R.id.img_logo), Color.parseColor("#FFB74D"));

        assertEquals(View.VISIBLE, info.findViewById(R.id.layout_certification).getVisibility());
        click(info.findViewById(R.id.tv_certification));
        // getNextStartedActivity removes the intent it returns, so the later call after the edit
        // dialog sees only the editor's intent.
        Intent pager = shadowOf(info).getNextStartedActivity();
        assertEquals(ShowImagePagerActivity.class.getName(), pager.getComponent().getClassName());
        List<String> urls = pager.getStringArrayListExtra("urls");
        assertEquals(2, urls.size());
        // The second address must resolve to a non-empty file on the test server, so the pager
        // gets real pictures and not merely a count of two.
        assertTrue(server.file(urls.get(1)).length > 0);

        click(info.findViewById(R.id.tv_edit));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertShown("确定要编辑幼儿园信息吗？", confirm.getWindow().getDecorView());
        // tv_left is the confirming button of this dialog: the dialog must close and the editor
        // must start.
        click(confirm.findViewById(R.id.tv_left));
        assertFalse(confirm.isShowing());
        Intent edit = shadowOf(info).getNextStartedActivity();
        assertEquals(GardenEditActivity.class.getName(), edit.getComponent().getClassName());
        // The editor receives the whole loaded entity as a Serializable extra, and its id must be
        // the principal's kindergarten.
        assertEquals("10001", ((KindergartenEntity) edit.getSerializableExtra("kindergarten")).getKindergartenId());
    }

    @Test
    public void withoutALoadedKindergartenEditingIsRefused() throws Exception {
        // The stored id is overwritten after the login, so the screen opened next asks the server
        // about that id instead of the principal's own kindergarten.
        loginAs("13800000001", "yz123456", 2300);
        // A kindergarten that the server does not know: its answer is a refusal.
        UserPreferences.savePrefString(App.getAppContext(), UserPreferences.KEY_KINDERGARTEN_ID, "19999");
        GardenInfoActivity info = openTile(start(MainActivity.class), "幼儿园信息");
        // Once the refusal shows, the screen holds no entity, and the tap on edit below exercises
        // that empty state.
        waitUntil("the refusal", () -> "幼儿园不存在".equals(toast()));
        click(info.findViewById(R.id.tv_edit));
        assertEquals("幼儿园信息有误，无法编辑", toast());
        // The refusal comes before the confirmation, so no dialog exists at all and nothing is
        // started.
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(null, shadowOf(info).getNextStartedActivity());
    }
}
