package com.gd.sdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/**
 * Logs SDK calls while the app is debuggable.
 */
public class GDDebug {
    private static final String TAG = "GDDebug";

    /**
     * Each pair is a name and its value, for example {"paramsMap", paramsMap}.
     */
    public static void debugs(Context context, String method, Object[]... pairs) {
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) return;

        StringBuilder sb = new StringBuilder(method);
        for (Object[] pair : pairs) {
            sb.append(", ").append(pair[0]).append(" = ").append(pair[1]);
        }
        Log.d(TAG, sb.toString());
    }
}
