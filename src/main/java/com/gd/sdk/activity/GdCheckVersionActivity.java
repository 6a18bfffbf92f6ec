package com.gd.sdk.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import com.gd.sdk.plugin.GDPluginCheck;
import com.gd.sdk.plugin.GDSDKCheckListener;
import com.gd.sdk.util.GDControler;

/**
 * Opened by GDSDK.valvivikStart. Runs the plugin check and tells the start listener: onSuccess
 * when the platform plugin is there, onExit once the user closes the notice that it is not.
 */
public class GdCheckVersionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new GDPluginCheck(this, new GDSDKCheckListener() {
            @Override
            public void onSDKCheck() {
                GDControler.getInstance().getValvivikStartListener().onSuccess();
                finish();
            }
        }).setNoticeClosedListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                GDControler.getInstance().getValvivikStartListener().onExit();
                finish();
            }
        }).show();
    }
}
