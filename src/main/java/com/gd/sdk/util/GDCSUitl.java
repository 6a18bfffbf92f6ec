/*
 * Opens the platform customer-service page, but only after GDPluginCheck has found the plugin.
 * setParams returns this, so it chains straight into show.
 */
package com.gd.sdk.util;

import android.content.Context;

import com.gd.sdk.plugin.GDPluginActivityHelper;
import com.gd.sdk.plugin.GDPluginCheck;
import com.gd.sdk.plugin.GDSDKCheckListener;

import java.util.HashMap;

/**
 * Opens the platform's customer-service page with the params set here.
 */
public class GDCSUitl {
    private final Context context;
    private HashMap<String, String> params;

    public GDCSUitl(Context context) {
        this.context = context;
    }

    public GDCSUitl setParams(HashMap<String, String> params) {
        this.params = params;
        return this;
    }

    public void show() {
        new GDPluginCheck(context, new GDSDKCheckListener() {
            @Override
            public void onSDKCheck() {
                // Each params entry becomes a string extra of the page, and unset params mean no
                // extras. When the plugin is missing, only the notice appears and this line never
                // runs.
                GDPluginActivityHelper.startActivity(context, "com.gd.platform.activity.GdCustomerServiceActivity", params);
            }
        }).show();
    }
}
