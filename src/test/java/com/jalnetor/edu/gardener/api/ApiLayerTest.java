package com.jalnetor.edu.gardener.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalnetor.edu.gardener.App;
import com.jalnetor.edu.gardener.ScreenTest;
import com.jalnetor.edu.gardener.api.convert.ApiException;
import com.jalnetor.edu.gardener.api.data.resultEntity.CommonData;
import com.jalnetor.edu.gardener.api.data.resultEntity.LoginResultInfo;
import com.jalnetor.edu.gardener.utils.Md5Util;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The app's own API code (ApiClient, the converter, the callbacks, FileUploader) against the server. */
public class ApiLayerTest extends ScreenTest {

    private final Object[] result = new Object[1];

    @Test
    public void dataReachesOnSuccess() {
        ApiClient.getInstance().service.getCommonData().enqueue(new ResponseCallback<CommonData>() {
            @Override
            public void onSuccess(CommonData data) {
                result[0] = data;
            }

            @Override
            public void onError(Throwable t) {
                result[0] = t;
            }
        });
        waitUntil("the dictionary", () -> result[0] != null);
        CommonData data = (CommonData) result[0];
        assertTrue(data.gender_type.size() >= 2);
    }

    @Test
    public void aRefusalReachesOnErrorWithTheServersCodeAndMessage() {
        Map<String, Object> model = new HashMap<>();
        model.put("loginPhone", "13800000001");
        model.put("password", Md5Util.md5("wrong-password"));
        model.put("teacherType", 2300);
        ApiClient.getInstance().service.loginByPassword(model).enqueue(new LoginCallback<LoginResultInfo>() {
            @Override
            public void onSuccess(LoginResultInfo data) {
                result[0] = data;
            }

            @Override
            public void onError(Throwable t) {
                result[0] = t;
            }
        });
        waitUntil("the refusal", () -> result[0] != null);
        ApiException refusal = (ApiException) result[0];
        assertTrue(refusal.getCode() != 0);
        assertEquals("密码错误", refusal.getMessage());
    }

    @Test
    public void uploadedFilesAreServedBack() throws Exception {
        List<String> paths = new ArrayList<>();
        HashSet<String> contents = new HashSet<>();
        for (String text : Arrays.asList("first file", "second file")) {
            File file = new File(App.getAppContext().getCacheDir(), text.replace(' ', '_') + ".txt");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(text.getBytes(StandardCharsets.UTF_8));
            }
            paths.add(file.getPath());
            contents.add(text);
        }
        FileUploader.uploadFiles(paths, "feedback", new ResponseCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> urls) {
                result[0] = urls;
            }

            @Override
            public void onError(Throwable t) {
                result[0] = t;
            }
        });
        waitUntil("the upload", () -> result[0] != null);
        @SuppressWarnings("unchecked")
        List<String> urls = (List<String>) result[0];
        assertEquals(2, urls.size());
        HashSet<String> served = new HashSet<>();
        for (String url : urls) {
            try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                served.add(response.body().string());
            }
        }
        assertEquals(contents, served);
    }
}
