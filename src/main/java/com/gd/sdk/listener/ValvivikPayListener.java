package com.gd.sdk.listener;

/**
 * Answer of the pay pages.
 */
public interface ValvivikPayListener {
    void onPayResult(boolean isSuccess, int price);
}
