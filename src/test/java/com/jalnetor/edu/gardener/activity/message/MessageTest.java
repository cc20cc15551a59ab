/*
 * Exercises the notice screens against the test server. Received notices are checked with paging,
 * read marks and pull-to-refresh, then the sent list and a notice's detail with its picture.
 * Publishing is checked with pictures and a video picked from files that the test writes to shared
 * storage. The helpers find rows by their shown text instead of position, add notices straight
 * through ApiClient, and drive a pull gesture by touch events. Counts rest on the server's three
 * seed notices, which the publish tests check again after their own steps.
 */
package com.jalnetor.edu.gardener.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnetor.edu.gardener.App;
import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.ScreenTest;
import com.jalnetor.edu.gardener.activity.video.VideoPlayActivity;
import com.jalnetor.edu.gardener.api.ApiClient;
import com.jalnetor.edu.gardener.base.image.ShowImagePagerActivity;
import com.jalnetor.edu.gardener.main.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Messages: the notice lists, a notice's detail, and publishing a notice. */
public class MessageTest extends ScreenTest {

    /** Opens the messages screen from the home grid tile with the given title. */
    private MessageActivity openMessages(MainActivity main, String tile) {
        return openTile(main, tile);
    }

    /** The list of tab 0 (我收到的) or 1 (我发送的). */
    private static RecyclerView list(MessageActivity messages, int tab) {
        ViewPager pager = messages.findViewById(R.id.view_pager);
        // Selecting the tab and idling the main looper lets the pager create that tab's fragment.
        // Its view is then looked up by position in the fragment manager, which assumes the
        // fragments were added in tab order.
        pager.setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return messages.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.rv_notice);
    }

    /** The row of the list on screen that shows the text, or null. */
    private static View row(ViewGroup list, String text) {
        // Only children currently laid out are searched, so a row scrolled off screen is found
        // only after the list scrolls to it.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shownText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The shown text view under view with that text, or null. */
    private static TextView shownText(View view, String text) {
        // Hidden text views never match, so a row whose text is in a GONE view is not returned.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        // Depth-first over the children, and the first match wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = shownText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A notice to all teachers from the principal, published straight to the server. */
    private void publishToTeachers(String title) throws Exception {
        Map<String, Object> notice = new HashMap<>();
        // Range 1902 is also what the publish test expects the 全教师 choice to produce, so these
        // notices reach every teacher.
        notice.put("noticeRangeTypeId", 1902);
        notice.put("kindergartenId", "10001");
        notice.put("noticeTitle", title);
        notice.put("noticeContent", "请按时到岗。");
        notice.put("sendUserId", "20001");
        notice.put("noticeTypeId", 1800);
        // execute runs the call synchronously, so the notice is on the server before the caller
        // goes on.
        ApiClient.getInstance().service.publishNotice(notice).execute();
    }

    private void pull(SwipeRefreshLayout layout) throws Exception {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // One touch down near the top, moves in 25-pixel steps down to 800, then up, all with the
        // same timestamp: a drag long enough that the layout's refresh follows.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        for (int y = 25; y <= 800; y += 25) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 800, 0));
        // The spinner's animation ends; on a device its onAnimationEnd (not called by Robolectric) starts the refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(layout.getChildAt(1)); // the spinner, after the list
    }

    @Test
    public void teacherPagesReceivedNoticesAndSeesHerSentOnes() throws Exception {
        loginAs("13800000002", "zm123456", 2301);
        // 21 added notices push the received list past one page of 20.
        for (int i = 1; i <= 21; i++) {
            publishToTeachers("值日安排" + i);
        }
        MessageActivity messages = openMessages(start(MainActivity.class), "消息");

        // 我收到的: 3 seed notices + 21 = 24, newest first; the first page holds 20 (+ the footer).
        RecyclerView received = list(messages, 0);
        waitUntil("the first page", () -> received.getAdapter().getItemCount() == 21);
        View newest = row(received, "值日安排21");
        assertNotNull(newest);
        assertNotNull(shownText(newest, "李园长"));
        assertEquals(View.VISIBLE, newest.findViewById(R.id.img_red).getVisibility());
        received.scrollToPosition(20);
        // Scrolling to the footer loads the next page: 24 notices plus the footer make 25 items.
        waitUntil("the second page", () -> received.getAdapter().getItemCount() == 25);
        // Position 23 holds the oldest seed notice, which this teacher has already read, so its
        // red dot must be gone.
        received.scrollToPosition(23);
        shadowOf(Looper.getMainLooper()).idle();
        View read = row(received, "关于国庆节放假的通知");
        assertNotNull(read);
        assertEquals(View.GONE, read.findViewById(R.id.img_red).getVisibility());

        // A pull reloads: a notice published meanwhile comes first.
        publishToTeachers("临时通知");
        // Back at the top, so the refreshed first row is laid out and row() can find it.
        received.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        pull(messages.findViewById(R.id.refresh_layout));
        waitUntil("the refreshed list", () -> row(received, "临时通知") != null);

        // 我发送的: her own class notice, title and time only.
        RecyclerView sent = list(messages, 1);
        waitUntil("her notices", () -> row(sent, "小一班春游通知") != null);
        assertEquals(2, sent.getAdapter().getItemCount());
        // Rows of the sent list hide the receiver view.
        assertEquals(View.GONE, sent.getChildAt(0).findViewById(R.id.view_receiver).getVisibility());
    }

    @Test
    public void teacherReadsANoticeAndItsPicture() throws Exception {
        loginAs("13800000003", "wj123456", 2301);
        MessageActivity messages = openMessages(start(MainActivity.class), "消息");
        RecyclerView received = list(messages, 0);
        waitUntil("the notices", () -> row(received, "关于国庆节放假的通知") != null);
        View row = row(received, "关于国庆节放假的通知");
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_red).getVisibility());
        click(row);
        MessageDetailActivity detail = next(messages);
        RecyclerView pictures = detail.findViewById(R.id.rv_pic);
        // A single picture child means the detail has been loaded and bound.
        waitUntil("the notice", () -> pictures.getChildCount() == 1);
        assertEquals("关于国庆节放假的通知", text(detail, R.id.tv_notice_title));
        assertEquals("李园长", text(detail, R.id.tv_author));
        assertEquals("国庆节期间全园放假，请各位老师做好班级安全检查。", text(detail, R.id.tv_content));
        // The seed notice is dated three days back at 09:00, so the expected text is computed from
        // today's date in the screen's format.
        assertEquals(LocalDate.now().minusDays(3).format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")) + " 09:00",
                text(detail, R.id.tv_date));

        click(pictures.getChildAt(0));
        Intent pager = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShowImagePagerActivity.class.getName(), pager.getComponent().getClassName());
        // Position 0 and one address: the pager opens on the notice's only picture, served under
        // the server's base URL.
        assertEquals(0, pager.getIntExtra("position", -1));
        assertEquals(Arrays.asList(server.baseUrl() + "files/seed/notice-40001.png"), pager.getStringArrayListExtra("urls"));

        // Read: the row's red dot goes, and the server counts her as a reader.
        waitUntil("the red dot gone", () -> row(received, "关于国庆节放假的通知").findViewById(R.id.img_red).getVisibility() == View.GONE);
        // The server keeps readers as a list of user ids on the notice record.
        assertTrue(((List<?>) notice("关于国庆节放假的通知").get("readBy")).contains("20003"));
    }

    @Test
    public void principalPublishesANoticeWithPicturesAndVideoThatATeacherReceives() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        pictures.mkdirs();
        movies.mkdirs();
        // Different sizes and ages make each picture identifiable: the width later shows which
        // files were uploaded, and the age sets the picker's order.
        picture(new File(pictures, "a.png"), 40, 30, 1000);
        picture(new File(pictures, "b.png"), 30, 40, 2000);
        picture(new File(pictures, "c.png"), 20, 20, 3000);
        byte[] clip = "stand-in clip".getBytes("UTF-8");
        Files.write(new File(movies, "clip.mp4").toPath(), clip);
        // The pickers read shared storage, so both storage permissions are granted before they
        // open.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        loginAs("13800000001", "yz123456", 2300);
        MessageActivity messages = openMessages(start(MainActivity.class), "消息发布");
        click(messages.findViewById(R.id.tv_publish));
        SendMessageActivity send = next(messages);
        click(send.findViewById(R.id.tv_send));
        assertEquals("请填写公告标题", toast());
        // An empty title is refused locally; the server still holds only its three seed notices.
        assertEquals(3, server.records("notices").size());

        type(send.findViewById(R.id.et_title), "开放日安排");
        type(send.findViewById(R.id.et_content), "周六上午家长开放日，请各位老师提前布置教室。");
        click(row(send.findViewById(R.id.rv_range), "全教师"));
        // Three pictures (newest first in the picker: c, b, a), then c is deleted again.
        RecyclerView tiles = send.findViewById(R.id.rv_pic);
        click(tiles.getChildAt(0));
        // The picker's request is kept so that its result can be handed back to the send screen by
        // hand with receiveResult.
        Intent pick = shadowOf(send).peekNextStartedActivityForResult().intent;
        Activity picker = next(send);
        // The picker's grid is reached by where it sits in the layout: second child of the content
        // view's first child.
        GridView grid = (GridView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // Cells 3, 2 and 1 are a, b and c, so they are picked in that order. Deleting the third
        // tile below leaves a and b, whose widths 40 and 30 are checked on the server.
        for (int i : new int[]{3, 2, 1}) {
            click(((ViewGroup) grid.getChildAt(i)).getChildAt(1));
        }
        // The confirm label carries the count, so finding it proves that three of nine were
        // picked.
        click(shownText(picker.getWindow().getDecorView(), "确定(3/9)"));
        shadowOf(send).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        click(tiles.getChildAt(2).findViewById(R.id.img_delete));
        click(tiles.getChildAt(3));
        Activity gallery = next(send);
        // The video list is reached by walking up three parents from the file name's text view.
        ListView videos = (ListView) shownText(gallery.getWindow().getDecorView(), "clip.mp4").getParent().getParent().getParent();
        videos.performItemClick(videos.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The chosen video shows as the third tile with its video mark.
        assertEquals(View.VISIBLE, tiles.getChildAt(2).findViewById(R.id.img_video).getVisibility());
        click(tiles.getChildAt(1));
        // Tapping a picture tile previews it in the image pager instead of changing the selection.
        assertEquals(ShowImagePagerActivity.class.getName(), started(send));

        click(send.findViewById(R.id.tv_send));
        waitUntil("the notice published", send::isFinishing);
        assertEquals("发布成功", toast());
        RecyclerView sent = list(messages, 1);
        waitUntil("the sent list refreshed", () -> row(sent, "开放日安排") != null);

        Map<String, Object> notice = notice("开放日安排");
        assertEquals("20001", notice.get("sendUserId"));
        // Numbers on the server record come back as Double, hence 1902.0.
        assertEquals(1902.0, notice.get("noticeRangeTypeId"));
        // The pictures are stored as one comma-separated string, two after the deletion.
        String[] urls = ((String) notice.get("noticePicUrl")).split(",");
        assertEquals(2, urls.length);
        // Decoding the uploaded files ties each address to its source: 40 wide is a and 30 wide is
        // b, in the order they were picked.
        assertEquals(40, BitmapFactory.decodeByteArray(server.file(urls[0]), 0, server.file(urls[0]).length).getWidth());
        assertEquals(30, BitmapFactory.decodeByteArray(server.file(urls[1]), 0, server.file(urls[1]).length).getWidth());
        // The video file is uploaded byte for byte.
        assertTrue(Arrays.equals(clip, server.file((String) notice.get("noticeVideoUrl"))));

        // A teacher receives it, with both pictures and the video, which plays from the server.
        loginAs("13800000002", "zm123456", 2301);
        messages = openMessages(start(MainActivity.class), "消息");
        RecyclerView received = list(messages, 0);
        waitUntil("her notices", () -> row(received, "开放日安排") != null);
        click(row(received, "开放日安排"));
        MessageDetailActivity detail = next(messages);
        RecyclerView attached = detail.findViewById(R.id.rv_pic);
        // Three tiles: the two pictures, with the video last.
        waitUntil("the pictures and the video", () -> attached.getChildCount() == 3);
        assertEquals(View.VISIBLE, attached.getChildAt(2).findViewById(R.id.img_video).getVisibility());
        click(attached.getChildAt(2));
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // The player gets the server's video address from the record, not a local path.
        assertEquals(notice.get("noticeVideoUrl"), play.getStringExtra("videoUrl"));
    }

    /**
     * Native graphics mode makes decoding depend on the file's real bytes, so the damaged file
     * below truly fails.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDamagedPictureFailsThePublishAndClosesTheLoadingDialog() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        picture(new File(pictures, "damaged.png"), 20, 20, 1000);
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        loginAs("13800000001", "yz123456", 2300);
        MessageActivity messages = openMessages(start(MainActivity.class), "消息发布");
        click(messages.findViewById(R.id.tv_publish));
        SendMessageActivity send = next(messages);
        type(send.findViewById(R.id.et_title), "开放日安排");
        type(send.findViewById(R.id.et_content), "周六上午家长开放日。");
        click(row(send.findViewById(R.id.rv_range), "全教师"));
        click(((RecyclerView) send.findViewById(R.id.rv_pic)).getChildAt(0));
        Intent pick = shadowOf(send).peekNextStartedActivityForResult().intent;
        Activity picker = next(send);
        GridView grid = (GridView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        click(((ViewGroup) grid.getChildAt(1)).getChildAt(1));
        click(shownText(picker.getWindow().getDecorView(), "确定(1/9)"));
        shadowOf(send).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The file is overwritten after it was picked, so the picker saw a valid picture and the
        // failure comes only when publishing.
        Files.write(new File(pictures, "damaged.png").toPath(), "not a picture".getBytes("UTF-8"));
        click(send.findViewById(R.id.tv_send));
        // The loading dialog must close on the failure, while the send screen stays open and no
        // notice reaches the server.
        waitForLoadingClosed();
        assertFalse(send.isFinishing());
        assertEquals(3, server.records("notices").size());
    }

    private static void picture(File file, int width, int height, long age) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The colour follows the size: 40 by 30 gives rgb(200, 150, 90), so pictures of different
        // sizes also differ in colour.
        bitmap.eraseColor(Color.rgb(width * 5, height * 5, 90));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The age is a modification time in milliseconds, which orders the picker with the newest
        // file first.
        file.setLastModified(age);
    }

    /** The server's record of the notice with that title, or null. */
    private Map<String, Object> notice(String title) {
        // The first record with that title wins.
        for (Map<String, Object> n : server.records("notices")) {
            if (title.equals(n.get("noticeTitle"))) {
                return n;
            }
        }
        return null;
    }
}
