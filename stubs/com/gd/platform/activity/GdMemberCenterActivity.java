package com.gd.platform.activity;

import com.gd.platform.GdPlatform;
import com.gd.sdk.util.GDControler;

/**
 * Plain stand-in (not rebuilt) for the GD platform plugin's member page: shows its extras; its
 * Logout button ends the session and answers onLogout.
 */
public class GdMemberCenterActivity extends GdPlatformActivity {
    @Override
    protected void open(GDControler controler) {
        button("Logout", () -> {
            GdPlatform.logout();
            controler.getValvivikMemberListener().onLogout();
        });
    }
}
