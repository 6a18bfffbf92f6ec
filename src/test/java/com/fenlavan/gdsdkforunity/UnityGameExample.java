package com.fenlavan.gdsdkforunity;

import static com.fenlavan.gdsdkforunity.AndroidHost.click;
import static com.fenlavan.gdsdkforunity.AndroidHost.launchNext;

import android.app.Activity;

import com.fenlavan.gdsdkforunity.listener.GDSDKListener;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does Unity's part under Robolectric, calling the bridge's methods in a game's order and
 * printing every event Unity hears. Run it with: mvn -B test -Dtest=UnityGameExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample {

    @Test
    public void play() throws Exception {
        // Set before any bridge call, so the bridge has a live Activity to work from.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        GDSDKForUnity bridge = GDSDKForUnity.getInstance();
        bridge.setListener((GDSDKListener) AndroidHost.listener(
                call -> System.out.println("Unity hears " + call), GDSDKListener.class));

        bridge.init();
        launchNext();
        bridge.login();
        launchNext();
        bridge.checkSever("1001", true);
        launchNext();
        bridge.getServerList();
        // The server page adds one button per server and answers only on a click; Dawn is server
        // 1001.
        click(launchNext(), "Dawn");
        bridge.createNewCharacter("role-1", "Hero");
        bridge.selectCharacter("role-1", "Hero", 12);
        // GdPlatform.charge stays 0 here, so the pay page answers unpaid.
        bridge.pay(12);
        launchNext();
        bridge.purchaseItem("gem_pack");
        launchNext();
        // No unfinished purchases were added, so this page restores none.
        bridge.checkPurchase();
        launchNext();
        // A link URL is given, so the share page answers 1.
        bridge.shareToFacebook("Join me", "A new world", "", "https://game.example");
        launchNext();
        bridge.showCustomerServicePage();
        launchNext();
        bridge.broadcastSessionIdExpiration();
        bridge.logout();
    }
}
