/*
 * Broadcast receiver that checks whether the intent's action equals GDSDK.SESSION_ID_ACTION,
 * ignoring case, and if so has the GDSDKForUnity singleton broadcast a session-id expiration.
 */
package com.fenlavan.gdsdkforunity.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenlavan.gdsdkforunity.GDSDKForUnity;
import com.gd.sdk.GDSDK;

public class GameReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase(
                GDSDK.SESSION_ID_ACTION)) {
            GDSDKForUnity.getInstance().broadcastSessionIdExpiration();
        }
    }
}
