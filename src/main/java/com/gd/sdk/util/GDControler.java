/*
 * Keeps one shared object that the SDK's flows read and write. Each flow's listener is stored
 * through a setter and fetched back through a getter by the code that answers it, as
 * GdCheckVersionActivity does with the start listener. The object also holds the missing-plugin
 * notice that GDPluginCheck records, so a back press can close it. handlerAD passes role and other
 * events on to GdAdServices. Each setter replaces the previous value, and each getter returns null
 * until its setter has run.
 */
package com.gd.sdk.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.gd.ad.GdAdServices;
import com.gd.platform.GdPlatform;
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

import java.util.HashMap;
import java.util.Map;

/**
 * Holds what the SDK's flows share: the current context, the listener of each flow (read by the
 * page that answers it) and the notice the SDK is showing.
 */
public class GDControler {
    /**
     * Made lazily by getInstance and kept for the life of the process, so values set during one
     * flow are still there for later ones.
     */
    private static GDControler instance;

    private Context currentContext;
    /**
     * Written by GDPluginCheck when the plugin is missing, and dismissed and cleared by
     * onBackPressed. A second notice simply replaces the reference to the first.
     */
    private Dialog notice;
    /**
     * Each flow has one slot. Code that reads a slot answers whichever listener was set last, so
     * two overlapping calls of the same flow both answer to the later one.
     */
    private ValvivikStartListener valvivikStartListener;
    private ValvivikLoginListener valvivikLoginListener;
    private ValvivikCheckServerListener valvivikCheckServerListener;
    private ValvivikCheckServerControlByGameListener valvivikCheckServerControByGameListener;
    private ValvivikServerListListener valvivikServerListListener;
    private ValvivikMemberListener valvivikMemberListener;
    private ValvivikPayListener valvivikPayListener;
    private ValvivikFacebookShareListener valvivikFacebookShareListener;
    private ValvivikFacebookGetInvitableFriListener valvivikFacebookGetInvitableFriListener;
    private ValvivikFacebookInviteFriendsListener valvivikFacebookInviteFriendsListener;
    private ValvivikObjectListener valvivikObjectListener;
    private FacebookAppInviteListener facebookAppInviteListener;
    private FacebookGetAppRequestsFromBeanListener facebookGetAppRequestsFromBeanListener;
    private FacebookGetPromotionDetailsCodeListener facebookGetPromotionDetailsCodeListener;

    /**
     * The first call builds the object, and every later call returns that same one.
     */
    public static GDControler getInstance() {
        if (instance == null) {
            instance = new GDControler();
        }
        return instance;
    }

    public void setCurrentContext(Context currentContext) {
        this.currentContext = currentContext;
    }

    /**
     * The dialog that onBackPressed closes while it is showing.
     */
    public void setNotice(Dialog notice) {
        this.notice = notice;
    }

    public ValvivikStartListener getValvivikStartListener() {
        // Null until setValvivikStartListener runs. GdCheckVersionActivity calls onSuccess or
        // onExit on this value without a null check, so the listener must be set before that page
        // opens.
        return valvivikStartListener;
    }

    public void setValvivikStartListener(ValvivikStartListener valvivikStartListener) {
        this.valvivikStartListener = valvivikStartListener;
    }

    public ValvivikLoginListener getValvivikLoginListener() {
        return valvivikLoginListener;
    }

    public void setValvivikLoginListener(ValvivikLoginListener valvivikLoginListener) {
        this.valvivikLoginListener = valvivikLoginListener;
    }

    public ValvivikCheckServerListener getValvivikCheckServerListener() {
        return valvivikCheckServerListener;
    }

    public void setValvivikCheckServerListener(ValvivikCheckServerListener valvivikCheckServerListener) {
        this.valvivikCheckServerListener = valvivikCheckServerListener;
    }

    public ValvivikCheckServerControlByGameListener getValvivikCheckServerControByGameListener() {
        return valvivikCheckServerControByGameListener;
    }

    public void setValvivikCheckServerControByGameListener(ValvivikCheckServerControlByGameListener valvivikCheckServerControByGameListener) {
        this.valvivikCheckServerControByGameListener = valvivikCheckServerControByGameListener;
    }

    public ValvivikServerListListener getValvivikServerListListener() {
        return valvivikServerListListener;
    }

    public void setValvivikServerListListener(ValvivikServerListListener valvivikServerListListener) {
        this.valvivikServerListListener = valvivikServerListListener;
    }

    public ValvivikMemberListener getValvivikMemberListener() {
        return valvivikMemberListener;
    }

    public void setValvivikMemberListener(ValvivikMemberListener valvivikMemberListener) {
        this.valvivikMemberListener = valvivikMemberListener;
    }

    public ValvivikPayListener getValvivikPayListener() {
        return valvivikPayListener;
    }

    public void setValvivikPayListener(ValvivikPayListener valvivikPayListener) {
        this.valvivikPayListener = valvivikPayListener;
    }

    public ValvivikFacebookShareListener getValvivikFacebookShareListener() {
        return valvivikFacebookShareListener;
    }

    public void setValvivikFacebookShareListener(ValvivikFacebookShareListener valvivikFacebookShareListener) {
        this.valvivikFacebookShareListener = valvivikFacebookShareListener;
    }

    public ValvivikFacebookGetInvitableFriListener getValvivikFacebookGetInvitableFriListener() {
        return valvivikFacebookGetInvitableFriListener;
    }

    public void setValvivikFacebookGetInvitableFriListener(ValvivikFacebookGetInvitableFriListener valvivikFacebookGetInvitableFriListener) {
        this.valvivikFacebookGetInvitableFriListener = valvivikFacebookGetInvitableFriListener;
    }

    public ValvivikFacebookInviteFriendsListener getValvivikFacebookInviteFriendsListener() {
        return valvivikFacebookInviteFriendsListener;
    }

    public void setValvivikFacebookInviteFriendsListener(ValvivikFacebookInviteFriendsListener valvivikFacebookInviteFriendsListener) {
        this.valvivikFacebookInviteFriendsListener = valvivikFacebookInviteFriendsListener;
    }

    public void setValvivikObjectListener(ValvivikObjectListener valvivikObjectListener) {
        this.valvivikObjectListener = valvivikObjectListener;
    }

    public FacebookAppInviteListener getFacebookAppInviteListener() {
        return facebookAppInviteListener;
    }

    public void setFacebookAppInviteListener(FacebookAppInviteListener facebookAppInviteListener) {
        this.facebookAppInviteListener = facebookAppInviteListener;
    }

    public FacebookGetAppRequestsFromBeanListener getFacebookGetAppRequestsFromBeanListener() {
        return facebookGetAppRequestsFromBeanListener;
    }

    public void setFacebookGetAppRequestsFromBeanListener(FacebookGetAppRequestsFromBeanListener facebookGetAppRequestsFromBeanListener) {
        this.facebookGetAppRequestsFromBeanListener = facebookGetAppRequestsFromBeanListener;
    }

    public FacebookGetPromotionDetailsCodeListener getFacebookGetPromotionDetailsCodeListener() {
        return facebookGetPromotionDetailsCodeListener;
    }

    public void setFacebookGetPromotionDetailsCodeListener(FacebookGetPromotionDetailsCodeListener facebookGetPromotionDetailsCodeListener) {
        this.facebookGetPromotionDetailsCodeListener = facebookGetPromotionDetailsCodeListener;
    }

    /**
     * Hands the role's values to handlerAD under the given code: 7 for a new role, 8 for a
     * selected one.
     */
    public void valvivikSaveRoleInfo(Activity activity, String roleId, String roleName, String level, int code) {
        // The map carries the Activity itself next to the role's string values. In the tests,
        // selectCharacter with r1, Ann and 12 arrives here as code 8 and hands on activity, roleId
        // r1, roleName Ann and level "12".
        Map<String, Object> role = new HashMap<String, Object>();
        role.put("activity", activity);
        role.put("roleId", roleId);
        role.put("roleName", roleName);
        role.put("level", level);
        handlerAD(activity, code, role);
    }

    /**
     * Hands every event on to the ad and analytics services.
     */
    public void handlerAD(Context context, int code, Map<String, Object> map) {
        // Codes seen in the tests: 1 to 5 for start, resume, pause, stop and destroy; 6 for a
        // custom event; 7 and 8 for roles; 9 for a pay event.
        GdAdServices.handle(context, code, map);
    }

    /**
     * Ends the platform session that login opened. The member listener is not told; the caller
     * reports the logout itself.
     */
    public void Logout(Context context) {
        // The context is not passed on, and only the platform session ends. In the tests, the next
        // login gets a different session id.
        GdPlatform.logout();
    }

    /**
     * True only when a notice of the SDK was showing and is closed by this call.
     */
    public boolean onBackPressed() {
        // isShowing is checked so that a notice already closed some other way does not swallow the
        // back press. Dismissing runs the notice's dismiss listener, which for the check-version
        // page reports onExit and finishes the page.
        if (notice != null && notice.isShowing()) {
            notice.dismiss();
            // Clearing the notice makes a second back press return false, so that press goes to
            // the game.
            notice = null;
            return true;
        }
        return false;
    }
}
