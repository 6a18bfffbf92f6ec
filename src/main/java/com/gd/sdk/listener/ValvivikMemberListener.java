package com.gd.sdk.listener;

/**
 * Answer of the member page when the user logs out there.
 */
public interface ValvivikMemberListener {
    void onLogout();
}
