package cn.finalteam.rxgalleryfinal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.activity.MediaActivity;

/** The RxGalleryFinal stand-in lists the Movies folder and hands the tapped video to the subscriber. */
@RunWith(RobolectricTestRunner.class)
public class RxGalleryFinalTest {

    private static ListView list(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theTappedVideoReachesTheSubscriber() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        assertTrue(movies.mkdirs() || movies.isDirectory());
        File older = new File(movies, "class.mp4");
        File newer = new File(movies, "party.3gp");
        assertTrue(older.createNewFile() && newer.createNewFile());
        older.setLastModified(1000000L);
        newer.setLastModified(2000000L);
        new File(movies, "cover.jpg").createNewFile();

        final List<String> got = new ArrayList<>();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RxGalleryFinal.with(caller).video().radio().imageLoader(ImageLoaderType.FRESCO)
                .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent event) {
                        got.add(event.getResult().getOriginalPath());
                    }
                }).openGallery();

        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(MediaActivity.class.getName(), intent.getComponent().getClassName());
        MediaActivity gallery = Robolectric.buildActivity(MediaActivity.class, intent).setup().get();
        ListView list = list(gallery.getWindow().getDecorView());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(newer, list.getAdapter().getItem(0));

        list.performItemClick(null, 1, 1);
        assertEquals(1, got.size());
        assertEquals(older.getAbsolutePath(), got.get(0));
        assertTrue(gallery.isFinishing());
    }
}
