/*
 * Adapts Retrofit's Callback into two hooks: onSuccess with the parsed body and onError with any
 * failure. A 2xx response goes to onSuccess. Any other status becomes an ApiException and goes
 * through onFailure, which calls onError and then shows a toast on the main thread. The toast
 * gives a timeout message, a server-error message for status 500, or otherwise the exception's own
 * message.
 */
package com.jalnetor.edu.gardener.api;

import android.widget.Toast;

import com.jalnetor.edu.gardener.App;
import com.jalnetor.edu.gardener.api.convert.ApiException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ResponseCallback<T> implements Callback<T> {

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        // An HTTP error status (no body) goes to onFailure as an ApiException with that status.
        // An exception thrown by onSuccess is printed and handed to onError.
        if (response != null && response.isSuccessful()) {
            try {
                // A 2xx response without a body, such as 204, reaches onSuccess with null.
                onSuccess(response.body());
            } catch (Exception e) {
                e.printStackTrace();
                // This path calls onError without showing any toast, unlike onFailure.
                onError(e);
            }
        } else if (response != null) {
            onFailure(call, new ApiException(response.code(), response.message()));
        }
    }

    public abstract void onSuccess(T data);

    public abstract void onError(Throwable t);


    @Override
    public void onFailure(final Call<T> call, final Throwable throwable) {
        throwable.printStackTrace();
        if (throwable != null) {
            onError(throwable);
        }

        // 在主线程提示错误
        Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showError((Integer) o);
                    }

                    public void showError(Integer ignored) {
                        if (throwable instanceof SocketTimeoutException) {
                            Toast.makeText(App.getAppContext(), "服务器连接超时", Toast.LENGTH_SHORT).show();
                        }
                        else if (throwable instanceof ApiException && ((ApiException) throwable).getCode() == 500) {
                            Toast.makeText(App.getAppContext(), "服务器异常", Toast.LENGTH_SHORT).show();
                        }
                        else {
                            Toast.makeText(App.getAppContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });


    }
}
