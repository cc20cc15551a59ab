/*
 * An instance holds no state, so any two instances are interchangeable to receivers.
 */
package com.jalnetor.edu.gardener.api.data.bean;

/**
 * Has no fields. The no-argument constructor is its only member.
 */
public class VideoPublishedEvent {

    public VideoPublishedEvent() {
    }

}
