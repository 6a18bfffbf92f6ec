package com.gd.sdk.listener;

/**
 * Told when the platform token is no longer valid.
 */
public interface ValvivikTokenInvalidListener {
    void onTokenInvalid();
}
