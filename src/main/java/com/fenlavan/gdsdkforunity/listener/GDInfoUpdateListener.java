/*
 * Callback contract for pushing a User or Server object to a listener, or telling it to clear all
 * held info.
 */
package com.fenlavan.gdsdkforunity.listener;

import com.gd.sdk.dto.Server;
import com.gd.sdk.dto.User;

public interface GDInfoUpdateListener {
    /**
     * 更新使用者資訊，讓MonoBehaviour得到此資訊
     */
    void onUpdateUserInfo(User user);

    /**
     * 更新伺服器資訊，讓MonoBehaviour得到此資訊
     */
    void onUpdateServerInfo(Server server);

    /**
     * 清除所有資訊
     */
    void onClearInfo();
}
