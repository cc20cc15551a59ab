package com.donkingliang.imageselector;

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
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.donkingliang.imageselector.utils.ImageSelector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/** The ImageSelector stand-in lists the pictures folder and returns the chosen paths. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageSelectorTest {

    private File newest;
    private File middle;
    private File oldest;

    private static File png(File dir, String name, int width, int height, long modified) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        file.setLastModified(modified);
        return file;
    }

    @Before
    public void pictures() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File sub = new File(dir, "Screenshots");
        assertTrue(sub.mkdirs() || sub.isDirectory());
        oldest = png(dir, "a.png", 40, 30, 1000000L);
        middle = png(sub, "b.jpg", 40, 30, 2000000L);
        newest = png(dir, "c.png", 1200, 900, 3000000L);
        new File(dir, "notes.txt").createNewFile();
    }

    private ImageSelectorActivity open(Activity caller) {
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectorActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ImageSelectorActivity.class, intent).setup().get();
    }

    private static GridView grid(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView found = grid(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static TextView text(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the check mark of the tile at the position. */
    private static void check(GridView grid, int position) {
        ViewGroup tile = (ViewGroup) grid.getAdapter().getView(position, null, grid);
        tile.getChildAt(1).performClick();
    }

    @Test
    public void multipleChoiceUpToTheMaximumInTheOrderChosen() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ImageSelector.builder().useCamera(true).setSingle(false).setMaxSelectCount(2).canPreview(true)
                .setSelected(new ArrayList<>(Arrays.asList(oldest.getAbsolutePath())))
                .start(caller, 126);
        ImageSelectorActivity picker = open(caller);
        View root = picker.getWindow().getDecorView();
        GridView grid = grid(root);
        assertNotNull(grid);
        // Camera tile, then newest first; notes.txt is not an image.
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals(newest, grid.getAdapter().getItem(1));
        assertEquals(middle, grid.getAdapter().getItem(2));
        assertEquals(oldest, grid.getAdapter().getItem(3));
        assertNotNull("the preset path is chosen", text(root, "确定(1/2)"));

        check(grid, 1);
        check(grid, 2);
        assertEquals("最多只能选2张", ShadowToast.getTextOfLatestToast());
        text(root, "确定(2/2)").performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Arrays.asList(oldest.getAbsolutePath(), newest.getAbsolutePath()),
                result.getStringArrayListExtra(ImageSelector.SELECT_RESULT));
        assertFalse(result.getBooleanExtra(ImageSelector.IS_CAMERA_IMAGE, true));
    }

    @Test
    public void singleChoiceWithCropReturnsTheCentreSquare() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ImageSelector.builder().setCrop(true).useCamera(false).setSingle(true).canPreview(false).start(caller, 126);
        ImageSelectorActivity picker = open(caller);
        View root = picker.getWindow().getDecorView();
        GridView grid = grid(root);
        assertEquals(3, grid.getAdapter().getCount());

        // Without preview a tap on the image chooses it; in single mode a second choice replaces it.
        grid.getAdapter().getView(2, null, grid).performClick();
        grid.getAdapter().getView(0, null, grid).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        text(root, "确定(1)").performClick();

        ArrayList<String> paths = shadowOf(picker).getResultIntent().getStringArrayListExtra(ImageSelector.SELECT_RESULT);
        assertEquals(1, paths.size());
        assertTrue(paths.get(0).startsWith(picker.getCacheDir().getPath()));
        Bitmap cropped = BitmapFactory.decodeFile(paths.get(0));
        assertEquals(800, cropped.getWidth());
        assertEquals(800, cropped.getHeight());
    }
}
