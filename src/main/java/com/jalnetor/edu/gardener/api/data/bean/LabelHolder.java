package com.jalnetor.edu.gardener.api.data.bean;

/**
 * The constructor sets the public label field as passed, null included.
 */
public class LabelHolder {

    public LabelHolder(String label) {
        this.label=label;
    }

    public String label;
}
