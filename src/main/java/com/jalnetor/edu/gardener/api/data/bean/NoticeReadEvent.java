/*
 * Carries one notice id to the event's receivers; the public field can still be replaced after
 * construction.
 */
package com.jalnetor.edu.gardener.api.data.bean;

/**
 * The constructor sets the public noticeId field as passed, null included.
 */
public class NoticeReadEvent {

    public NoticeReadEvent(String noticeId) {
        this.noticeId=noticeId;
    }

    public String noticeId;
}
