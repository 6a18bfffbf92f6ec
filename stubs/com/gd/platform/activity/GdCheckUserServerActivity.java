package com.gd.platform.activity;

import android.text.TextUtils;

import com.gd.platform.GdPlatform;
import com.gd.sdk.util.GDControler;

/**
 * Plain stand-in (not rebuilt) for the GD platform plugin's check-user-server page: checks the
 * user's entry to the server in its extras.
 */
public class GdCheckUserServerActivity extends GdPlatformActivity {
    @Override
    protected void open(GDControler controler) {
        String serverCode = extra("serverCode");
        if ("true".equals(extra("isControlByGame"))) {
            controler.getValvivikCheckServerControByGameListener().onCheckServer(GdPlatform.server(serverCode));
        } else if (TextUtils.isEmpty(extra("userId")) || TextUtils.isEmpty(serverCode)) {
            controler.getValvivikCheckServerListener().onCheckServerFail("userId and serverCode are required");
        } else {
            controler.getValvivikCheckServerListener().onCheckServerSuccess(GdPlatform.server(serverCode));
        }
        finish();
    }
}
