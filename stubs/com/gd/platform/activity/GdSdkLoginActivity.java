package com.gd.platform.activity;

import com.gd.platform.GdPlatform;
import com.gd.sdk.util.GDControler;

/**
 * Plain stand-in (not rebuilt) for the GD platform plugin's login page: signs in the platform
 * account and answers onLogin with the account's session and the game's first server.
 */
public class GdSdkLoginActivity extends GdPlatformActivity {
    @Override
    protected void open(GDControler controler) {
        String firstServer = GdPlatform.SERVERS.keySet().iterator().next();
        controler.getValvivikLoginListener().onLogin(GdPlatform.login(), GdPlatform.server(firstServer));
        finish();
    }
}
