package com.gd.sdk.listener;

import com.gd.sdk.dto.Server;

/**
 * Answer of the server page: the server the user picked.
 */
public interface ValvivikServerListListener {
    void onServerList(Server server);
}
