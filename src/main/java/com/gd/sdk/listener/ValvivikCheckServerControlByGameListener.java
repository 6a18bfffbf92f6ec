package com.gd.sdk.listener;

import com.gd.sdk.dto.Server;

/**
 * Answer of the check-user-server page when the game controls the check.
 */
public interface ValvivikCheckServerControlByGameListener {
    void onCheckServer(Server server);
}
