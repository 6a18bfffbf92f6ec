/*
 * Receives the SDK results this bridge registers for and relays them to the Unity-side
 * GDSDKListener, turning SDK types into plain ids, strings, flags and numbers. Login, server check
 * and server list results first push the User or Server to the GDInfoUpdateListener given at
 * construction, and logout clears that state, each before the listener hears of the event, so the
 * bridge's stored state is current inside listener calls. The forwarding methods call the listener
 * without checking it, so it has to be set before any SDK call; isEmpty lets the caller make that
 * check.
 */
package com.fenlavan.gdsdkforunity.callback;

import com.fenlavan.gdsdkforunity.listener.GDInfoUpdateListener;
import com.fenlavan.gdsdkforunity.listener.GDSDKListener;
import com.gd.sdk.dto.GDFBFriend;
import com.gd.sdk.dto.Server;
import com.gd.sdk.dto.User;
import com.gd.sdk.invite.GDFaceBookGetAppRequestsResult;
import com.gd.sdk.invite.GDFaceBookInviteFrisResult;
import com.gd.sdk.listener.FacebookAppInviteListener;
import com.gd.sdk.listener.FacebookGetAppRequestsFromBeanListener;
import com.gd.sdk.listener.FacebookGetPromotionDetailsCodeListener;
import com.gd.sdk.listener.ValvivikCheckServerControlByGameListener;
import com.gd.sdk.listener.ValvivikCheckServerListener;
import com.gd.sdk.listener.ValvivikFacebookGetInvitableFriListener;
import com.gd.sdk.listener.ValvivikFacebookInviteFriendsListener;
import com.gd.sdk.listener.ValvivikFacebookShareListener;
import com.gd.sdk.listener.ValvivikLoginListener;
import com.gd.sdk.listener.ValvivikMemberListener;
import com.gd.sdk.listener.ValvivikObjectListener;
import com.gd.sdk.listener.ValvivikPayListener;
import com.gd.sdk.listener.ValvivikServerListListener;
import com.gd.sdk.listener.ValvivikStartListener;
import com.gd.sdk.listener.ValvivikTokenInvalidListener;

import java.util.List;

/**
 * One instance serves as the listener for all these interfaces at once, so the bridge can hand the
 * same object to every SDK call.
 */
public class GDSDKCallback implements
        ValvivikStartListener,
        ValvivikLoginListener,
        ValvivikCheckServerListener,
        ValvivikCheckServerControlByGameListener,
        ValvivikServerListListener,
        ValvivikMemberListener,
        ValvivikPayListener,
        ValvivikFacebookShareListener,
        ValvivikFacebookInviteFriendsListener,
        ValvivikFacebookGetInvitableFriListener,
        FacebookAppInviteListener,
        FacebookGetAppRequestsFromBeanListener,
        FacebookGetPromotionDetailsCodeListener,
        ValvivikObjectListener,
        ValvivikTokenInvalidListener {

    /**
     * Set from Unity through setListener and replaceable later; null until then.
     */
    private GDSDKListener listener;
    /**
     * Fixed at construction; receives user and server updates and the clear on logout.
     */
    private final GDInfoUpdateListener infoUpdateListener;

    public GDSDKCallback(GDInfoUpdateListener listener) {
        infoUpdateListener = listener;
    }

    public void setListener(GDSDKListener listener) {
        this.listener = listener;
    }

    /**
     * True until setListener has been given a non-null listener; the bridge uses it to refuse
     * calls.
     */
    public boolean isEmpty() {
        return listener == null;
    }

    public void broadcastSessionIdExpiration() {
        // Not an SDK callback; the bridge calls it so Unity can raise this event on demand.
        listener.onSessionIdExpiration();
    }

    // ======================
    // ValvivikStartListener
    // ======================

    @Override
    public void onSuccess() {
        listener.onInitSuccess();
    }

    @Override
    public void onExit() {
        // The start listener's exit is reported to Unity as init failure.
        listener.onInitFail();
    }

    // ======================
    // ValvivikLoginListener
    // ======================

    @Override
    public void onLogin(User user, Server server) {
        // User is stored before server, and both before the listener call, so bridge state is
        // ready when Unity handles login.
        updateInfo(user);
        updateInfo(server);
        // Only the id, session id and token strings cross to Unity; the User object stays on the
        // Java side.
        listener.onLogin(user.getUserId(), user.getSessionId(), user.getToken());
    }

    // ======================
    // ValvivikCheckServer(Control By Game)
    // ======================

    @Override
    public void onCheckServer(Server server) {
        updateInfo(server);
        // Same listener event as the SDK-controlled path, so Unity sees one success signal for
        // either kind of check.
        listener.onCheckServerSuccess();
    }

    // ======================
    // ValvivikCheckServer(Control By SDK)
    // ======================

    @Override
    public void onCheckServerSuccess(Server server) {
        updateInfo(server);
        listener.onCheckServerSuccess();
    }

    @Override
    public void onCheckServerFail(String error) {
        listener.onCheckServerFail(error);
    }

    // ======================
    // ValvivikServerList
    // ======================

    @Override
    public void onServerList(Server server) {
        updateInfo(server);
        // Unity receives the server's toString output rather than the object.
        listener.onServerList(server.toString());
    }

    // ======================
    // ValvivikMemberListener
    // ======================

    @Override
    public void onLogout() {
        // Clearing first means the bridge holds no user or server when Unity handles onLogout; the
        // bridge's own logout also calls this directly.
        clearInfo();
        listener.onLogout();
    }

    // ======================
    // ValvivikPayListener
    // ======================

    @Override
    public void onPayResult(boolean isSuccess, int price) {
        // Passed through unchanged.
        listener.onPayResult(isSuccess, price);
    }

    // ======================
    // ValvivikFacebookShareListener
    // ======================

    @Override
    public void onFacebookShare(int result) {
        // Only 1 reports success; -1, 0 and any other value all report failure.
        switch (result) {
            case 1:
                listener.onFacebookShareSuccess();
                break;
            case -1:
                listener.onFacebookShareFail();
                break;
            case 0:
                listener.onFacebookShareFail();
                break;
            default:
                listener.onFacebookShareFail();
                break;
        }
    }

    // ======================
    // Facebook friends / invites
    // ======================

    @Override
    public void onResult(List<GDFBFriend> list) {

    }

    @Override
    public void onResult(int result, String message) {

    }

    @Override
    public void onFaceBookInviteFriendResult(GDFaceBookInviteFrisResult result) {

    }

    // ======================
    // FacebookGetAppRequestsFromBeanListener
    // ======================

    @Override
    public void onResult(GDFaceBookGetAppRequestsResult result) {

    }

    // ======================
    // FacebookGetPromotionDetailsCodeListener
    // ======================

    @Override
    public void onResult(String promotionCode) {

    }


    // ======================
    // ValvivikObjectListener
    // ======================

    @Override
    public void onObject(String result) {

    }


    // ======================
    // ValvivikTokenInvalidListener
    // ======================

    @Override
    public void onTokenInvalid() {

    }

    // ======================
    // Private
    // ======================

    private void updateInfo(User user) {
        // Forwards to the bridge, which keeps the user for later request maps.
        infoUpdateListener.onUpdateUserInfo(user);
    }

    private void updateInfo(Server server) {
        infoUpdateListener.onUpdateServerInfo(server);
    }

    private void clearInfo() {
        // Resets user, server and saved server code in the bridge.
        infoUpdateListener.onClearInfo();
    }

}
