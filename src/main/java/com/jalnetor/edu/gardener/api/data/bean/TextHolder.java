package com.jalnetor.edu.gardener.api.data.bean;

/**
 * The constructor sets the public text field as passed, null included.
 */
public class TextHolder {

    public TextHolder(String text) {
        this.text=text;
    }

    public String text;
}
