package com.gd.platform.activity;

import com.gd.sdk.util.GDControler;

/**
 * Plain stand-in (not rebuilt) for the GD platform plugin's customer-service page: shows the
 * params it was given until the user goes back.
 */
public class GdCustomerServiceActivity extends GdPlatformActivity {
    @Override
    protected void open(GDControler controler) {
        // The page itself shows the params; the user leaves with Back.
    }
}
