/*
 * Only the synchronous get() path exists in this stub. Luban also offers launch() with a listener,
 * a target-folder setting and a minimum size below which a file is returned uncompressed. Here
 * every image is sampled, turned upright and written anew as a JPEG.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the Luban image compressor (top.zibin:Luban, not served by the registry).
 * {@code Luban.with(context).load(paths).get()} decodes each image at a reduced size, turns it
 * upright from its EXIF orientation, and writes it as a JPEG (quality 60) into the app's cache
 * folder, returning the written files in the order of the paths. Runs on the calling thread.
 */
public class Luban {

    /** Folder under the cache folder that receives the compressed files. */
    private static final String CACHE_DIR = "luban_disk_cache";
    private static final int QUALITY = 60;
    /** Longest side, in pixels, that an image keeps after sampling. */
    private static final int MAX_SIDE = 1280;
    private static final AtomicInteger COUNTER = new AtomicInteger();

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(List<String> list) {
            paths.addAll(list);
            return this;
        }

        /**
         * Compresses every loaded path. Throws IOException when a file cannot be read as an image
         * or the result cannot be written.
         */
        public List<File> get() throws IOException {
            File dir = new File(context.getCacheDir(), CACHE_DIR);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            List<File> files = new ArrayList<>();
            for (String path : paths) {
                files.add(compress(path, dir));
            }
            return files;
        }

        private File compress(String path, File dir) throws IOException {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("not an image: " + path);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + path);
            }
            int degrees = rotation(path);
            if (degrees != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (rotated != bitmap) {
                    bitmap.recycle();
                    bitmap = rotated;
                }
            }
            // Unique per call so that two images with the same name do not overwrite each other.
            File out = new File(dir, System.currentTimeMillis() + "_" + COUNTER.incrementAndGet() + ".jpg");
            OutputStream stream = new FileOutputStream(out);
            try {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream)) {
                    throw new IOException("cannot encode " + path);
                }
            } finally {
                stream.close();
                bitmap.recycle();
            }
            return out;
        }

        /**
         * Largest power-of-two sample size that still leaves the longest side at least MAX_SIDE
         * pixels; smaller images are decoded at full size.
         */
        private static int sampleSize(int width, int height) {
            // Luban picks its own scale from the image's aspect ratio and side lengths. This stub
            // only doubles the sample size while half the long side stays at least MAX_SIDE. For
            // example, a 4000-px side gives 2000 ≥ 1280, so the size becomes 2; then 1000 < 1280
            // stops the loop, and the image is decoded 2000 px long.
            int longSide = Math.max(width, height);
            int size = 1;
            while (longSide / (size * 2) >= MAX_SIDE) {
                size *= 2;
            }
            return size;
        }

        private static int rotation(String path) {
            try {
                int orientation = new ExifInterface(path).getAttributeInt(
                        ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        return 90;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        return 180;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        return 270;
                    default:
                        return 0;
                }
            } catch (IOException e) {
                return 0;
            }
        }
    }
}
