package com.gd.sdk.listener;

/**
 * Answer of the Facebook app-invite page.
 */
public interface FacebookAppInviteListener {
    void onResult(int result, String message);
}
