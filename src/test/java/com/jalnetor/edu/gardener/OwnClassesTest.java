package com.jalnetor.edu.gardener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaFormat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.jalnetor.edu.gardener.api.data.bean.LabelHolder;
import com.jalnetor.edu.gardener.base.image.ShowImagePagerActivity;
import com.jalnetor.edu.gardener.utils.VideoCompressor;
import com.jalnetor.edu.gardener.utils.VideoTrimmer;
import com.jalnetor.edu.gardener.utils.callback.TrimCallback;
import com.jalnetor.edu.gardener.utils.callback.CompressCallback;
import com.jalnetor.edu.gardener.view.picker.DatePickerBuilder;
import com.jalnetor.edu.gardener.view.picker.OnDateSelectListener;
import com.jalnetor.edu.gardener.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's own classes that had no file in the first commit: image pager, date picker, WeChat
 * callback, video trimmer and the compressor stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnClassesTest {

    @Test
    public void imagePagerOpensAtPosition() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ShowImagePagerActivity.startWithUrls(host, 2, Arrays.asList("/a.png", "/b.png", "/c.png"));
        Intent started = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        ShowImagePagerActivity pager = Robolectric.buildActivity(ShowImagePagerActivity.class, started).setup().get();
        ViewGroup content = pager.findViewById(android.R.id.content);
        ViewPager viewPager = (ViewPager) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(3, viewPager.getAdapter().getCount());
        assertEquals(2, viewPager.getCurrentItem());
    }

    @Test
    public void datePickerGivesWholeMonthAsDayZero() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] got = new int[3];
        new DatePickerBuilder(host, new OnDateSelectListener() {
            @Override
            public void onDateSelected(int year, int month, int day, View v) {
                got[0] = year;
                got[1] = month;
                got[2] = day;
            }
        }).setDate(2019, 1, 0).setType(new boolean[]{true, true, true, false, false, false})
                .setCyclic(false).setTitleText("日期选择").build().show();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        LinearLayout root = (LinearLayout) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        LinearLayout columns = (LinearLayout) root.getChildAt(1);
        NumberPicker day = (NumberPicker) columns.getChildAt(2);
        assertEquals(28, day.getMaxValue());
        assertEquals("全月", day.getDisplayedValues()[0]);
        ((LinearLayout) root.getChildAt(0)).getChildAt(2).performClick();
        assertEquals(2019, got[0]);
        assertEquals(1, got[1]);
        assertEquals(0, got[2]);
    }

    private final List<String> labels = new ArrayList<>();

    @Subscribe
    public void onLabel(LabelHolder holder) {
        labels.add(holder.label);
    }

    @Test
    public void wechatAuthCodeIsPosted() {
        EventBus.getDefault().register(this);
        try {
            WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.code = "c0de";
            entry.onResp(resp);
            assertEquals(Arrays.asList("c0de"), labels);
            assertTrue(entry.isFinishing());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void trimmerWritesANewFileAndLeavesTheInput() throws Exception {
        File in = File.createTempFile("source", ".mp4");
        FileOutputStream out = new FileOutputStream(in);
        out.write(new byte[]{9});
        out.close();
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 320, 240);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(in.getPath()), format, new byte[4096]);
        final List<String> calls = new ArrayList<>();
        VideoTrimmer.trimVideo(null, in.getPath(), in.getParent(), 0L, 59000L, new TrimCallback() {
            public void onStartTrim() { calls.add("start"); }
            public void onTrimFinished(String outputPath) { calls.add(outputPath); }
            public void onTrimCancel() { calls.add("cancel"); }
        });
        assertEquals("start", calls.get(0));
        for (int i = 0; i < 100 && calls.size() < 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, calls.size());
        File trimmed = new File(calls.get(1));
        assertTrue(calls.get(1), trimmed.exists() && trimmed.getName().startsWith("trimVideo_"));
        assertEquals(1, in.length());
        trimmed.delete();
    }

    @Test
    public void compressorHandsBackTheVideo() throws Exception {
        File in = File.createTempFile("input", ".mp4");
        FileOutputStream out = new FileOutputStream(in);
        out.write(new byte[]{1, 2, 3});
        out.close();
        final File target = new File(in.getParent(), "out_" + System.nanoTime() + ".mp4");
        final List<String> calls = new ArrayList<>();
        VideoCompressor.compressVideo(null, in.getPath(), target.getPath(), new CompressCallback() {
            public void onSuccess(String result) { calls.add("success"); }
            public void onFailure(String result) { calls.add("failure"); }
            public void onFinish() { calls.add("finish"); }
        });
        for (int i = 0; i < 100 && calls.size() < 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(Arrays.asList("success", "finish"), calls);
        assertEquals(3, target.length());
        assertNotNull(target.delete() ? "" : null);
    }
}
