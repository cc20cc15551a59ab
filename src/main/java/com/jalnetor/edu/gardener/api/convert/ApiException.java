/*
 * Runtime exception pairing a numeric status code and an optional detail with its message;
 * isLoginRequired reports whether the code is the one treated as needing login.
 */
package com.jalnetor.edu.gardener.api.convert;

import android.text.TextUtils;

import com.jalnetor.edu.gardener.api.ApiCode;

public class ApiException extends RuntimeException{
    private int code;
    private String detail;

    public String getDetail() {
        // Null and empty detail both come back as an empty string, never null.
        if(TextUtils.isEmpty(detail)){
            return "";
        }
        return detail;
    }

    /**
     * 状态码
     */
    public int getCode(){
        return code;
    }

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ApiException(int code, String message,String detail) {
        super(message);
        this.code = code;
        this.detail = detail;
    }

    public boolean isLoginRequired(){
        return code==ApiCode.CODE_1003;

    }
}
