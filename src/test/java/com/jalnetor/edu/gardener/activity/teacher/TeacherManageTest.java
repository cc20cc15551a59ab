/*
 * Logs in as the principal, opens 教师管理 from home, waits for three teachers with phone and photo,
 * then edits one teacher through the edit dialog. The dialog refuses an empty name or an empty
 * phone with a toast and saves nothing. With both filled and a new picture picked, the server's
 * account gets the new name, phone and an uploaded photo, and the list redraws that row. account
 * reads the server's record for one teacher id.
 */
package com.jalnetor.edu.gardener.activity.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.activity.ManageScreenTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** 教师管理: the principal sees the kindergarten's teachers and edits one, with a new photo. */
public class TeacherManageTest extends ManageScreenTest {

    private Map<String, Object> account(String teacherId) {
        return server.records("accounts").stream().filter(a -> teacherId.equals(a.get("teacherId"))).findFirst().get();
    }

    @Test
    public void principalEditsATeacher() throws Exception {
        TeacherManageActivity screen = fromHome("13800000001", "yz123456", 2300, "教师管理");
        RecyclerView list = screen.findViewById(R.id.rv_teacher);
        // The adapter count is polled because the list loads in the background.
        waitUntil("the teachers", () -> list.getAdapter().getItemCount() == 3);
        row(list, "王静");
        row(list, "赵雪");
        View row = row(list, "张敏");
        assertEquals("13800000002", ((TextView) row.findViewById(R.id.tv_phone)).getText().toString());
        // The row's photo is waited on until it shows the expected colour.
        waitForPicture(row.findViewById(R.id.img_teacher), Color.parseColor("#64B5F6"));

        // imageView2 on a row opens the edit dialog prefilled with that teacher's name and phone.
        click(row.findViewById(R.id.imageView2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView name = dialog.findViewById(R.id.et_name), phone = dialog.findViewById(R.id.et_phone);
        assertEquals("张敏", name.getText().toString());
        assertEquals("13800000002", phone.getText().toString());

        type(name, "");
        click(dialog.findViewById(R.id.tv_right));
        assertEquals("请填写教师姓名", toast());
        type(name, "张晓敏");
        type(phone, "");
        click(dialog.findViewById(R.id.tv_right));
        assertEquals("请填写教师手机", toast());
        // After both refusals the server still holds the unchanged name, showing neither tap sent
        // an update.
        assertEquals("张敏", account("20002").get("teacherName"));

        type(phone, "13800000012");
        click(dialog.findViewById(R.id.img_avatar));
        // The avatar tap goes through the image picker with one blue picture before the dialog is
        // confirmed.
        pickImage(screen, Color.BLUE, "确定(1/9)");
        click(dialog.findViewById(R.id.tv_right));
        waitUntil("the update", () -> "张晓敏".equals(account("20002").get("teacherName")));
        assertEquals("13800000012", account("20002").get("phone"));
        String photo = (String) account("20002").get("headUrl");
        assertTrue(photo, photo.contains("/files/teacher/"));
        // server.file returns the stored bytes for the saved address, so a non-empty result shows
        // the upload arrived.
        assertTrue(server.file(photo).length > 0);

        // The list refreshes after the update, so the row is polled by its new name before its
        // phone and photo are read.
        waitUntil("the new row", () -> rowOrNull(list, "张晓敏") != null);
        View updated = row(list, "张晓敏");
        assertEquals("13800000012", ((TextView) updated.findViewById(R.id.tv_phone)).getText().toString());
        waitForPicture(updated.findViewById(R.id.img_teacher), Color.BLUE);
    }
}
