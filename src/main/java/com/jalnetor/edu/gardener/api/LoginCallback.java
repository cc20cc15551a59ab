/*
 * Overrides only onFailure, which prints the stack trace and goes straight to onError; success
 * handling stays with ResponseCallback.
 */
package com.jalnetor.edu.gardener.api;

import retrofit2.Call;

/**
 * ResponseCallback for the login requests, without the error toast: the login screens decide
 * themselves what a failure shows (first-login codes open another screen, other API errors a
 * dialog, non-API errors nothing).
 */
public abstract class LoginCallback<T> extends ResponseCallback<T> {

    @Override
    public void onFailure(Call<T> call, Throwable throwable) {
        throwable.printStackTrace();
        onError(throwable);
    }
}
