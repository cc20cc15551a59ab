/*
 * Turns a response body into the target type: the text must parse as a JSON object, its
 * code/message/data envelope is read with Gson, and on the success code the data part goes through
 * the target adapter. Each failure path ends in an ApiException carrying the envelope code, or -1
 * when the envelope was never read.
 */
package com.jalnetor.edu.gardener.api.convert;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.jalnetor.edu.gardener.api.ApiCode;
import com.jalnetor.edu.gardener.utils.LogUtil;

import java.io.IOException;
import java.util.AbstractCollection;
import java.util.Collection;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        return parseBody(value);
    }

    public T parseBody(ResponseBody responseBody) throws IOException {
        String response=responseBody.string();
        int code=-1;
        JSONObject jsonObject;
        try {
            jsonObject=new JSONObject(response);
        }catch (JSONException e){
            e.printStackTrace();
            throw new ApiException(code, e.getMessage(),"数据解析失败");
        }
        try {
            // Using the raw ApiResponse class gives data Gson's default object mapping, such as a
            // map for an object, a list for an array and a Double for a number.
            ApiResponse<T> apiResponse = gson.fromJson(response, ApiResponse.class);
            code=apiResponse.getCode();
            String message=apiResponse.getMessage();

            // 没有 data 时沿用完整响应
            String content = response;
            if (apiResponse.data != null) {
                // Array data is copied from the original JSON text instead of being re-serialized
                // through Gson.
                if(apiResponse.data instanceof AbstractCollection || apiResponse.data instanceof Collection){
                    //数据为数组时直接传数组
                    content=jsonObject.getJSONArray("data").toString();
                }else {
                    content = gson.toJson(apiResponse.data);
                    // Example: data of "" serializes to "\"\"", becomes {} and then
                    // {"result":"success"}, so an empty payload still gives the adapter an object
                    // to parse.
                    if (TextUtils.isEmpty(content) || content.equals("\"\"")) {
                        content = "{}";
                    }
                    if (content.equals("{}")) {
                        content = "{\"result\":\"success\"}";
                    }
                }
            }

            if (code == ApiCode.CODE_SUCCESS) {
                return adapter.fromJson(content);
            }  else {
                // Codes 1003 and 1111 get fixed messages meaning please log in first and no data
                // for now; other codes keep the server message with the data text as detail.
                if(code==ApiCode.CODE_1003){
                    throw new ApiException(apiResponse.getCode(), "请先登录");
                }else if(code == ApiCode.CODE_1111){
                    throw new ApiException(apiResponse.getCode(),"暂时没有数据");
                }else {
                    throw new ApiException(code, message,content);
                }
            }
        }catch (ApiException e){
            LogUtil.logError("返回数据解析Exception>>>>>>>>>>>>>>>>>>"+e.getMessage());
            throw new ApiException(code, e.getMessage(),e.getDetail());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.logError("返回数据解析Exception>>>>>>>>>>>>>>>>>>"+e.getMessage());
            throw new ApiException(code, "网络错误，请稍后重试");
        } finally {
            responseBody.close();
        }
    }
}
