package com.gd.platform.activity;

import com.gd.platform.GdPlatform;
import com.gd.sdk.util.GDControler;

/**
 * Plain stand-in (not rebuilt) for the GD platform plugin's check-purchase page: restores the
 * unfinished purchases billing holds to the pay listener (none while unpaid).
 */
public class GdCheckPurchaseActivity extends GdPlatformActivity {
    @Override
    protected void open(GDControler controler) {
        for (int amount : GdPlatform.unfinishedPurchases) {
            controler.getValvivikPayListener().onPayResult(true, amount);
        }
        GdPlatform.unfinishedPurchases.clear();
        finish();
    }
}
