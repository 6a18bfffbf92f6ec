package com.gd.platform.activity;

import com.gd.platform.GdPlatform;
import com.gd.sdk.util.GDControler;

/**
 * Plain stand-in (not rebuilt) for the GD platform plugin's pay page: billing charges
 * GdPlatform.charge, so it answers unpaid unless a test set an amount.
 */
public class GdPayActivity extends GdPlatformActivity {
    @Override
    protected void open(GDControler controler) {
        controler.getValvivikPayListener().onPayResult(GdPlatform.charge > 0, GdPlatform.charge);
        finish();
    }
}
