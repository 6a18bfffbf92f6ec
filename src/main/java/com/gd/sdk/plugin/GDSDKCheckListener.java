package com.gd.sdk.plugin;

/**
 * Told by GDPluginCheck that the platform plugin is there, so its page can be opened.
 */
public interface GDSDKCheckListener {
    void onSDKCheck();
}
