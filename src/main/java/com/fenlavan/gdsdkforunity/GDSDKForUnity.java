/*
 * Exposes a single bridge object that Unity script code calls to drive the GD SDK on Android. Each
 * call checks that a GDSDKListener has been registered, optionally logs its arguments, then
 * forwards to a static GDSDK method on Unity's current activity, passing one shared GDSDKCallback
 * that turns SDK results into listener calls. The callback in turn reports logged-in user, server
 * and logout events back to this object through GDInfoUpdateListener, so user, server and the
 * saved server code are state shared between the two. Calls therefore need an order: setListener
 * first, then init and login, then checkSever before anything that sends a server code.
 */
package com.fenlavan.gdsdkforunity;

import android.app.Activity;
import android.util.Log;

import com.fenlavan.gdsdkforunity.callback.GDSDKCallback;
import com.fenlavan.gdsdkforunity.listener.GDInfoUpdateListener;
import com.fenlavan.gdsdkforunity.listener.GDSDKListener;
import com.gd.sdk.GDSDK;
import com.gd.sdk.dto.GDFBFriend;
import com.gd.sdk.dto.Server;
import com.gd.sdk.dto.User;
import com.gd.sdk.invite.GDFacebookAppInviteContent;
import com.gd.sdk.invite.GDFacebookInviteFrisContent;
import com.gd.sdk.invite.GDGetFBFriendsMode;
import com.gd.sdk.listener.ValvivikCheckServerControlByGameListener;
import com.gd.sdk.listener.ValvivikCheckServerListener;
import com.gd.sdk.share.GDShareFacebookContent;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.List;

/**
 * Implements GDInfoUpdateListener so the callback can write login and server state straight into
 * this instance.
 */
public class GDSDKForUnity implements GDInfoUpdateListener {

    private final String TAG = "GDSDKForUnity";

    /**
     * Kept in a static field once created, so state set through it persists between separate Unity
     * calls.
     */
    private static GDSDKForUnity instance;
    /**
     * Built once in the constructor with this object as its info listener; every SDK call below
     * passes this same instance, and whether it has a listener decides if calls run at all.
     */
    private final GDSDKCallback callback;
    /**
     * False by default; gates both myLog overloads, so nothing is logged until setDebug(true).
     */
    private boolean isDebug;
    /**
     * Set on login through onUpdateUserInfo and cleared on logout; while null, getUserId returns
     * an empty string.
     */
    private User user;
    private Server server;
    /**
     * Code from the latest checkSever call, sent as serverCode by checkSever, the member center
     * and customer service; null before the first check and after logout.
     */
    private String savedServerCode;

    GDSDKForUnity() {
        // Passing this lets GDSDKCallback call onUpdateUserInfo, onUpdateServerInfo and
        // onClearInfo here when login, server checks or logout complete.
        callback = new GDSDKCallback(this);
    }

    public static GDSDKForUnity getInstance() {
        // Created on the first call only; later calls return the same object.
        if (instance == null) {
            instance = new GDSDKForUnity();
        }
        return instance;
    }

    // ======================
    // Unity Call To Android
    // ======================

    public void setListener(GDSDKListener listener) {
        // Must come before any other call, because isInvalid rejects every SDK call while the
        // callback has no listener.
        callback.setListener(listener);
    }

    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    public void init() {
        myLog("init");
        if (isInvalid()) return;
        // The result comes back to callback as onSuccess or onExit, which reach Unity as
        // onInitSuccess or onInitFail.
        GDSDK.valvivikStart(getActivity(), callback);
    }

    public void login() {
        myLog("login");
        if (isInvalid()) return;
        // On success callback.onLogin stores the user and server here before the listener receives
        // the user id, session id and token.
        GDSDK.valvivikLogin(getActivity(), callback);
    }

    public void broadcastSessionIdExpiration() {
        myLog("broadcastSessionIdExpiration");
        if (isInvalid()) return;
        // Lets the game raise onSessionIdExpiration on its own listener without any SDK call.
        callback.broadcastSessionIdExpiration();
    }

    public void checkSever(String serverCode, boolean isHasServer) {
        myLog("checkSever: isServerAvailable = ", isHasServer);
        if (isInvalid()) return;

        // Saved before building the map because getServercode reads this field, so the serverCode
        // entry is the argument just passed; later member center and customer service calls reuse
        // it.
        savedServerCode = serverCode;
        HashMap<String, String> map = new HashMap<>();
        // Empty string if no user has logged in yet.
        map.put("userId", getUserId());
        map.put("serverCode", getServercode());

        // Casting callback selects which valvivikCheckServer overload runs, since callback
        // implements both listener interfaces; either way a returned server is stored here and
        // reported to Unity as onCheckServerSuccess.
        if (isHasServer) {
            GDSDK.valvivikCheckServer(getActivity(), map, (ValvivikCheckServerListener) callback);
        } else {
            GDSDK.valvivikCheckServer(getActivity(), map, (ValvivikCheckServerControlByGameListener) callback);
        }

    }

    public void getServerList() {
        myLog("getServerList");
        if (isInvalid()) return;
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", getUserId());
        // The list comes back through callback.onServerList, which stores the server here and
        // hands its string form to the listener.
        GDSDK.valvivikServerList(getActivity(), map, callback);
    }

    public void createNewCharacter(String roleId, String roleName) {
        myLog("createNewCharacter: roleID = ", roleId, ", characterName = ", roleName);
        if (isInvalid()) return;
        GDSDK.valvivikNewRoleName(getActivity(), roleId, roleName);
    }

    public void selectCharacter(String roleId, String roleName, int iLevel) {
        myLog("selectCharacter: roleID = ", roleId, ", characterName = ", roleName, ", characterLevel = ", iLevel);
        if (isInvalid()) return;
        // The level goes to the SDK as a decimal string, so 12 becomes "12".
        GDSDK.valvivikSaveRoleName(getActivity(), roleId, roleName, String.valueOf(iLevel));
    }

    public void showMemberCenterPage() {
        myLog("showMemberCenterPage");
        if (isInvalid()) return;
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", getUserId());
        map.put("serverCode", getServercode());
        // Sends the user id and the server code saved by the latest checkSever; before any check
        // that code is null.
        GDSDK.valvivikMemberCenter(getActivity(), map, callback);
    }

    public void pay(int characterLevel) {
        myLog("pay: characterLevel = ", characterLevel);
        if (isInvalid()) return;
        HashMap<String, String> map = new HashMap<>();
        // Level is sent as a string, so 30 becomes "30"; the outcome returns through the shared
        // callback.
        map.put("level", String.valueOf(characterLevel));
        GDSDK.valvivikPay(getActivity(), map, callback);
    }

    public void showCustomerServicePage() {
        myLog("showCustomerServicePage");
        if (isInvalid()) return;
        HashMap<String, String> map = new HashMap<>();
        map.put("serverCode", getServercode());
        // Only the server code is passed and no callback is registered, so the Unity listener
        // hears nothing back from this page.
        GDSDK.valvivikCs(getActivity()).setParams(map).show();
    }

    public void logout() {
        myLog("logout");
        if (isInvalid()) return;
        GDSDK.valvivikLogout(getActivity());
        // Called directly so the stored user, server and server code are cleared and the listener
        // gets onLogout right after the SDK logout call.
        callback.onLogout();
    }

    public void addCustomEvent(String type, HashMap<String, Object> params) {
        // String concatenation makes this resolve to the single-String myLog overload.
        myLog("addCustomEvent: eventType = " + type);
        if (isInvalid()) return;

        GDSDK.valvivikEvent(getActivity(), type, params);
    }

    // 單次購買
    public void purchaseItem(String productId) {
        myLog("purchaseItem: productID = ", productId);
        if (isInvalid()) return;
        HashMap<String, String> map = new HashMap<>();
        // The product id is sent under the key proItemid; results come back through the shared
        // callback.
        map.put("proItemid", productId);
        GDSDK.valvivikSinglePay(getActivity(), map, callback);
    }

    // 查詢購買
    public void checkPurchase() {
        myLog("checkPurchase");
        if (isInvalid()) return;
        GDSDK.valvivikCheckPurchase(getActivity());
    }

    public void shareToFacebook(String title, String description, String imageURL, String linkURL) {
        myLog("shareToFacebook: title = ", title, ", description = ", description,
                ", imageURL = ", imageURL, ", linkURL = ", linkURL);
        if (isInvalid()) return;

        GDShareFacebookContent content = new GDShareFacebookContent();
        content.setTitle(title);
        content.setDescription(description);
        content.setImageURL(imageURL);
        content.setLinkUrl(linkURL);
        // The outcome arrives as callback.onFacebookShare, where only a result of 1 counts as
        // success.
        GDSDK.valvivikFacebookShare(getActivity(), content, callback);
    }

    public void getFacebookInvitableFriendList() {
        myLog("getFacebookInvitableFriendList");
        if (isInvalid()) return;
        // Differs from getFacebookFriendList only in the friends mode passed.
        GDSDK.facebookGetFriList(getActivity(), GDGetFBFriendsMode.GET_INVIALBE_FRIENDS, callback);
    }

    public void getFacebookFriendList() {
        myLog("getFacebookFriendList");
        if (isInvalid()) return;
        GDSDK.facebookGetFriList(getActivity(), GDGetFBFriendsMode.GET_FRIENDS, callback);
    }

    public void requestFacebookFriend(String title, String message, List<GDFBFriend> invitedFriList) {
        myLog("requestFacebookFriend: title = ", title, ", message = ", message,
                ", listSize = ", invitedFriList.size());
        if (isInvalid()) return;
        GDFacebookInviteFrisContent content = new GDFacebookInviteFrisContent();
        content.setTitle(title);
        content.setMessage(message);
        content.setInvitedFriList(invitedFriList);
        GDSDK.gamederamerFacebookInviteWithFriends(getActivity(), content, callback);
    }

    public void getFacebookInviter() {
        myLog("getFacebookInviter");
        if (isInvalid()) return;
        GDSDK.faceBookGetAppRequests(getActivity(), callback);
    }

    public void sendFacebookAppInvitation(String appLinkURL, String previewImageURL,
                                          String promotionDetailsMessage, String promotionDetailsCode) {
        myLog("sendFacebookAppInvitation: appLinkURL = ", appLinkURL, ", previewImageURL = ", previewImageURL,
                ", promotionDetailsMessage = ", promotionDetailsMessage, ", promotionDetailsCode = ", promotionDetailsCode);
        if (isInvalid()) return;

        GDFacebookAppInviteContent content = new GDFacebookAppInviteContent();
        content.setAppLinkUrl(appLinkURL);
        content.setPreviewImageUrl(previewImageURL);
        content.setPromotionDetailsMsg(promotionDetailsMessage);
        content.setPromotionDetailsCode(promotionDetailsCode);
        GDSDK.faceBookAppInvite(getActivity(), content, callback);
    }

    public void getFacebookAppInvitationCode() {
        myLog("getFacebookAppInvitationCode");
        if (isInvalid()) return;
        GDSDK.facebookGetPromotionDetailsCode(getActivity(), callback);
    }

    public void shareToLine(String message) {
        myLog("shareToLine: message = ", message);
        if (isInvalid()) return;
        GDSDK.valvivikLineShare(getActivity(), message);
    }

    public void sendPayEvent(double amount, String currencyType) {
        myLog("sendPayEvent: purchaseAmount = ", amount, ", currencyCode = ", currencyType);
        if (isInvalid()) return;
        // The amount is sent in Java's double-to-string form, so 4.99 becomes "4.99" and 30
        // becomes "30.0".
        GDSDK.valvivikPayEvent(getActivity(), String.valueOf(amount), currencyType);

    }

    // ======================
    // Private
    // ======================

    private Activity getActivity() {
        // Unity's static current activity; every SDK call above runs against it.
        return UnityPlayer.currentActivity;
    }

    private void myLog(Object... msg) {
        // Returns before building the string when debug is off, though callers have already
        // evaluated their arguments.
        if (!isDebug) return;

        StringBuilder sb = new StringBuilder();
        // Parts are joined with no separator, so ("pay: characterLevel = ", 5) logs "pay:
        // characterLevel = 5".
        for (int i = 0; i < msg.length; i++) {
            sb.append(msg[i]);
        }
        Log.i(TAG, sb.toString());
    }

    /**
     * A lone String argument resolves here rather than to the varargs overload.
     */
    private void myLog(String msg) {
        if (!isDebug) return;
        Log.i(TAG, msg);
    }

    private boolean isInvalid() {
        // Only the Unity listener is checked, not user or server state, so calls before login
        // still run with an empty user id.
        if (callback.isEmpty()) {
            myLog("Listener is empty. Please Set Listener First");
            return true;
        }
        return false;
    }

    private String getUserId() {
        if (user == null) {
            myLog("User info is empty. Please Login First");
            // An empty string, not null, goes into the request maps when no user is stored.
            return "";
        }
        return user.getUserId();
    }

    private String getServercode() {
        return savedServerCode;
    }

    @Override
    public void onUpdateUserInfo(User user) {
        // Called from callback.onLogin before the listener's onLogin, so getUserId already works
        // inside that listener call.
        this.user = user;
        myLog("user = ", user);
    }

    @Override
    public void onUpdateServerInfo(Server server) {
        // Updated by login, server check and server list results.
        this.server = server;
        myLog("server = ", server);
    }

    @Override
    public void onClearInfo() {
        // Reached through callback.onLogout; clearing savedServerCode too means checkSever must
        // run again after the next login.
        this.user = null;
        this.server = null;
        savedServerCode = null;
    }
}
