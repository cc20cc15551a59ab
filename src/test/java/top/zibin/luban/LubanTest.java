package top.zibin.luban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

/** The Luban stand-in writes smaller JPEG copies into the cache folder, in order. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LubanTest {

    private static String png(Context context, String name, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(context.getFilesDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file.getAbsolutePath();
    }

    @Test
    public void compressesEachImageToAJpegInTheCacheFolder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String big = png(context, "big.png", 3000, 2000, Color.RED);
        String small = png(context, "small.png", 300, 200, Color.BLUE);

        List<File> files = Luban.with(context).load(Arrays.asList(big, small)).get();

        assertEquals(2, files.size());
        for (File file : files) {
            assertTrue(file.getPath().startsWith(new File(context.getCacheDir(), "luban_disk_cache").getPath()));
            byte[] head = new byte[2];
            FileInputStream in = new FileInputStream(file);
            in.read(head);
            in.close();
            assertEquals("JPEG", (byte) 0xFF, head[0]);
            assertEquals("JPEG", (byte) 0xD8, head[1]);
        }
        Bitmap first = BitmapFactory.decodeFile(files.get(0).getPath());
        assertEquals(1500, first.getWidth());
        assertEquals(1000, first.getHeight());
        int pixel = first.getPixel(10, 10);
        assertTrue(Color.red(pixel) > 200 && Color.blue(pixel) < 60);
        Bitmap second = BitmapFactory.decodeFile(files.get(1).getPath());
        assertEquals(300, second.getWidth());
    }
}
