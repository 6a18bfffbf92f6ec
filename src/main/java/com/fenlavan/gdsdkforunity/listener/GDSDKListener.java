package com.fenlavan.gdsdkforunity.listener;

/**
 * Events the Unity bridge reports back to the game, covering init, server check, login, sharing,
 * session expiry and payment.
 */
public interface GDSDKListener {
    /**
     * 初始化成功
     */
    void onInitSuccess();

    /**
     * 初始化失敗
     */
    void onInitFail();

    /**
     * 資料更新成功
     */
    void onCheckServerSuccess();

    /**
     * 資料更新失敗
     */
    void onCheckServerFail(String error);

    /**
     * 使用者登入
     */
    void onLogin(String userNick, String userID, String userToken);

    /**
     * 使用者登出
     */
    void onLogout();

    /**
     * 分享到FB成功
     */
    void onFacebookShareSuccess();

    /**
     * 分享到FB失敗
     */
    void onFacebookShareFail();

    /**
     * SessionId 過期
     */
    void onSessionIdExpiration();

    /**
     * 伺服器資料表
     */
    void onServerList(String urlServerList);

    /**
     * 支付結果
     * @param isSuccess 成功 true, 失敗 false
     * @param amount 實際扣點
     */
    void onPayResult(boolean isSuccess, int amount);
}
