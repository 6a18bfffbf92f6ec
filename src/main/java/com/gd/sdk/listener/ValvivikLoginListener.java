package com.gd.sdk.listener;

import com.gd.sdk.dto.Server;
import com.gd.sdk.dto.User;

/**
 * Answer of the platform login page.
 */
public interface ValvivikLoginListener {
    void onLogin(User user, Server server);
}
