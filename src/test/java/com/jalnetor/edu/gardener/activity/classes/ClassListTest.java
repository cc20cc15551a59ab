/*
 * Covers the class list in three cases: a principal paging through every class, a teacher who sees
 * only the classes taught together with a role label, and empty answers that show a tip worded by
 * identify type. shownClasses lays the list out at a chosen height and then reads the adapter's
 * count. A short height keeps the footer out of view, and a tall one brings it in, so the tests
 * control when the next page is requested.
 */
package com.jalnetor.edu.gardener.activity.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.activity.ManageScreenTest;

import org.junit.Test;

/** 班级管理: the principal pages through every class, a teacher sees the classes taught. */
public class ClassListTest extends ManageScreenTest {

    /** The classes shown, after the list was laid out on a screen of the given height. */
    private static int shownClasses(ClassListActivity screen, int height) {
        // The count is read after layout, so a footer brought into view by this call may raise it
        // on a later poll. At 800 pixels, a full first page keeps the footer off screen.
        RecyclerView list = screen.findViewById(R.id.rv_class);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
        return screen.adapter.getItemCount();
    }

    @Test
    public void principalPagesThroughEveryClass() throws Exception {
        ClassListActivity screen = fromHome("13800000001", "yz123456", 2300, "班级管理");
        RecyclerView list = screen.findViewById(R.id.rv_class);
        // The footer asks for the first page; the next one comes only when the end is in view.
        waitUntil("the first page", () -> shownClasses(screen, 800) == 20);
        // At 800 pixels, the end-of-list text is not among the laid-out children after the first
        // 20 classes.
        assertNull(find(list, "没有更多了"));
        // 21 classes in all: 20 on the first page and one on the last.
        waitUntil("the last page", () -> shownClasses(screen, 20000) == 21);
        // row fails here unless this class arrived with the last page.
        row(list, "2022 大六班");
        // The last page stops paging: the footer says so and asks no more.
        assertEquals(21, shownClasses(screen, 20000));
        assertTrue(find(list, "没有更多了").isShown());
        // The loading text may be absent or hidden; either way the assertion passes.
        assertTrue(find(list, "正在加载...") == null || !find(list, "正在加载...").isShown());
        assertEquals(View.GONE, screen.findViewById(R.id.view_no_data).getVisibility());

        click(row(list, "2024 小一班"));
        Intent students = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChildListActivity.class.getName(), students.getComponent().getClassName());
        // The intent carries the class id and the name without the year prefix; ChildListTest
        // finds that name as the next screen's title.
        assertEquals("30001", students.getStringExtra("classId"));
        assertEquals("小一班", students.getStringExtra("className"));
    }

    @Test
    public void teacherSeesTheClassesTaught() throws Exception {
        ClassListActivity screen = fromHome("13800000002", "zm123456", 2301, "班级管理");
        waitUntil("the classes", () -> screen.adapter.getItemCount() > 0);
        RecyclerView list = screen.findViewById(R.id.rv_class);
        // This teacher has exactly two classes.
        assertEquals(2, list.getAdapter().getItemCount());
        // The role label is searched inside each row, so each class must show its own role.
        assertNotNull(find(row(list, "2024 小一班"), "任教身份：主班"));
        assertNotNull(find(row(list, "2022 大一班"), "任教身份：配班"));
    }

    @Test
    public void anEmptyAnswerShowsTheTipOfTheRole() throws Exception {
        // Each entry holds a phone, a password, an identify type and the expected tip; the two
        // identify types get different tip wording.
        String[][] users = {{"13800000005", "ch123456", "2300", "如已存在任教班级，请联系客服进行添加"},
                {"13800000006", "lt123456", "2301", "如已存在任教班级，请联系园长进行添加"}};
        for (String[] user : users) {
            ClassListActivity screen = fromHome(user[0], user[1], Integer.parseInt(user[2]), "班级管理");
            View noData = screen.findViewById(R.id.view_no_data);
            // shownClasses lays the list out on every poll, and its result is never negative, so
            // only the empty view decides the wait.
            waitUntil("the empty state", () -> shownClasses(screen, 800) >= 0 && noData.getVisibility() == View.VISIBLE);
            assertEquals(user[3], ((TextView) screen.findViewById(R.id.tv_tips)).getText().toString());
            // Each pass logs in again and opens a new screen from home, so the second user is
            // checked on a screen of their own.
            assertEquals(0, screen.adapter.getItemCount());
        }
    }
}
