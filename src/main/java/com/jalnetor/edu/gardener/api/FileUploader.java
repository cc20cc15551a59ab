/*
 * Uploads local files, mostly images, as one multipart request to uploadFile, with a directory
 * text part. Two entry points first compress images with Luban on an I/O thread, then switch to
 * the main thread to build the parts and enqueue the call. uploadFiles sends the files unchanged
 * on the caller's thread. Results reach the given Retrofit Callback, and a compression error goes
 * to its onFailure with a null Call.
 */
package com.jalnetor.edu.gardener.api;

import android.graphics.BitmapFactory;

import com.jalnetor.edu.gardener.App;
import com.jalnetor.edu.gardener.utils.LogUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Callback;

import top.zibin.luban.Luban;

public class FileUploader {
    public static void uploadCompressed(List<String> paths, String directory, Callback listener) {
        // map runs on an I/O thread because observeOn(Schedulers.io()) comes before it; the later
        // observeOn moves the subscriber to the main thread, which only enqueues the request.
        Flowable.just(paths).observeOn(Schedulers.io()).map(new Function() {
            @Override
            public Object apply(@NonNull Object imagePaths) throws Exception {
                return compressImages((List<String>) imagePaths);
            }
            public List<File> compressImages(@NonNull List<String> imagePaths) throws Exception {
                List<File> files = Luban.with(App.getAppContext()).load(imagePaths).get();
                for (File file : files){
                    LogUtil.logWarn("压缩大小："+file.length() / 1024 + "k||" + getImageSize(file)[0] + "*" + getImageSize(file)[1]);
                }

                return Luban.with(App.getAppContext()).load(imagePaths).get();
            }

        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(@NonNull Object files) throws Exception {
                upload((List<File>) files);
            }

            public void upload(List<File> files) throws Exception {
                Map<String, RequestBody> params = new HashMap<>();
                params.put("directory", textBody(directory));

                for (File file : files) {
                    LogUtil.logWarn("上传大小："+file.length() / 1024 + "k||" + getImageSize(file)[0] + "*" + getImageSize(file)[1]);
                    // Parts are keyed by file name, so two files with the same name give one part,
                    // with the later one replacing the earlier.
                    params.put(formDataName("file", file.getName()), fileBody(file));
                }

                ApiClient.getInstance().service.uploadFile(params).enqueue(listener);
            }
        }, failTo(listener));
    }

    /**
     * Everything here, including reading each file's length and image bounds, runs on the caller's
     * thread.
     */
    public static void uploadFiles(List<String> paths, String directory, Callback listener) {
        Map<String, RequestBody> params = new HashMap<>();
        params.put("directory", textBody(directory));
        List<File> files = new ArrayList<>();
        for (String path :
                paths) {
            files.add(new File(path));
        }
        for (File file : files) {
            LogUtil.logWarn("上传大小："+file.length() / 1024 + "k||" + getImageSize(file)[0] + "*" + getImageSize(file)[1]);
            params.put(formDataName("file", file.getName()), fileBody(file));
        }

        ApiClient.getInstance().service.uploadFile(params).enqueue(listener);
    }

    public static void uploadCompressedWithLast(List<String> oriPaths, boolean originLast, String directory, Callback listener) {
        // The last path is captured before any removal; the list must be non-empty, since an empty
        // one makes get(-1) throw.
        String lastPath = oriPaths.get(oriPaths.size() - 1);
        if (originLast) {
            // With originLast set, the last path is removed from the caller's own list and skips
            // compression: for paths a, b, c only a and b are compressed, and c is appended
            // unchanged after them.
            oriPaths.remove(oriPaths.size() - 1);
        }

        Flowable.just(oriPaths).observeOn(Schedulers.io()).map(new Function() {
            @Override
            public Object apply(@NonNull Object imagePaths) throws Exception {
                return compressImages((List<String>) imagePaths);
            }

            public List<File> compressImages(@NonNull List<String> imagePaths) throws Exception {
                List<File> files = Luban.with(App.getAppContext()).load(imagePaths).get();
                for (File file : files) {
                    LogUtil.logWarn("压缩大小："  + file.length() / 1024 + "k||" + getImageSize(file)[0] + "*" + getImageSize(file)[1]);
                }
                return Luban.with(App.getAppContext()).load(imagePaths).get();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(@NonNull Object files) throws Exception {
                upload((List<File>) files);
            }

            public void upload(List<File> files) throws Exception {
                if (originLast) {
                    files.add(new File(lastPath));
                }

                // Insertion order, so the parts (and the returned URLs) follow the paths.
                Map<String, RequestBody> params = new LinkedHashMap<>();
                params.put("directory", textBody(directory));

                for (File file : files) {
                    LogUtil.logWarn("上传大小："  + file.length() / 1024 + "k||" + getImageSize(file)[0] + "*" + getImageSize(file)[1]);
                    params.put(formDataName("file", file.getName()), fileBody(file));
                }

                ApiClient.getInstance().service.uploadFile(params).enqueue(listener);
            }
        }, failTo(listener));
    }


    /** A file that cannot be compressed fails the upload as a request would. */
    private static Consumer<Throwable> failTo(final Callback listener) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable t) throws Exception {
                // The Call is null because no request exists yet; ResponseCallback's onFailure
                // does not use it.
                listener.onFailure(null, t);
            }
        };
    }

    public static RequestBody textBody(String text) {
        MediaType mediaType = MediaType.parse("text/plain");
        return RequestBody.create(mediaType, text);
    }

    public static RequestBody fileBody(File file) {
        // A null media type gives the part no Content-Type header of its own.
        return RequestBody.create(null, file);
    }

    public static String formDataName(String key, String fileName) {
        // Retrofit writes a part-map key inside name="...", so this closes that quote and adds a
        // filename: formDataName("file", "a.jpg") yields the header form-data; name="file";
        // filename="a.jpg".
        return key + "\"; filename=\"" + fileName;
    }

    private static int[] getImageSize(File file) {

        int[] size = new int[2];

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;//只解析图片边沿，获取宽高
        options.inSampleSize = 1;
        // Only the dimensions are read and no pixels are allocated; a file that cannot be decoded
        // as an image leaves width and height at -1.
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);

        size[0] = options.outWidth;
        size[1] = options.outHeight;

        return size;
    }
}
