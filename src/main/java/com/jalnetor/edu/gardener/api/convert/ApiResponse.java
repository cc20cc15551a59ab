/*
 * Gson-mapped envelope of code, message and generic data; isError treats any code other than the
 * success code as an error.
 */
package com.jalnetor.edu.gardener.api.convert;

import com.google.gson.annotations.SerializedName;
import com.jalnetor.edu.gardener.api.ApiCode;

public class ApiResponse<T> {
    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    public T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isError() {
        return code != ApiCode.CODE_SUCCESS;
    }
}
