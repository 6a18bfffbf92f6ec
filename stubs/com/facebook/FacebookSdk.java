package com.facebook;

import android.content.Context;

/**
 * Small replacement for the Facebook SDK's entry class (the real one is served only as AARs):
 * remembers that it was initialized.
 */
public final class FacebookSdk {
    private static boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }

    public static void sdkInitialize(Context context) {
        initialized = true;
    }
}
