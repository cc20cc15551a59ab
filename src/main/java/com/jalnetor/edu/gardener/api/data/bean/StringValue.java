/*
 * Mutable holder for a single string, set at construction and changeable through its setter.
 */
package com.jalnetor.edu.gardener.api.data.bean;

public class StringValue {
    String value;

    public StringValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
