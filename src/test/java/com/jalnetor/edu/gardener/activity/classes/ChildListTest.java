/*
 * Walks, as a teacher, from the class list into one class's student screen. It checks the title,
 * the three students, and one row's parent name and phone, then opens the tip dialog behind 管理 and
 * closes it with its right button.
 */
package com.jalnetor.edu.gardener.activity.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.activity.ManageScreenTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A class's students, opened from the class list; 管理 tells where to manage them. */
public class ChildListTest extends ManageScreenTest {

    @Test
    public void studentsOfTheClassAndWhereToManageThem() throws Exception {
        ClassListActivity classes = fromHome("13800000002", "zm123456", 2301, "班级管理");
        RecyclerView classList = classes.findViewById(R.id.rv_class);
        // The test waits on the adapter count, not on laid-out rows, because row lays the list out
        // itself.
        waitUntil("the classes", () -> classList.getAdapter().getItemCount() > 0);
        click(row(classList, "2024 小一班"));
        ChildListActivity students = next(classes);
        // The title is any view in the window that shows the class name without the year prefix
        // that the list row carries.
        assertNotNull("the class name is the title", find(students.getWindow().getDecorView(), "小一班"));

        RecyclerView list = students.findViewById(R.id.rv_child);
        // The wait is for exactly three, so an extra or a missing student fails here.
        waitUntil("the students", () -> list.getAdapter().getItemCount() == 3);
        View row = row(list, "林朵朵");
        assertEquals("林娜", ((TextView) row.findViewById(R.id.tv_father)).getText().toString());
        assertEquals("13900000012", ((TextView) row.findViewById(R.id.tv_phone)).getText().toString());
        assertNotNull(row(list, "陈小宝"));
        assertNotNull(row(list, "黄乐乐"));

        click(students.findViewById(R.id.tv_manage));
        // The test waits for a dialog to exist before reading the latest one.
        waitUntil("the tip", () -> ShadowDialog.getLatestDialog() != null);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertEquals("请在PC浏览器输入：https://admin.service.example/",
                ((TextView) tip.findViewById(R.id.tv_website)).getText().toString());
        // The right button dismisses the tip, as the next assertion checks.
        click(tip.findViewById(R.id.tv_right));
        assertFalse(tip.isShowing());
    }
}
