/*
 * Helpers shared by the management screen tests, built on ScreenTest's login, start, find and wait
 * calls. fromHome logs in and opens a home tile. row and rowOrNull lay a RecyclerView out on a
 * tall fixed area before searching it, so that rows far down the list exist as child views.
 * pickImage drives a full round trip through the image picker and must be called only after the
 * screen has started that picker for a result. shownColor, near and waitForPicture judge a loaded
 * picture by its centre pixel.
 */
package com.jalnetor.edu.gardener.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.jalnetor.edu.gardener.App;
import com.jalnetor.edu.gardener.ScreenTest;
import com.jalnetor.edu.gardener.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Screen tests of the kindergarten, class and teacher screens, opened from the home grid. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class ManageScreenTest extends ScreenTest {

    /** Logs in, opens the home grid and taps the tile with the title; returns the screen it opens. */
    protected <A extends Activity> A fromHome(String phone, String password, int identifyType, String tile) throws Exception {
        // The order matters: the home screen is started only after the login, so the tile is
        // tapped as that user.
        loginAs(phone, password, identifyType);
        return openTile(start(MainActivity.class), tile);
    }

    /** The row of the list that shows the text (laid out first). */
    protected static View row(RecyclerView list, String text) {
        // Fails with the missing text in the message, so a failing test names the row it expected.
        View row = rowOrNull(list, text);
        if (row == null) {
            throw new AssertionError("no row shows " + text);
        }
        return row;
    }

    /** The row of the list that shows the text (laid out first), or null. */
    protected static View rowOrNull(RecyclerView list, String text) {
        // The list is measured exactly at 1080 by 20000 and laid out, so it binds as many rows as
        // fit in 20000 pixels; a row beyond that height is not found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // Children are visited in layout order, so when two rows show the same text the upper one
        // is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Writes a small image of the colour into the Pictures folder, chooses it in the image picker that
     * the screen started, confirms with the picker's button of that text, and hands the picker's
     * answer back to the screen.
     */
    protected void pickImage(Activity screen, int color, String confirm) throws Exception {
        // Both storage permissions are granted before the file is written and the picker opens.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs leaves an existing folder alone. Every call rewrites the same picked.png, so a
        // later pick replaces the earlier file.
        dir.mkdirs();
        // A 64 by 64 image of one colour makes the centre pixel equal to that colour, which
        // shownColor later reads at 32,32.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "picked.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // This takes the request that the screen has already started. If no request is pending,
        // the lookup yields null and this line fails, so the tap that opens the picker must come
        // first.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        // setup runs create, start and resume, so the picker's grid is built before it is
        // searched.
        ImageSelectorActivity picker = Robolectric.buildActivity(ImageSelectorActivity.class, request).setup().get();
        View root = picker.getWindow().getDecorView();
        GridView grid = find(root, GridView.class);
        // Tile 0 takes a photo; tile 1 is the image, chosen on its check mark.
        ((ViewGroup) grid.getAdapter().getView(1, null, grid)).getChildAt(1).performClick();
        // The label must match exactly, for example a label that carries the count of chosen
        // images, so the click must follow the selection.
        click(withText(root, confirm));
        // The picker's result code and data go back to the screen through the same request intent,
        // as a real return from the picker would deliver them.
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The colour at the centre of the picture that the image view shows (0 while it shows none). */
    protected static int shownColor(ImageView view) {
        // With no drawable the method returns 0; near compares only red, green and blue.
        Drawable drawable = view.getDrawable();
        if (drawable == null) {
            return 0;
        }
        // A drawable with no intrinsic size reports -1; Math.max turns that into a 1 by 1 bitmap,
        // whose centre is pixel 0,0.
        int w = Math.max(1, drawable.getIntrinsicWidth()), h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(w / 2, h / 2);
    }

    /** Waits until the image view shows a picture of about that colour. */
    protected void waitForPicture(ImageView view, int color) {
        // The label shows the expected colour in hex; for example, Color.RED reads ffff0000.
        waitUntil("a picture of #" + Integer.toHexString(color), () -> near(color, shownColor(view)));
    }

    /** Whether two colours differ by at most a little in each channel (JPEG compression). */
    protected static boolean near(int expected, int actual) {
        // Each channel must differ by less than 16, and alpha is ignored. For example, an expected
        // red of 255 passes against 242 (a difference of 13) and fails against 239 (a difference
        // of 16).
        return Math.abs(Color.red(expected) - Color.red(actual)) < 16
                && Math.abs(Color.green(expected) - Color.green(actual)) < 16
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 16;
    }

    /**
     * Searches the whole view tree under root, and fails with a message that names the text.
     */
    protected static void assertShown(String text, View root) {
        assertNotNull("shows " + text, find(root, text));
    }
}
