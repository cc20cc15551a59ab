/*
 * Wraps one code string; the public field can be read or replaced after construction.
 */
package com.jalnetor.edu.gardener.api.data.bean;

/**
 * The constructor sets the public code field as passed, null included.
 */
public class WeChatAuthEvent {

    public WeChatAuthEvent(String code) {
        this.code=code;
    }

    public String code;
}
