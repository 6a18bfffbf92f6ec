package com.gd.ad;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Plain stand-in for the ad and analytics services (not rebuilt): logs each event it is handed
 * and keeps it.
 */
public final class GdAdServices {
    /**
     * Every event handed on, as {code, map}, oldest first.
     */
    public static final List<Object[]> handed = new ArrayList<Object[]>();

    public static void handle(Context context, int code, Map<String, Object> map) {
        Log.i("GdAdServices", "event " + code + ": " + map);
        handed.add(new Object[]{code, map});
    }
}
