package com.umeng.socialize;

import android.content.Context;

/**
 * Stand-in for the Umeng share SDK (com.umeng.socialize, not served by the registry): the share and
 * sign-in service. The app only fetches it and releases it when a login screen closes; neither
 * holds anything here, so both do nothing.
 */
public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    /**
     * The single service instance; the context is not kept.
     */
    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * Frees what the service holds for the calling screen: nothing in this stand-in.
     */
    public void release() {
    }
}
