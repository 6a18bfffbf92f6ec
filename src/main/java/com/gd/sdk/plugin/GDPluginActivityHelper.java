package com.gd.sdk.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

/**
 * Opens a page of the platform plugin by its class name.
 */
public class GDPluginActivityHelper {

    public static void startActivity(Context context, String className) {
        startActivity(context, className, null);
    }

    /**
     * Each map entry becomes a string extra of the page's intent.
     */
    public static void startActivity(Context context, String className, Map<String, String> extras) {
        Intent intent = new Intent().setClassName(context, className);
        if (extras != null) {
            for (Map.Entry<String, String> extra : extras.entrySet()) {
                intent.putExtra(extra.getKey(), extra.getValue());
            }
        }
        // Only an Activity can start another Activity in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
