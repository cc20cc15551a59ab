/*
 * Holds one URL string; getWebUrl returns null when the reply lacks it.
 */
package com.jalnetor.edu.gardener.api.data.resultEntity;

/**
 * Address of the management website shown to the user for the PC side.
 */
public class WebSiteEntity {

    /**
     * 网址
     */
    private String webUrl;

    public String getWebUrl() {
        return webUrl;
    }
}
