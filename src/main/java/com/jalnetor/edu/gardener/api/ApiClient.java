/*
 * Builds a Retrofit setup and exposes its ApiService proxy, reached through getInstance. The
 * constructor builds an OkHttp client whose header interceptor adds app, device and token headers
 * to every request, adds body logging in debug mode, and sets timeouts. It then builds Retrofit
 * against AppConfig.baseUrl with a Gson converter and RxJava 1 and 2 call adapters. The base URL
 * and debug flag are read only when an instance is built, while the token and device id are read
 * on each request.
 */
package com.jalnetor.edu.gardener.api;

import android.os.Build;
import android.text.TextUtils;

import com.jalnetor.edu.gardener.AppConfig;
import com.jalnetor.edu.gardener.api.convert.GsonConverterFactory;
import com.jalnetor.edu.gardener.utils.LogUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ApiClient {

    private static final long WRITE_TIMEOUT_SECONDS = 100;
    private static final long TIMEOUT_SECONDS = 10;//超时

    public ApiService service;
    private Retrofit retrofit;

    private ApiClient instance;

    /**
     * The holder's instance is created when the holder class is first loaded, so the client is
     * built lazily on first use and then reused until reset replaces it.
     */
    public static ApiClient getInstance() {
        return ApiClientHolder.INSTANCE;
    }

    public ApiClient() {
        if (retrofit == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    LogUtil.logInfo("RetrofitLog",message);
                }
            });
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            Interceptor headerInterceptor = new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    // The token is read per request, so a change to AppConfig.token applies to the
                    // next call without rebuilding the client; header() replaces any header
                    // already on the request with the same name.
                    String token = AppConfig.token;
                    //这里可以自己自定义配置
                    Request.Builder requestBuilder = request.newBuilder()
                            .header("Content-Type", "application/json;charset=UTF-8")
                            .header("Accept", "application/json")
                            .header("version", AppConfig.versionName)
                            .header("osversion", Build.VERSION.RELEASE + "")  // 操作系统版本号
                            .header("client", "1200")  // 客户端
                            .header("platform", "3301")  // 平台端
                            .header("client_version", "Android_" + AppConfig.versionName)  // 客户端版本号
                            .header("manufacturer", Build.MANUFACTURER)  // 手机品牌
                            .header("channel", AppConfig.defaultChannel)  //渠道
                            .method(request.method(), request.body());


                    // A null or empty token sends no token header at all rather than an empty one;
                    // deviceId follows the same rule.
                    if (!TextUtils.isEmpty(token)) {
                        requestBuilder.header("token", token);
                    }

                    if (!TextUtils.isEmpty(AppConfig.deviceId)){
                        requestBuilder.header("deviceId", AppConfig.deviceId);
                    }

                    request = requestBuilder.build();
                    return chain.proceed(request);
                }
            };

			// The header interceptor is added first, so the logging interceptor after it logs
			// requests with these headers already set.
			builder.addInterceptor(headerInterceptor);
            if (AppConfig.debugMode) {
                builder.addInterceptor(httpLoggingInterceptor);
            }

            // Connect and read allow 10 seconds each, while writes allow 100 seconds, which bounds
            // how long sending an upload body may take.
            builder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);

            OkHttpClient client = builder.build();
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            // Retrofit picks, for each service method, the first adapter factory that accepts its
            // return type, so methods may return RxJava 1 or RxJava 2 types as well as plain Call.
            retrofitBuilder.baseUrl(AppConfig.baseUrl)
                    .addConverterFactory(GsonConverterFactory.createDefault())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client);
            retrofit = retrofitBuilder.build();
        }

        if (service == null) {
            service = retrofit.create(ApiService.class);
        }
    }

    private static class ApiClientHolder {
        private static ApiClient INSTANCE = new ApiClient();
        /**
         * Swaps in a newly built client, so later getInstance callers pick up values read only at
         * construction, such as baseUrl and debugMode.
         */
        public static void reset(){
            INSTANCE=null;
            INSTANCE=new ApiClient();
        }
    }
}
