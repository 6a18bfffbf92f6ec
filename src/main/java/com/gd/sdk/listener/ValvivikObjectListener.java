package com.gd.sdk.listener;

/**
 * Answer of a page opened by name through GDSDK.valvivikObject.
 */
public interface ValvivikObjectListener {
    void onObject(String result);
}
