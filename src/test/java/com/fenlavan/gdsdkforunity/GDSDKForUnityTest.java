/*
 * Drives the Unity bridge and GDSDK the way the game would, while AndroidHost plays Android's
 * part. Each test makes a call, launches the page that call started, and then checks what the page
 * told the listeners and what was handed to GdAdServices. Every listener call lands in events as a
 * method name followed by its arguments, so last() is the newest answer. Pages answer when they
 * are created or when a button is clicked, so the page must be launched before events are read.
 * Static state such as GdPlatform.friends is shared between tests and has to be put back.
 */
package com.fenlavan.gdsdkforunity;

import static com.fenlavan.gdsdkforunity.AndroidHost.click;
import static com.fenlavan.gdsdkforunity.AndroidHost.launchNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.fenlavan.gdsdkforunity.callback.GDSDKCallback;
import com.fenlavan.gdsdkforunity.listener.GDSDKListener;
import com.gd.ad.GdAdServices;
import com.gd.platform.GdPlatform;
import com.gd.platform.activity.GdCheckPurchaseActivity;
import com.gd.platform.activity.GdCustomerServiceActivity;
import com.gd.platform.activity.GdSingleGooglePlayActivity;
import com.gd.sdk.GDSDK;
import com.gd.sdk.activity.GdCheckVersionActivity;
import com.gd.sdk.dto.GDFBFriend;
import com.gd.sdk.invite.GDFaceBookGetAppRequestsResult;
import com.gd.sdk.invite.GDFaceBookInviteFrisResult;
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
import com.gd.sdk.listener.ValvivikObjectListener;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each call as Unity (or a GDSDK caller) makes it, with Android launching the pages it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class GDSDKForUnityTest {
    /**
     * Filled in call order by the proxies that AndroidHost.listener makes. JUnit builds a new
     * instance for each test, so the list starts empty every time.
     */
    private final List<List<Object>> events = new ArrayList<>();
    private Application app;
    private Activity game;
    private GDSDKForUnity bridge;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        game = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = game;
        bridge = GDSDKForUnity.getInstance();
        // The listener is set again before each test, so every test's answers are recorded into
        // its own events.
        bridge.setListener((GDSDKListener) AndroidHost.listener(events::add, GDSDKListener.class));
    }

    private List<Object> last() {
        return events.get(events.size() - 1);
    }

    /**
     * Each entry of GdAdServices.handed holds the code at index 0 and the map at index 1.
     */
    private Object[] lastHanded() {
        return GdAdServices.handed.get(GdAdServices.handed.size() - 1);
    }

    /**
     * The login page answers onLogin as soon as it is launched, with three values. get(1) is the
     * user id that later pages receive, and get(2) is the session id.
     */
    private String login() throws Exception {
        bridge.login();
        launchNext();
        return (String) last().get(1);
    }

    @Test
    public void initSucceedsWhenThePluginIsThere() throws Exception {
        // The check-version page finds the plugin in onCreate and tells the start listener, which
        // reaches Unity as onInitSuccess; the page then finishes.
        bridge.init();
        Activity page = launchNext();

        assertTrue(page instanceof GdCheckVersionActivity);
        assertEquals(List.of("onInitSuccess"), last());
        assertTrue(page.isFinishing());
    }

    /**
     * The check-version page of an app without the platform plugin.
     */
    public static class NoPluginCheckVersionActivity extends GdCheckVersionActivity {
        @Override
        public ClassLoader getClassLoader() {
            // GDPluginCheck loads the plugin page through the context's class loader, so this
            // loader decides whether the plugin looks present.
            return new ClassLoader(super.getClassLoader()) {
                @Override
                protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                    // Every name under com.gd.platform. is refused, so the plugin check fails.
                    // Every other name still loads through the parent.
                    if (name.startsWith("com.gd.platform.")) throw new ClassNotFoundException(name);
                    return super.loadClass(name, resolve);
                }
            };
        }
    }

    @Test
    public void initFailsOnceBackClosesTheMissingPluginNotice() {
        assertFalse(GDSDK.onBackPressed());
        bridge.init();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The intent that init started is launched into the plugin-less page instead. The check
        // therefore shows the missing-plugin notice and reports nothing yet.
        Activity page = Robolectric.buildActivity(NoPluginCheckVersionActivity.class, intent).setup().get();
        assertTrue(events.isEmpty());

        // Back closes the notice and returns true. The dismiss listener, which reports onExit and
        // finishes the page, runs only once the main looper handles the dismiss message, hence the
        // idle.
        assertTrue(GDSDK.onBackPressed());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onInitFail"), last());
        assertTrue(page.isFinishing());
        // onBackPressed cleared the notice, so a second press is not consumed.
        assertFalse(GDSDK.onBackPressed());
    }

    @Test
    public void callsAreDroppedWhileNoListenerIsSet() {
        bridge.setListener(null);
        bridge.init();
        bridge.login();
        bridge.shareToLine("hi");
        // With no listener set, the bridge starts none of these pages, not even the Line view.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void loginReportsTheUserAndCachesIt() throws Exception {
        String userId = login();
        assertEquals("onLogin", last().get(0));
        assertEquals(4, last().size());

        bridge.getServerList();
        // The bridge caches the user id from login and sends it as the userId extra of the server
        // page.
        assertEquals(userId, launchNext().getIntent().getStringExtra("userId"));
    }

    @Test
    public void checkSeverRoutesByIsHasServer() throws Exception {
        login();
        // true takes the SDK-controlled route. The page gets serverCode but no isControlByGame
        // extra, and a non-empty code answers success.
        bridge.checkSever("1001", true);
        Activity page = launchNext();
        assertEquals("1001", page.getIntent().getStringExtra("serverCode"));
        assertNull(page.getIntent().getStringExtra("isControlByGame"));
        assertEquals(List.of("onCheckServerSuccess"), last());

        bridge.checkSever("", true);
        launchNext();
        assertEquals("onCheckServerFail", last().get(0));

        // The game controls this check, so the page reports no failure for it.
        bridge.checkSever("", false);
        page = launchNext();
        assertEquals("true", page.getIntent().getStringExtra("isControlByGame"));
        assertEquals(List.of("onCheckServerSuccess"), last());

        // A caller may hand one map to both checks; the game-controlled flag stays out of it.
        HashMap<String, String> map = new HashMap<>();
        // One proxy implements both listener types, so the same map can be passed to both
        // overloads.
        Object listener = AndroidHost.listener(events::add, ValvivikCheckServerListener.class,
                ValvivikCheckServerControlByGameListener.class);
        GDSDK.valvivikCheckServer(game, map, (ValvivikCheckServerControlByGameListener) listener);
        launchNext();
        GDSDK.valvivikCheckServer(game, map, (ValvivikCheckServerListener) listener);
        assertNull(launchNext().getIntent().getStringExtra("isControlByGame"));
    }

    @Test
    public void serverListGivesUnityThePickedServersText() throws Exception {
        bridge.getServerList();
        // The server page shows one button per server. Clicking Dusk picks it, and Unity receives
        // the Server's toString text with code 1002.
        click(launchNext(), "Dusk");
        assertEquals(List.of("onServerList", "Server{serverCode=1002, serverName=Dusk}"), last());
    }

    @Test
    public void rolesAreHandedOnWithCodesSevenAndEight() {
        bridge.createNewCharacter("r1", "Ann");
        // createNewCharacter takes no level, so it hands on code 7 with level "1".
        assertEquals(7, lastHanded()[0]);
        assertEquals("1", ((Map<?, ?>) lastHanded()[1]).get("level"));

        // selectCharacter turns the int 12 into the string "12" and uses code 8.
        bridge.selectCharacter("r1", "Ann", 12);
        assertEquals(8, lastHanded()[0]);
        Map<?, ?> role = (Map<?, ?>) lastHanded()[1];
        assertEquals("12", role.get("level"));
        assertEquals("Ann", role.get("roleName"));
    }

    @Test
    public void memberCenterLogoutReachesUnity() throws Exception {
        String userId = login();
        bridge.showMemberCenterPage();
        Activity page = launchNext();
        assertEquals(userId, page.getIntent().getStringExtra("userId"));

        // Logout tells the member listener, which reaches Unity as onLogout, and then the page
        // finishes.
        click(page, "Logout");
        assertEquals(List.of("onLogout"), last());
        assertTrue(page.isFinishing());
    }

    @Test
    public void payAndPurchaseAnswerUnpaid() throws Exception {
        bridge.pay(30);
        // pay sends the amount under the level extra, and the page answers unpaid: false with 0.
        assertEquals("30", launchNext().getIntent().getStringExtra("level"));
        assertEquals(List.of("onPayResult", false, 0), last());

        bridge.purchaseItem("gem");
        Activity page = launchNext();
        // purchaseItem puts the item id under proItemid and gets the same unpaid answer.
        assertTrue(page instanceof GdSingleGooglePlayActivity);
        assertEquals("gem", page.getIntent().getStringExtra("proItemid"));
        assertEquals(List.of("onPayResult", false, 0), last());
    }

    @Test
    public void checkPurchaseRestoresNothingWhileUnpaid() throws Exception {
        bridge.checkPurchase();
        Activity page = launchNext();
        assertTrue(page instanceof GdCheckPurchaseActivity);
        // With nothing bought, the check page finishes without telling any listener.
        assertTrue(page.isFinishing());
        assertTrue(events.isEmpty());
    }

    @Test
    public void customerServicePageGetsTheServerCode() throws Exception {
        // No login is needed here: the server code that checkSever cached is enough to reach the
        // customer-service page.
        bridge.checkSever("1002", true);
        launchNext();
        bridge.showCustomerServicePage();
        Activity page = launchNext();
        assertTrue(page instanceof GdCustomerServiceActivity);
        assertEquals("1002", page.getIntent().getStringExtra("serverCode"));
    }

    @Test
    public void logoutEndsTheSessionAndClearsTheCache() throws Exception {
        login();
        String session = (String) last().get(2);
        bridge.checkSever("1001", true);
        launchNext();

        bridge.logout();
        assertEquals(List.of("onLogout"), last());
        // After logout the cache is empty, so the member page gets an empty userId and no
        // serverCode.
        bridge.showMemberCenterPage();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals("", page.getStringExtra("userId"));
        assertNull(page.getStringExtra("serverCode"));

        login();
        // A new login starts a new session, so its session id differs from the first one.
        assertNotEquals(session, last().get(2));
    }

    @Test
    public void eventsAndLifecycleAreHandedOnByCode() {
        HashMap<String, Object> params = new HashMap<>();
        bridge.addCustomEvent("buy", params);
        assertEquals(6, lastHanded()[0]);
        // A custom event goes out as code 6, with its name under event and the caller's map under
        // mapEvent.
        assertEquals("buy", ((Map<?, ?>) lastHanded()[1]).get("event"));
        assertEquals(params, ((Map<?, ?>) lastHanded()[1]).get("mapEvent"));

        bridge.sendPayEvent(30, "TWD");
        assertEquals(9, lastHanded()[0]);
        // The int 30 is handed on as the text of a double, "30.0", under code 9.
        assertEquals("30.0", ((Map<?, ?>) lastHanded()[1]).get("purchaseAmount"));

        int before = GdAdServices.handed.size();
        GDSDK.onStart(game);
        GDSDK.onResume(game);
        GDSDK.onPause(game);
        GDSDK.onStop(game);
        GDSDK.onDestroy(game);
        // The five lifecycle calls hand on codes 1 to 5 in order: code 1 (onStart) sits at before
        // + 0, and code 5 (onDestroy) at before + 4.
        for (int code = 1; code <= 5; code++) {
            assertEquals(code, GdAdServices.handed.get(before + code - 1)[0]);
        }
    }

    @Test
    public void facebookShareResultCodes() throws Exception {
        bridge.shareToFacebook("t", "d", "", "https://game.example");
        launchNext();
        assertEquals(List.of("onFacebookShareSuccess"), last());

        // The link is empty here, so the share page answers a failure.
        bridge.shareToFacebook("t", "d", "", "");
        launchNext();
        assertEquals(List.of("onFacebookShareFail"), last());

        GDSDKCallback callback = new GDSDKCallback(bridge);
        callback.setListener((GDSDKListener) AndroidHost.listener(events::add, GDSDKListener.class));
        events.clear();
        // Only 1 counts as shared, so the callback turns both 0 and 7 into onFacebookShareFail.
        callback.onFacebookShare(0);
        callback.onFacebookShare(7);
        assertEquals(List.of(List.of("onFacebookShareFail"), List.of("onFacebookShareFail")), events);
    }

    @Test
    public void facebookFriendPagesAnswerTheCallersListener() throws Exception {
        Object listener = AndroidHost.listener(events::add, ValvivikFacebookGetInvitableFriListener.class,
                ValvivikFacebookInviteFriendsListener.class, FacebookGetAppRequestsFromBeanListener.class);
        GDFBFriend amy = new GDFBFriend("7", "Amy");
        // GdPlatform.friends is static, so the finally block removes Amy and no later test sees
        // her.
        GdPlatform.friends.add(amy);
        try {
            GDSDK.facebookGetFriList(game, GDGetFBFriendsMode.GET_FRIENDS, (ValvivikFacebookGetInvitableFriListener) listener);
            launchNext();
            assertEquals(List.of("onResult", List.of(amy)), last());
            GDSDK.gamederamerFacebookInvitableFriendList(game, (ValvivikFacebookGetInvitableFriListener) listener);
            launchNext();
            // The invitable list is separate from GET_FRIENDS and comes back empty here.
            assertEquals(List.of("onResult", List.of()), last());
        } finally {
            GdPlatform.friends.remove(amy);
        }

        GDFacebookInviteFrisContent invite = new GDFacebookInviteFrisContent();
        invite.setInvitedFriList(List.of(amy));
        GDSDK.gamederamerFacebookInviteWithFriends(game, invite, (ValvivikFacebookInviteFriendsListener) listener);
        launchNext();
        // The invite page answers with the names of the friends in invitedFriList.
        assertEquals(List.of("Amy"), ((GDFaceBookInviteFrisResult) last().get(1)).getInvitedFriends());

        GDSDK.faceBookGetAppRequests(game, (FacebookGetAppRequestsFromBeanListener) listener);
        launchNext();
        assertTrue(((GDFaceBookGetAppRequestsResult) last().get(1)).getRequests().isEmpty());
    }

    @Test
    public void facebookAppInviteAndPromotionCode() throws Exception {
        Object listener = AndroidHost.listener(events::add, FacebookAppInviteListener.class,
                FacebookGetPromotionDetailsCodeListener.class);
        bridge.sendFacebookAppInvitation("https://game.example/app", "", "", "");
        // When started through the bridge, the app-invite page finishes on its own.
        assertTrue(launchNext().isFinishing());
        GDFacebookAppInviteContent content = new GDFacebookAppInviteContent();
        content.setAppLinkUrl("https://game.example/app");
        GDSDK.faceBookAppInvite(game, content, (FacebookAppInviteListener) listener);
        launchNext();
        // When called through GDSDK, the page answers 1, with the invited app link as the message.
        assertEquals(List.of("onResult", 1, "https://game.example/app"), last());

        events.clear();
        GDSDK.facebookGetPromotionDetailsCode(game, (FacebookGetPromotionDetailsCodeListener) listener);
        // The game activity was not opened through a link, so there is no promo_code and the
        // listener is not called.
        assertTrue(events.isEmpty());
        Activity linked = Robolectric.buildActivity(Activity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://game.example/app?promo_code=GIFT7"))).setup().get();
        // An activity opened by a VIEW link that carries promo_code=GIFT7 gets GIFT7.
        GDSDK.facebookGetPromotionDetailsCode(linked, (FacebookGetPromotionDetailsCodeListener) listener);
        assertEquals(List.of("onResult", "GIFT7"), last());
    }

    @Test
    public void lineShareViewsTheEncodedMessage() {
        bridge.shareToLine("hello world");
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The message is URL-encoded into Line's text URL, so "hello world" becomes hello+world.
        assertEquals("https://line.me/R/msg/text/?hello+world", view.getDataString());
    }

    @Test
    public void sessionExpiryReachesUnity() {
        app.sendBroadcast(new Intent(GDSDK.SESSION_ID_ACTION));
        // The receiver runs on the main looper, which must be idled before the event shows.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(List.of("onSessionIdExpiration")), events);

        bridge.broadcastSessionIdExpiration();
        // Calling the bridge directly adds a second onSessionIdExpiration.
        assertEquals(2, events.size());
    }

    @Test
    public void valvivikObjectOpensTheNamedPageWithItsParams() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("tab", "news");
        GDSDK.valvivikObject(game, GdCustomerServiceActivity.class.getName(), params,
                (ValvivikObjectListener) AndroidHost.listener(events::add, ValvivikObjectListener.class));
        Activity page = launchNext();
        assertTrue(page instanceof GdCustomerServiceActivity);
        // Each params entry reaches the named page as a string extra, just as
        // GDPluginActivityHelper puts it there.
        assertEquals("news", page.getIntent().getStringExtra("tab"));
    }
}
