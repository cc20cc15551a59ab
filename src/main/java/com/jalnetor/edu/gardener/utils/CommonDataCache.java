/*
 * Keeps one static, flat list of CommonTypeEntity id/label pairs, gathered from the 24 category
 * lists of CommonData, and looks labels up by id. The data comes from the JSON string stored by
 * CommonPreferences when there is one. Otherwise it comes from ApiClient's getCommonData request,
 * whose result is then saved to CommonPreferences so later loads skip the network. loadCommonData
 * and getLabelAsync both rebuild the list, while getLabel only reads it, so getLabel returns an
 * empty string until one of them has finished.
 */
package com.jalnetor.edu.gardener.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.jalnetor.edu.gardener.api.ApiClient;
import com.jalnetor.edu.gardener.api.ResponseCallback;
import com.jalnetor.edu.gardener.api.data.resultEntity.CommonData;
import com.jalnetor.edu.gardener.api.data.resultEntity.CommonTypeEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CommonDataCache {

    /**
     * The holder class is initialised on the first call, which creates the instance once; all
     * loaded state lives in the static typeEntities, not in the instance.
     */
    public static CommonDataCache getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * callback may be null. On the stored-JSON path it is called before this method returns. On
     * the network path it is called later from the request callback, and not at all if the request
     * fails.
     */
    public void loadCommonData(ResponseCallback<CommonData> callback) {
        // Stored JSON is used whenever it is non-empty; nothing here checks its age, so it is
        // reused until the stored string is replaced or cleared.
        String commonDataJsonStr = CommonPreferences.getCommonData();
        if (!TextUtils.isEmpty(commonDataJsonStr)) {
            LogUtil.logWarn("缓存");
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(Double.class, new JsonSerializer<Double>() {

                        @Override
                        public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
                            return serializeDouble(src, typeOfSrc, context);
                        }

                        // Writes whole-number Doubles as integers and leaves the others unchanged:
                        // 7.0 compares equal to 7L and becomes 7, while 7.25 differs from 7 and
                        // stays 7.25.
                        public JsonElement serializeDouble(Double src, Type typeOfSrc, JsonSerializationContext context) {
                            if (src == src.longValue()) {
                                return new JsonPrimitive(src.longValue());
                            }
                            return new JsonPrimitive(src);
                        }
                    }).create();
            CommonData commonData = gson.fromJson(commonDataJsonStr, CommonData.class);

            // A new list replaces the old one instead of extending it, so repeated loads do not
            // pile up copies; the category order below is also the lookup order.
            typeEntities = new ArrayList<>();
            // Every category list must be non-null: addAll on a null list throws
            // NullPointerException, so JSON that lacks a category fails here.
            typeEntities.addAll(commonData.course_type);
            typeEntities.addAll(commonData.kindergarten_type);
            typeEntities.addAll(commonData.education_type);
            typeEntities.addAll(commonData.client_type);
            typeEntities.addAll(commonData.teacher_status);
            typeEntities.addAll(commonData.pay_channel_type);
            typeEntities.addAll(commonData.login_terminal);
            typeEntities.addAll(commonData.teaching_post);
            typeEntities.addAll(commonData.birthplace_type);
            typeEntities.addAll(commonData.nation_type);
            typeEntities.addAll(commonData.apply_type);
            typeEntities.addAll(commonData.kindergarten_scale);
            typeEntities.addAll(commonData.course_price_show_type);
            typeEntities.addAll(commonData.notice_type);
            typeEntities.addAll(commonData.appellation_type);
            typeEntities.addAll(commonData.notice_range_type);
            typeEntities.addAll(commonData.gender_type);
            typeEntities.addAll(commonData.course_ware_type);
            typeEntities.addAll(commonData.political_type);
            typeEntities.addAll(commonData.course_specification);
            typeEntities.addAll(commonData.platform_type);
            typeEntities.addAll(commonData.teacher_type);
            typeEntities.addAll(commonData.student_status);
            typeEntities.addAll(commonData.user_type);

            if (callback != null) callback.onSuccess(commonData);
        } else {
            LogUtil.logWarn("接口");
            // Asynchronous: loadCommonData returns before this request completes.
            ApiClient.getInstance().service.getCommonData()
                    .enqueue(new ResponseCallback<CommonData>() {
                        @Override
                        public void onSuccess(CommonData data) {
                            // Stored with a plain Gson, so the next call takes the stored-JSON
                            // branch above.
                            CommonPreferences.saveCommonData(new Gson().toJson(data));

                            typeEntities = new ArrayList<>();
                            typeEntities.addAll(data.course_type);
                            typeEntities.addAll(data.kindergarten_type);
                            typeEntities.addAll(data.education_type);
                            typeEntities.addAll(data.client_type);
                            typeEntities.addAll(data.teacher_status);
                            typeEntities.addAll(data.pay_channel_type);
                            typeEntities.addAll(data.login_terminal);
                            typeEntities.addAll(data.teaching_post);
                            typeEntities.addAll(data.birthplace_type);
                            typeEntities.addAll(data.nation_type);
                            typeEntities.addAll(data.apply_type);
                            typeEntities.addAll(data.kindergarten_scale);
                            typeEntities.addAll(data.course_price_show_type);
                            typeEntities.addAll(data.notice_type);
                            typeEntities.addAll(data.appellation_type);
                            typeEntities.addAll(data.notice_range_type);
                            typeEntities.addAll(data.gender_type);
                            typeEntities.addAll(data.course_ware_type);
                            typeEntities.addAll(data.political_type);
                            typeEntities.addAll(data.course_specification);
                            typeEntities.addAll(data.platform_type);
                            typeEntities.addAll(data.teacher_type);
                            typeEntities.addAll(data.student_status);
                            typeEntities.addAll(data.user_type);

                            if (callback != null) callback.onSuccess(data);
                        }

                        // A failed request leaves typeEntities and the stored JSON unchanged and
                        // never calls back.
                        @Override
                        public void onError(Throwable t) {

                        }
                    });
        }
    }

    /**
     * null until the first successful load; written by loadCommonData and getLabelAsync and read
     * by getLabel. Because it is static, every CommonDataCache instance sees the same list.
     */
    static List<CommonTypeEntity> typeEntities;

    /**
     * Answers from memory when the id is already in the list, calling back before it returns.
     * Otherwise it reloads from stored JSON or the network as loadCommonData does, then answers
     * with getLabel(id), which is "" if the id is still absent. As a result, an unknown id
     * re-parses the stored JSON on every call.
     */
    public static void getLabelAsync(int id, ResponseCallback<String> callback) {
        if (typeEntities != null && typeEntities.size() > 0) {
            for (CommonTypeEntity entity : typeEntities) {
                if (entity.getId() == id) {
                    if (callback != null) callback.onSuccess(entity.getLabel());
                    return;
                }
            }
        }

        // Reached when the list is null, empty or lacks the id; the reload below replaces the
        // whole list.
        String commonDataJsonStr = CommonPreferences.getCommonData();
        if (!TextUtils.isEmpty(commonDataJsonStr)) {
            LogUtil.logWarn("缓存");
            // Same parsing and flattening as in loadCommonData; a category added to CommonData has
            // to be added in all four flattening blocks of this class.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(Double.class, new JsonSerializer<Double>() {

                        @Override
                        public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
                            return serializeDouble(src, typeOfSrc, context);
                        }

                        public JsonElement serializeDouble(Double src, Type typeOfSrc, JsonSerializationContext context) {
                            if (src == src.longValue()) {
                                return new JsonPrimitive(src.longValue());
                            }
                            return new JsonPrimitive(src);
                        }
                    }).create();
            CommonData commonData = gson.fromJson(commonDataJsonStr, CommonData.class);

            typeEntities = new ArrayList<>();
            typeEntities.addAll(commonData.course_type);
            typeEntities.addAll(commonData.kindergarten_type);
            typeEntities.addAll(commonData.education_type);
            typeEntities.addAll(commonData.client_type);
            typeEntities.addAll(commonData.teacher_status);
            typeEntities.addAll(commonData.pay_channel_type);
            typeEntities.addAll(commonData.login_terminal);
            typeEntities.addAll(commonData.teaching_post);
            typeEntities.addAll(commonData.birthplace_type);
            typeEntities.addAll(commonData.nation_type);
            typeEntities.addAll(commonData.apply_type);
            typeEntities.addAll(commonData.kindergarten_scale);
            typeEntities.addAll(commonData.course_price_show_type);
            typeEntities.addAll(commonData.notice_type);
            typeEntities.addAll(commonData.appellation_type);
            typeEntities.addAll(commonData.notice_range_type);
            typeEntities.addAll(commonData.gender_type);
            typeEntities.addAll(commonData.course_ware_type);
            typeEntities.addAll(commonData.political_type);
            typeEntities.addAll(commonData.course_specification);
            typeEntities.addAll(commonData.platform_type);
            typeEntities.addAll(commonData.teacher_type);
            typeEntities.addAll(commonData.student_status);
            typeEntities.addAll(commonData.user_type);

            // Looks the id up in the list just rebuilt; the callback gets "" when no entity has
            // this id.
            if (callback != null) callback.onSuccess(getLabel(id));
        } else {
            LogUtil.logWarn("接口");
            ApiClient.getInstance().service.getCommonData()
                    .enqueue(new ResponseCallback<CommonData>() {
                        @Override
                        public void onSuccess(CommonData data) {
                            CommonPreferences.saveCommonData(new Gson().toJson(data));

                            typeEntities = new ArrayList<>();
                            typeEntities.addAll(data.course_type);
                            typeEntities.addAll(data.kindergarten_type);
                            typeEntities.addAll(data.education_type);
                            typeEntities.addAll(data.client_type);
                            typeEntities.addAll(data.teacher_status);
                            typeEntities.addAll(data.pay_channel_type);
                            typeEntities.addAll(data.login_terminal);
                            typeEntities.addAll(data.teaching_post);
                            typeEntities.addAll(data.birthplace_type);
                            typeEntities.addAll(data.nation_type);
                            typeEntities.addAll(data.apply_type);
                            typeEntities.addAll(data.kindergarten_scale);
                            typeEntities.addAll(data.course_price_show_type);
                            typeEntities.addAll(data.notice_type);
                            typeEntities.addAll(data.appellation_type);
                            typeEntities.addAll(data.notice_range_type);
                            typeEntities.addAll(data.gender_type);
                            typeEntities.addAll(data.course_ware_type);
                            typeEntities.addAll(data.political_type);
                            typeEntities.addAll(data.course_specification);
                            typeEntities.addAll(data.platform_type);
                            typeEntities.addAll(data.teacher_type);
                            typeEntities.addAll(data.student_status);
                            typeEntities.addAll(data.user_type);

                            // Runs when the request completes, so the label arrives after
                            // getLabelAsync has returned.
                            if (callback != null) callback.onSuccess(getLabel(id));
                        }

                        @Override
                        public void onError(Throwable t) {

                        }
                    });
        }
    }

    /**
     * Linear scan that returns the first entity with a matching id, so a duplicated id resolves to
     * its earliest category in the flattening order. It returns "" for a null or empty list and
     * never starts a load.
     */
    public static String getLabel(int id) {
        if (typeEntities != null && typeEntities.size() > 0) {
            for (CommonTypeEntity entity : typeEntities) {
                if (entity.getId() == id) {
                    return entity.getLabel();
                }
            }
        }
        return "";
    }

    private static class InstanceHolder {
        private static CommonDataCache instance = new CommonDataCache();

        /**
         * Replaces only the instance; the static typeEntities list stays as it was loaded.
         */
        public static void reset() {
            instance = null;
            instance = new CommonDataCache();
        }
    }
}
