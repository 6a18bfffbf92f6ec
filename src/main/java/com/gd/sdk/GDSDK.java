/*
 * Static entry points that most screens of the SDK go through. Nearly every method first hands its
 * listener and the calling context to the GDControler singleton, then builds a GDPluginCheck whose
 * onSDKCheck callback starts a platform activity by fully qualified class name. Extras for that
 * activity come from the caller's HashMap, or from a content object serialized by GDUtil. The
 * listener is set before show() is called, so it is registered before any activity starts. The
 * role, event, pay-event and lifecycle methods skip the check and pass an integer code plus an
 * optional map to GDControler.handlerAD. LINE sharing and Facebook deferred promotion codes are
 * handled here directly.
 */
package com.gd.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.applinks.AppLinkData;
import com.gd.sdk.activity.GdCheckVersionActivity;
import com.gd.sdk.invite.GDFacebookAppInviteContent;
import com.gd.sdk.invite.GDFacebookInviteFrisContent;
import com.gd.sdk.invite.GDGetFBFriendsMode;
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
import com.gd.sdk.plugin.GDPluginActivityHelper;
import com.gd.sdk.plugin.GDPluginCheck;
import com.gd.sdk.plugin.GDSDKCheckListener;
import com.gd.sdk.share.GDShareFacebookContent;
import com.gd.sdk.util.GDCSUitl;
import com.gd.sdk.util.GDControler;
import com.gd.sdk.util.GDDebug;
import com.gd.sdk.util.GDUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class GDSDK {
    /**
     * Action string that GameReceiver compares against, ignoring case, before forwarding a
     * session-id expiration to the Unity bridge.
     */
    public static final String SESSION_ID_ACTION = "com.gd.session.action";
    private static final String TAG = "GDSDK";

    /**
     * Unlike the other entry points, this starts GdCheckVersionActivity directly with no
     * GDPluginCheck gate and no extras. The start listener and context go to GDControler before
     * the launch.
     */
    public static void valvivikStart(final Context context, ValvivikStartListener gamedreamStartListener) {
        GDControler.getInstance().setValvivikStartListener(gamedreamStartListener);
        GDControler.getInstance().setCurrentContext(context);
        Intent intent = new Intent(context, GdCheckVersionActivity.class);
        context.startActivity(intent);

    }

    /**
     * Registers the login listener and context. GdSdkLoginActivity is started with no extras, and
     * only from onSDKCheck.
     */
    public static void valvivikLogin(final Context context, ValvivikLoginListener valvivikLoginListener) {
        GDControler.getInstance().setValvivikLoginListener(valvivikLoginListener);
        GDControler.getInstance().setCurrentContext(context);
        new GDPluginCheck(context, new GDSDKCheckListener() {
            @Override
            public void onSDKCheck() {
                GDPluginActivityHelper.startActivity(context, "com.gd.platform.activity.GdSdkLoginActivity");
            }
        }).show();
    }

    /**
     * This overload passes the caller's map object straight through to GdCheckUserServerActivity
     * without copying it and without adding any flag.
     */
    public static void valvivikCheckServer(final Context context, final HashMap<String, String> paramsMap,
                                              ValvivikCheckServerListener valvivikCheckServerListener) {
        GDDebug.debugs(context, "valvivikCheckServer", new Object[][]{{"paramsMap", paramsMap}});
        GDControler.getInstance().setValvivikCheckServerListener(valvivikCheckServerListener);
        GDControler.getInstance().setCurrentContext(context);
        new GDPluginCheck(context, new GDSDKCheckListener() {
            @Override
            public void onSDKCheck() {
                GDPluginActivityHelper.startActivity(context, "com.gd.platform.activity.GdCheckUserServerActivity", paramsMap);
            }
        }).show();
    }


    /**
     * Opens the same GdCheckUserServerActivity as the other overload, but registers the
     * control-by-game listener and adds an isControlByGame entry. context and paramsMap are
     * captured by the callback without being declared final, which relies on Java 8
     * effectively-final capture.
     */
    public static void valvivikCheckServer(Context context, HashMap<String, String> paramsMap,
                                              ValvivikCheckServerControlByGameListener valvivikCheckServerControlByGameListener) {
        GDDebug.debugs(context, "valvivikCheckServer", new Object[][]{{"paramsMap", paramsMap}});
        GDControler.getInstance().setValvivikCheckServerControByGameListener(valvivikCheckServerControlByGameListener);
        GDControler.getInstance().setCurrentContext(context);
        new GDPluginCheck(context, new GDSDKCheckListener() {
            @Override
            public void onSDKCheck() {
                // The flag goes into a copy, so the caller's map can be reused for the other overload.
                HashMap<String, String> params = new HashMap<String, String>(paramsMap);
                // Example: {"serverId":"3"} becomes {"serverId":"3","isControlByGame":"true"}. If
                // the caller already supplied isControlByGame, its value is overwritten with
                // "true".
                params.put("isControlByGame", "true");
                GDPluginActivityHelper.startActivity(context, "com.gd.platform.activity.GdCheckUserServerActivity", params);
            }
        }).show();
    }

    /**
     * 選服務器
     */
    public static void valvivikServerList(final Context context,
                                             final HashMap<String, String> paramsMap,
                                             ValvivikServerListListener valvivikServerListListener) {
        // Logs the params, registers the server-list listener and context, then opens
        // GdServerActivity with the caller's map unchanged.
        GDDebug.debugs(context, "valvivikServerList", new Object[][]{{"paramsMap", paramsMap}});
        GDControler.getInstance().setValvivikServerListListener(valvivikServerListListener);
        GDControler.getInstance().setCurrentContext(context);
        new GDPluginCheck(context, new GDSDKCheckListener() {
            @Override
            public void onSDKCheck() {
                GDPluginActivityHelper.startActivity(context, "com.gd.platform.activity.GdServerActivity", paramsMap);
            }
        }).show();
    }

    /**
     * Only records the context. A new GDCSUitl is built on every call, with no listener and no
     * plugin check.
     */
    public static GDCSUitl valvivikCs(Context context) {
        GDControler.getInstance().setCurrentContext(context);
        return new GDCSUitl(context);
    }

    /**
     * Same register-then-check pattern as the others, opening GdMemberCenterActivity with the
     * caller's map.
     */
    public static void valvivikMemberCenter(final Context context, final HashMap<String, String> paramsMap, ValvivikMemberListener valvivikMemberListener){
        GDDebug.debugs(context, "valvivikMemberCenter", new Object[][]{{"paramsMap", paramsMap}});
        GDControler.getInstance().setValvivikMemberListener(valvivikMemberListener);
        GDControler.getInstance().setCurrentContext(context);
        new GDPluginCheck(context, new GDSDKCheckListener() {
            @Override
            public void onSDKCheck() {
                GDPluginActivityHelper.startActivity(context, "com.gd.platform.activity.GdMemberCenterActivity", paramsMap);
            }
        }).show();
    }

    /**
     * 結帳
     */
    public static void valvivikPay(final Context context, final HashMap<String, String> paramsMap, ValvivikPayListener valvivikPayListener) {
        // valvivikPay and valvivikSinglePay both register through setValvivikPayListener and pass
        // the same map. They differ only in the activity launched: GdPayActivity here,
        // GdSingleGooglePlayActivity below.
        GDDebug.debugs(context, "valvivikPay", new Object[][]{{"paramsMap", paramsMap}});
        GDControler.getInstance().setValvivikPayListener(valvivikPayListener);
        GDControler.getInstance().setCurrentContext(context);
        new GDPluginCheck(context, new GDSDKCheckListener() {
            @Override
            public void onSDKCheck() {
                GDPluginActivityHelper.startActivity(context, "com.gd.platform.activity.GdPayActivity", paramsMap);
            }
        }).show();
    }

    /**
     * 結帳Google Play 單次計費
     */
    public static void valvivikSinglePay(final Context context, final HashMap<String, String> paramsMap, ValvivikPayListener valvivikPayListener) {
        GDDebug.debugs(context, "valvivikSinglePay", new Object[][]{{"paramsMap", paramsMap}});
        GDControler.getInstance().setValvivikPayListener(valvivikPayListener);
        GDControler.getInstance().setCurrentContext(context);
        new GDPluginCheck(context, new GDSDKCheckListener() {
            @Override
            public void onSDKCheck() {
                GDPluginActivityHelper.startActivity(context, "com.gd.platform.activity.GdSingleGooglePlayActivity", paramsMap);
            }
        }).show();
    }

    /**
     * 補單
     */
    public static void valvivikCheckPurchase(final Context context) {
        // No listener is registered here; only the context is recorded. GdCheckPurchaseActivity
        // starts with no extras.
        GDControler.getInstance().setCurrentContext(context);
        new GDPluginCheck(context, new GDSDKCheckListener() {
            @Override
            public void onSDKCheck() {
                GDPluginActivityHelper.startActivity(context, "com.gd.platform.activity.GdCheckPurchaseActivity");
            }
        }).show();

    }

    /**
     * The share content is not a map. GDUtil.toExtraJson serializes it into the extras for
     * GdFacebookShareActivity.
     */
    public static void valvivikFacebookShare(final Context context,
                                                final GDShareFacebookContent gdShareFacebookContent, ValvivikFacebookShareListener shareListener) {
        GDDebug.debugs(context, "valvivikFacebookShare", new Object[][]{{"GDShareFacebookContent",
                gdShareFacebookContent}});
        GDControler.getInstance().setValvivikFacebookShareListener(shareListener);
        GDControler.getInstance().setCurrentContext(context);
        new GDPluginCheck(context, new GDSDKCheckListener() {
            @Override
            public void onSDKCheck() {
                GDPluginActivityHelper.startActivity(context, "com.gd.platform.activity.GdFacebookShareActivity",
                        GDUtil.toExtraJson(gdShareFacebookContent));
            }
        }).show();
    }

    /**
     * Opens the same GdFacebookGetInvitableFriActivity and sets the same listener as
     * facebookGetFriList, but sends no mode extra.
     */
    @Deprecated
    public static void gamederamerFacebookInvitableFriendList(final Context context, ValvivikFacebookGetInvitableFriListener fbGetInvitableFriListener) {
        GDControler.getInstance().setValvivikFacebookGetInvitableFriListener(fbGetInvitableFriListener);
        GDControler.getInstance().setCurrentContext(context);
        new GDPluginCheck(context, new GDSDKCheckListener() {
            @Override
            public void onSDKCheck() {
                GDPluginActivityHelper.startActivity(context, "com.gd.platform.activity.GdFacebookGetInvitableFriActivity");
            }
        }).show();
    }

    /**
     * The mode enum is converted by toExtraJsonWithEnumToString rather than toExtraJson. The debug
     * entry is logged under the name "gamedemaerFBGetFriList", not this method's name.
     */
    public static void facebookGetFriList(final Context context, final GDGetFBFriendsMode getFriendMode,
                                          ValvivikFacebookGetInvitableFriListener facebookGetInvitableFriListener) {
        GDDebug.debugs(context, "gamedemaerFBGetFriList", new Object[][]{{"GetFBFriendsMode", getFriendMode}});
        GDControler.getInstance().setValvivikFacebookGetInvitableFriListener(facebookGetInvitableFriListener);
        GDControler.getInstance().setCurrentContext(context);
        new GDPluginCheck(context, new GDSDKCheckListener() {
            @Override
            public void onSDKCheck() {
                GDPluginActivityHelper.startActivity(context, "com.gd.platform.activity.GdFacebookGetInvitableFriActivity"
                        , GDUtil.toExtraJsonWithEnumToString(getFriendMode));
            }
        }).show();
    }

    /**
     * The invite content is serialized by toExtraJson and sent to GdFacebookInviteFriendsActivity.
     */
    public static void gamederamerFacebookInviteWithFriends(final Context context,
                                                            final GDFacebookInviteFrisContent gdFacebookInviteFrisContent,
                                                            ValvivikFacebookInviteFriendsListener facebookInviteFriendsListener) {
        GDDebug.debugs(context, "gamederamerFacebookInviteWithFriends", new Object[][]{{"GDFacebookInviteFrisContent",
                gdFacebookInviteFrisContent}});
        GDControler.getInstance().setValvivikFacebookInviteFriendsListener(facebookInviteFriendsListener);
        GDControler.getInstance().setCurrentContext(context);
        new GDPluginCheck(context, new GDSDKCheckListener() {
            @Override
            public void onSDKCheck() {
                GDPluginActivityHelper.startActivity(context, "com.gd.platform.activity.GdFacebookInviteFriendsActivity",
                        GDUtil.toExtraJson(gdFacebookInviteFrisContent));
            }
        }).show();
    }

    /**
     * Generic launcher: className must be the full class name of the activity to start, and
     * paramsMap is passed through as its extras. Only a ValvivikObjectListener is registered.
     */
    public static void valvivikObject(final Context context,
                                         final String className, final HashMap<String, String> paramsMap,
                                         ValvivikObjectListener gdObjectListener) {
        // Unlike the other calls, the two name/value pairs go in as separate arrays rather than as
        // one nested Object[][].
        GDDebug.debugs(context, "valvivikObject", new Object[]{
                "className", className}, new Object[]{"paramsMap", paramsMap});
        GDControler.getInstance().setValvivikObjectListener(gdObjectListener);
        GDControler.getInstance().setCurrentContext(context);
        new GDPluginCheck(context, new GDSDKCheckListener() {
            @Override
            public void onSDKCheck() {
                GDPluginActivityHelper.startActivity(context, className, paramsMap);
            }
        }).show();
    }

    /**
     * No listener is registered. After the plugin check, logging out is delegated to
     * GDControler.Logout with the same context.
     */
    public static void valvivikLogout(final Context context){
        GDControler.getInstance().setCurrentContext(context);
        new GDPluginCheck(context, new GDSDKCheckListener() {
            @Override
            public void onSDKCheck() {
                GDControler.getInstance().Logout(context);
            }
        }).show();
    }

    /**
     * New roles are always saved with level "1" and code 7. valvivikSaveRoleName uses code 8
     * with the caller's level.
     */
    public static void valvivikNewRoleName(Activity context, String roleId, String roleName) {
        GDControler.getInstance().valvivikSaveRoleInfo(context, roleId, roleName, "1", 7);
    }

    public static void valvivikSaveRoleName(Activity context, String roleId, String roleName, String roleLevel) {
        GDControler.getInstance().valvivikSaveRoleInfo(context, roleId, roleName, roleLevel, 8);
    }

    /**
     * The caller's map is nested under "mapEvent", not merged. Example: event "level_up" with
     * {"level":5} becomes {"activity":context, "event":"level_up", "mapEvent":{"level":5}}, sent
     * with code 6.
     */
    public static void valvivikEvent(Activity context, String event, Map<String, Object> mapEvent) {
        Map<String, Object> gEvent = new HashMap<String, Object>();
        gEvent.put("activity", context);
        gEvent.put("event", event);
        gEvent.put("mapEvent", mapEvent);
        GDControler.getInstance().handlerAD(context, 6, gEvent);
    }

    /**
     * The amount stays a string and is not parsed here. It is sent with the currency under
     * purchaseAmount and currencyCode, using code 9.
     */
    public static void valvivikPayEvent(Activity context, String value, String currencyCode) {
        Map<String, Object> mapPay = new HashMap<String, Object>();
        mapPay.put("activity", context);
        mapPay.put("purchaseAmount", value);
        mapPay.put("currencyCode", currencyCode);
        GDControler.getInstance().handlerAD(context, 9, mapPay);
    }

    public static void valvivikLineShare(Activity context, String message) {
        String encodeMSG = "";
        String lineURI = "https://line.me/R/msg/text/?";
        Log.e(TAG, "line message:" + message);
        try {
            // URLEncoder applies form encoding, so spaces become '+' and reserved characters
            // become %XX. For example, "a b&c" encodes to "a+b%26c", which is appended right after
            // the '?' of the prefix.
            encodeMSG = URLEncoder.encode(message, "UTF-8");
            Log.e(TAG, "line encodeMSG:" + encodeMSG);
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "line share", e);
        }
        Uri lineUrl = Uri.parse(lineURI + encodeMSG);
        Log.e(TAG, "line Url:" + lineUrl);
        // ACTION_VIEW lets the system choose which installed app opens the built URI.
        context.startActivity(new Intent(Intent.ACTION_VIEW, lineUrl));
    }

    /**
     * Unlike the other entry points, this does not call setCurrentContext; it only registers the
     * listener.
     */
    public static void facebookGetPromotionDetailsCode(final Context context, FacebookGetPromotionDetailsCodeListener facebookGetPromotionDetailsCodeListener) {
        GDControler.getInstance().setFacebookGetPromotionDetailsCodeListener(facebookGetPromotionDetailsCodeListener);
        // The Facebook SDK is initialized only when it is not already initialized, so the
        // deferred-link fetch below runs against an initialized SDK.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(context);
        }
        // The fetch runs asynchronously. Any promotion code arrives in the handler after this
        // method has returned.
        AppLinkData.fetchDeferredAppLinkData(context,
                new AppLinkData.CompletionHandler() {
                    @Override
                    public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                        // appLinkData will be non-null if
                        // 1. App is opened through deep link or
                        // 2. App is installed through deep deferred app
                        if (appLinkData != null) {
                            String promoCode = appLinkData.getPromotionCode();
                            // The listener is called only when both the link data and its
                            // promotion code are non-null; otherwise nothing is reported.
                            if (promoCode != null) {
                                Log.i(TAG , "onDeferredAppLinkDataFetched: "+promoCode);
                                // The listener is read back from GDControler when the data
                                // arrives, rather than taken from this method's parameter.
                                GDControler.getInstance().getFacebookGetPromotionDetailsCodeListener().onResult(promoCode);
                            }
                        }
                    }
                });
    }

    /**
     * The invite content is serialized by toExtraJson and sent to GdFacebookAppInviteActivity.
     */
    public static void faceBookAppInvite(final Context context, final GDFacebookAppInviteContent gdFacebookAppInviteContent,
                                         FacebookAppInviteListener facebookAppInviteListener) {
        GDDebug.debugs(context, "valvivikFBAppInvite", new Object[][]{{"FacebookAppInviteContent",
                gdFacebookAppInviteContent}});
        GDControler.getInstance().setFacebookAppInviteListener(facebookAppInviteListener);
        GDControler.getInstance().setCurrentContext(context);
        new GDPluginCheck(context, new GDSDKCheckListener() {
            @Override
            public void onSDKCheck() {
                GDPluginActivityHelper.startActivity(context, "com.gd.platform.activity.GdFacebookAppInviteActivity",
                        GDUtil.toExtraJson(gdFacebookAppInviteContent));
            }
        }).show();
    }

    /**
     * Registers the app-requests listener and context, then opens GdFacebookGetAppRequestsActivity
     * with no extras.
     */
    public static void faceBookGetAppRequests(final Context context, FacebookGetAppRequestsFromBeanListener facebookGetAppRequestsFromBeanListener) {
        GDControler.getInstance().setFacebookGetAppRequestsFromBeanListener(facebookGetAppRequestsFromBeanListener);
        GDControler.getInstance().setCurrentContext(context);
        new GDPluginCheck(context, new GDSDKCheckListener() {
            @Override
            public void onSDKCheck() {
                GDPluginActivityHelper.startActivity(context, "com.gd.platform.activity.GdFacebookGetAppRequestsActivity");
            }
        }).show();
    }

    public static void onStart(final Activity context) {

        // The lifecycle hooks send handlerAD codes 1 to 5 in order (onStart, onResume, onPause,
        // onStop, onDestroy) with null data. These codes do not overlap the 6 and 9 used by the
        // event methods.
        GDControler.getInstance().handlerAD(context, 1, null);
    }

    public static void onResume(Activity context) {
        GDControler.getInstance().handlerAD(context, 2, null);
    }

    public static void onPause(Activity context) {
        GDControler.getInstance().handlerAD(context, 3, null);
    }

    public static void onStop(Activity context) {
        GDControler.getInstance().handlerAD(context, 4, null);
    }

    public static void onDestroy(Activity context) {
        GDControler.getInstance().handlerAD(context, 5, null);
    }

    public static boolean onBackPressed() {
        // Returns GDControler's boolean unchanged; this class adds no logic of its own.
        return GDControler.getInstance().onBackPressed();
    }

}
