package com.gd.sdk.listener;

/**
 * Answer of the start (version check) page.
 */
public interface ValvivikStartListener {
    void onSuccess();

    void onExit();
}
