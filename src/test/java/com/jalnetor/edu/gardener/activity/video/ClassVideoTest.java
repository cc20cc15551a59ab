/*
 * Robolectric screen tests for the class-video screens opened from a teacher's 班级录像 tile: row
 * contents, paging after a publish, the date picker's whole-month filter, playback, long-press
 * delete and publishing a trimmed clip through SendVideoActivity. Every test starts from openList,
 * which logs in, opens the tile and waits for the two videos the server holds for today. Later
 * counts build on those two. The helpers at the end find rows by their text, read the titles on
 * screen, walk the date picker dialog's view tree and cut the mdat payload out of an MP4 for
 * Robolectric's media shadows.
 */
package com.jalnetor.edu.gardener.activity.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.media.MediaFormat;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jalnetor.edu.gardener.App;
import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.ScreenTest;
import com.jalnetor.edu.gardener.api.ApiClient;
import com.jalnetor.edu.gardener.api.data.bean.VideoPublishedEvent;
import com.jalnetor.edu.gardener.main.MainActivity;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Class videos of teacher 张敏: list by date, play, delete, publish; from the home grid's 班级录像 tile. */
public class ClassVideoTest extends ScreenTest {

    /**
     * Dotted form that rows show in tv_date; it is computed once when the class loads.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy.MM.dd").format(new Date());

    private VideoListActivity openList() throws Exception {
        loginAs("13800000002", "zm123456", 2301);
        VideoListActivity list = openTile(start(MainActivity.class), "班级录像");
        // Exactly two rows are required here: the item counts of 21 and 22 later in this class are
        // derived from these two plus the videos published in the test.
        waitUntil("today's videos", () -> titles(list).size() == 2);
        return list;
    }

    @Test
    public void listsVideosByDay20APageAndByWholeMonth() throws Exception {
        VideoListActivity list = openList();
        TextView date = list.findViewById(R.id.tv_select_date);
        // The header shows the picked day in the long form, while rows use the dotted TODAY form.
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()), date.getText().toString());
        View first = row(list.findViewById(R.id.rv_video), "折纸手工课");
        assertEquals(TODAY, text(first, R.id.tv_date));
        assertEquals("59秒", text(first, R.id.tv_time));
        assertEquals("小一班、大一班", text(first, R.id.tv_class));
        ImageView cover = first.findViewById(R.id.img_video);
        // The cover arrives asynchronously, so its drawable is polled rather than read at once.
        waitUntil("cover", () -> cover.getDrawable() != null);

        // 19 more today, then a VideoPublishedEvent: the first page holds 20, the footer fetches the 21st.
        Map<String, Object> body = new HashMap<>();
        // The same map is reused for every call and only videoTitle changes, so each execute()
        // publishes a distinct title synchronously before the event is posted.
        body.put("classIds", Arrays.asList("30001"));
        body.put("createUserId", "20002");
        body.put("kindergartenId", "10001");
        body.put("videoUrl", server.baseUrl() + "files/none.mp4");
        for (int i = 0; i < 19; i++) {
            body.put("videoTitle", "午睡" + i);
            ApiClient.getInstance().service.publishVideo(body).execute();
        }
        // The event makes the open list reload, with 2 + 19 = 21 videos today: 20 rows on the
        // first page plus one footer item gives the count of 21.
        EventBus.getDefault().post(new VideoPublishedEvent());
        RecyclerView rv = list.findViewById(R.id.rv_video);
        waitUntil("first page", () -> rv.getAdapter().getItemCount() == 21);
        // Today picked again with one page loaded: the list is loaded anew from its first page, each video once.
        click(date);
        // The third child of the button row applies the chosen date and closes the picker.
        click(((LinearLayout) picker(0)).getChildAt(2));
        // Still 21, not 41: reselecting reloads from page one instead of appending the same page
        // again.
        waitUntil("first page again", () -> rv.getAdapter().getItemCount() == 21);
        // Position 20 is the footer, and bringing it on screen fetches page two with the 21st
        // video, so the count becomes 21 videos plus the footer.
        rv.scrollToPosition(20);
        waitUntil("second page and the end", () -> rv.getAdapter().getItemCount() == 21 + 1);

        // The month of 40 days ago, whole: day 0 of the picker is 全月.
        Calendar then = Calendar.getInstance();
        // Forty days back always lies in an earlier month, because no month has more than 31 days.
        then.add(Calendar.DAY_OF_MONTH, -40);
        click(date);
        LinearLayout columns = (LinearLayout) picker(1);
        ((NumberPicker) columns.getChildAt(0)).setValue(then.get(Calendar.YEAR));
        ((NumberPicker) columns.getChildAt(1)).setValue(then.get(Calendar.MONTH));
        NumberPicker day = (NumberPicker) columns.getChildAt(2);
        // Index 0 of the day column is the whole-month entry, so setting the value to 0 selects
        // the whole month rather than a day.
        assertEquals("全月", day.getDisplayedValues()[0]);
        day.setValue(0);
        click(((LinearLayout) picker(0)).getChildAt(2));
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(then.getTime()) + "全月", date.getText().toString());
        // The server holds a single video in that month, so the list must show exactly that title.
        waitUntil("that month's video", () -> titles(list).equals(Collections.singletonList("大一班户外游戏")));
    }

    @Test
    public void aRowPlaysItsVideo() throws Exception {
        VideoListActivity list = openList();
        // Tapping a row opens VideoPlayActivity for that row's video.
        click(row(list.findViewById(R.id.rv_video), "晨间律动"));
        VideoPlayActivity play = next(list);
        JzvdStd player = play.findViewById(R.id.videoplayer);
        // This row's video id is 50001, the same id the delete test checks for in the server's
        // records.
        assertEquals(server.baseUrl() + "files/seed/video-50001.mp4", player.jzDataSource.getCurrentUrl());
        // Preparing is enough: it shows that playback of that URL was started.
        assertEquals(Jzvd.STATE_PREPARING, player.state);
    }

    @Test
    public void aLongPressDeletesTheVideo() throws Exception {
        VideoListActivity list = openList();
        // A long press opens a confirmation dialog, and its tv_title view confirms the delete.
        row(list.findViewById(R.id.rv_video), "晨间律动").performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_title));
        waitUntil("row gone", () -> titles(list).equals(Collections.singletonList("折纸手工课")));
        // Checks the server's store as well as the adapter, so a row removed only locally would
        // fail here.
        assertEquals(false, server.records("videos").toString().contains("videoId=50001"));
    }

    @Test
    public void publishesATrimmedClassVideo() throws Exception {
        // A real 3 s, 64x48 H.264 MP4 in the Movies folder. Robolectric demuxes and measures nothing:
        // its media shadows are told the file's one video track (the mdat bytes) and its length.
        byte[] mp4 = getClass().getResourceAsStream("class-video.mp4").readAllBytes();
        // The clip goes into the public Movies folder so that the gallery picker can list it; read
        // permission is granted below.
        File source = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "class-video.mp4");
        source.getParentFile().mkdirs();
        Files.write(source.toPath(), mp4);
        byte[] samples = mdat(mp4);
        // The extractor shadow is given one AVC track whose samples are the mdat payload, keyed by
        // the file's path.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(source.getPath()), MediaFormat.createVideoFormat("video/avc", 64, 48), samples);
        // Every data source reports 3000 ms, which gives the "00分03秒" label and the duration of
        // 3.0 sent to the server.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        shadowOf((Application) App.getAppContext()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        VideoListActivity list = openList();
        click(list.findViewById(R.id.tv_send));
        SendVideoActivity send = next(list);
        waitUntil("classes", () -> ((RecyclerView) send.findViewById(R.id.rv_class)).getChildCount() == 2);
        click(send.findViewById(R.id.tv_send));
        // Validation runs in a fixed order: the video first, then the title, then a class. Each
        // send below fills in one more field and gets the next toast.
        assertEquals("请选择视频", toast());

        pick(send);
        assertEquals("00分03秒", text(send.getWindow().getDecorView(), R.id.tv_duration));
        click(send.findViewById(R.id.img_play_video));
        // The preview player plays the local compressed file, not a server URL.
        assertEquals(send.videoPath, ((JzvdStd) next(send).findViewById(R.id.videoplayer)).jzDataSource.getCurrentUrl());
        click(send.findViewById(R.id.tv_delete_video));
        // Deleting the chosen video clears the duration label and the path, so a send needs a
        // video again.
        assertEquals("", text(send.getWindow().getDecorView(), R.id.tv_duration));
        click(send.findViewById(R.id.tv_send));
        assertEquals("请选择视频", toast());

        pick(send);
        click(send.findViewById(R.id.tv_send));
        assertEquals("请填写录像名字", toast());
        type(send.findViewById(R.id.et_video_title), "六一排练");
        click(send.findViewById(R.id.tv_send));
        assertEquals("请先选择班级", toast());
        // Choosing 小一班 is what makes classIds ["30001"] in the record below.
        click(row(send.findViewById(R.id.rv_class), "小一班"));
        click(send.findViewById(R.id.tv_send));
        waitUntil("published", () -> "发布成功".equals(toast()));

        // The newest record in the server's videos store is the one just published.
        Map<String, Object> video = server.records("videos").get(server.records("videos").size() - 1);
        assertEquals("六一排练", video.get("videoTitle"));
        assertEquals(Arrays.asList("30001"), video.get("classIds"));
        assertEquals(3.0, video.get("duration"));
        // The upload lands under files/video/ on the server, and its URL is what the record
        // stores.
        assertEquals(true, ((String) video.get("videoUrl")).startsWith(server.baseUrl() + "files/video/"));
        waitUntil("list reloaded", () -> titles(list).contains("六一排练"));
        // The reloaded list dates the new video today.
        assertEquals(TODAY, text(row(list.findViewById(R.id.rv_video), "六一排练"), R.id.tv_date));
    }

    /** Row 0 (the buttons) or row 1 (the columns) of the date picker on screen. */
    private static View picker(int row) {
        // Depends on the dialog's layout: the content frame's first child holds the buttons at
        // index 0 and the columns at index 1.
        return ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(row);
    }

    /** Opens the gallery from the select button, taps the MP4 and waits for the trim and the compression. */
    private void pick(SendVideoActivity send) {
        click(send.findViewById(R.id.tv_select_video));
        Activity gallery = next(send);
        // The gallery's list is the second child of its content root, and its first item is
        // tapped.
        ListView videos = (ListView) ((ViewGroup) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        videos.performItemClick(videos.getChildAt(0), 0, 0);
        // videoPath changes to the compressed output only after both the trim and the compression
        // have finished, which makes it the signal to wait on.
        waitUntil("trimmed and compressed", () -> send.videoPath.contains("compressVideo_"));
    }

    /** The payload of the MP4's mdat box. */
    private static byte[] mdat(byte[] mp4) {
        // The ByteBuffer is big-endian by default, matching the 4-byte sizes in MP4 box headers.
        ByteBuffer in = ByteBuffer.wrap(mp4);
        int at = 0;
        while (!new String(mp4, at + 4, 4).equals("mdat")) {
            // Each top-level box starts with its size and then its 4-character type. A box of size
            // 24 at offset 0 means the next box starts at 24. If no mdat box exists, the walk runs
            // past the array and throws.
            at += in.getInt(at);
        }
        // The payload starts after the 8-byte header and ends at the box's size.
        return Arrays.copyOfRange(mp4, at + 8, at + in.getInt(at));
    }

    /** The row (a direct child of the list) holding a text view with that text. */
    private static View row(RecyclerView list, String text) {
        // Only rows that are currently laid out are searched. A missing row fails the test with
        // the text that was looked for.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holds(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static boolean holds(View view, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches text that contains the query, ignoring case, so the first row
        // containing it is the one returned.
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** Titles of the video rows on screen, top down. */
    private static List<String> titles(Activity list) {
        RecyclerView rv = list.findViewById(R.id.rv_video);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Rows without tv_video_name, such as the footer, are skipped, so the list holds only
            // video titles.
            TextView title = rv.getChildAt(i).findViewById(R.id.tv_video_name);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
