package com.gd.sdk.plugin;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.gd.sdk.util.GDControler;

/**
 * Checks that the GD platform plugin is in the app, by loading one of its pages through the
 * context's class loader. When it is there, the listener's onSDKCheck runs; when it is not, the
 * user gets a notice and nothing else happens.
 */
public class GDPluginCheck {
    private static final String TAG = "GDPluginCheck";
    private static final String PLUGIN_PAGE = "com.gd.platform.activity.GdSdkLoginActivity";

    private final Context context;
    private final GDSDKCheckListener listener;
    private DialogInterface.OnDismissListener noticeClosedListener;

    public GDPluginCheck(Context context, GDSDKCheckListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Runs when the user closes the notice about a missing plugin.
     */
    public GDPluginCheck setNoticeClosedListener(DialogInterface.OnDismissListener noticeClosedListener) {
        this.noticeClosedListener = noticeClosedListener;
        return this;
    }

    public void show() {
        try {
            Class.forName(PLUGIN_PAGE, false, context.getClassLoader());
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "GD platform plugin not found", e);
            GDControler.getInstance().setNotice(new AlertDialog.Builder(context)
                    .setMessage("GD platform plugin not found")
                    .setPositiveButton(android.R.string.ok, null)
                    .setOnDismissListener(noticeClosedListener)
                    .show());
            return;
        }
        listener.onSDKCheck();
    }
}
