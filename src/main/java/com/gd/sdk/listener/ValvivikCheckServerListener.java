package com.gd.sdk.listener;

import com.gd.sdk.dto.Server;

/**
 * Answer of the check-user-server page when the SDK controls the check.
 */
public interface ValvivikCheckServerListener {
    void onCheckServerSuccess(Server server);

    void onCheckServerFail(String error);
}
