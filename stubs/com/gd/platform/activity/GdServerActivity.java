package com.gd.platform.activity;

import com.gd.platform.GdPlatform;
import com.gd.sdk.util.GDControler;

/**
 * Plain stand-in (not rebuilt) for the GD platform plugin's server page: a button a server,
 * answering onServerList with the one the user picks.
 */
public class GdServerActivity extends GdPlatformActivity {
    @Override
    protected void open(GDControler controler) {
        for (String code : GdPlatform.SERVERS.keySet()) {
            button(GdPlatform.SERVERS.get(code),
                    () -> controler.getValvivikServerListListener().onServerList(GdPlatform.server(code)));
        }
    }
}
