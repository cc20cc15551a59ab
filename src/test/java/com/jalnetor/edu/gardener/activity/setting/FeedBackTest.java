/*
 * Checks the feedback screen end to end: it loads earlier feedback, sends a text, picks two
 * pictures through the image selector, uploads and sends them, then shows everything again in a
 * fresh screen. Two solid-colour PNGs are written into the public pictures folder and the storage
 * permissions are granted before the screen opens, so the selector lists them. mine reads this
 * user's feedback records on the server and rows reads the visible list rows, so every step is
 * checked on both sides. The tall screen qualifier matters because rows counts only the children
 * the RecyclerView has attached.
 */
package com.jalnetor.edu.gardener.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.jalnetor.edu.gardener.App;
import com.jalnetor.edu.gardener.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** 反馈: the history, a text sent, two pictures uploaded and sent, and all of it again on reopening. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
public class FeedBackTest extends SettingScreenTest {

    @Test
    public void sendsTextAndPicturesAndShowsThemAllAgain() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // Two distinct opaque colours give two different files, named shot0.png and shot1.png by
        // the loop.
        int[] colours = {0xFFEF5350, 0xFF42A5F5};
        for (int i = 0; i < colours.length; i++) {
            Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colours[i]);
            try (FileOutputStream out = new FileOutputStream(new File(pictures, "shot" + i + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // The storage permissions are granted on the application before any screen asks for them.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        SettingActivity settings = openSettings("13800000002", "zm123456", 2301);
        click(settings.findViewById(R.id.view_feedback));
        FeedBackActivity feedback = next(settings);
        waitUntil("the history", () -> rows(feedback).equals(List.of("header", "希望可以按班级筛选录像。")));

        // This tap comes before any text is typed; the later wait for exactly three rows and two
        // server records shows that it added nothing.
        click(feedback.findViewById(R.id.view_send));
        TextView input = feedback.findViewById(R.id.editText);
        type(input, "消息页面希望能显示发送时间");
        click(feedback.findViewById(R.id.view_send));
        waitUntil("the text appended", () -> rows(feedback).size() == 3);
        assertEquals("消息页面希望能显示发送时间", rows(feedback).get(2));
        assertEquals("", input.getText().toString());
        // The user has two records: the one from the history and the one just sent, which is
        // stamped with the sender's phone.
        assertEquals(2, mine().size());
        assertEquals("13800000002", mine().get(1).get("phone"));

        click(feedback.findViewById(R.id.view_pic));
        // The request is read before the selector opens because its result must later be handed
        // back through receiveResult with the same intent.
        ShadowActivity.IntentForResult request = shadowOf(feedback).peekNextStartedActivityForResult();
        Activity selector = next(feedback);
        GridView grid = find(selector.getWindow().getDecorView(), GridView.class);
        // The grid holds three cells once loaded. The pictures are cells 1 and 2, each selected
        // through its second inner view, after which the confirm button reads 确定(2/9).
        waitUntil("the pictures", () -> grid.getChildCount() == 3);
        click(((ViewGroup) grid.getChildAt(1)).getChildAt(1));
        click(((ViewGroup) grid.getChildAt(2)).getChildAt(1));
        click(withText(selector.getWindow().getDecorView(), "确定(2/9)"));
        // Robolectric does not deliver the selector's result by itself, so the code and data the
        // selector set are passed to the feedback screen explicitly.
        shadowOf(feedback).receiveResult(request.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        waitUntil("the pictures sent", () -> mine().size() == 4 && rows(feedback).size() == 5);
        // Each picture becomes its own record with empty text and an uploaded file address under
        // /files/feedback/.
        for (Map<String, Object> sent : mine().subList(2, 4)) {
            String url = (String) sent.get("feedbackUrl");
            assertTrue(url, url.contains("/files/feedback/"));
            assertEquals("", sent.get("feedbackContent"));
        }
        assertEquals(List.of("picture", "picture"), rows(feedback).subList(3, 5));

        // A newly started screen must rebuild all five rows from the server alone.
        FeedBackActivity again = start(FeedBackActivity.class);
        waitUntil("all of it", () -> rows(again).equals(List.of("header", "希望可以按班级筛选录像。",
                "消息页面希望能显示发送时间", "picture", "picture")));
    }

    private List<Map<String, Object>> mine() {
        return server.records("feedback").stream().filter(f -> "20002".equals(f.get("feedbackUserId"))).collect(Collectors.toList());
    }

    /** What the rows on screen show: the header, each text, or "picture" for a picture row. */
    private static List<String> rows(FeedBackActivity screen) {
        RecyclerView list = screen.findViewById(R.id.rv_feedback);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row without tv_content counts as the header. A row whose text and image are both
            // hidden is skipped and adds nothing.
            View content = row.findViewById(R.id.tv_content);
            if (content == null) {
                rows.add("header");
            } else if (content.getVisibility() == View.VISIBLE) {
                rows.add(((TextView) content).getText().toString());
            } else if (row.findViewById(R.id.img_pic).getVisibility() == View.VISIBLE) {
                rows.add("picture");
            }
        }
        return rows;
    }
}
