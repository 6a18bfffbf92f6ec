package com.gd.platform.activity;

import com.gd.platform.GdPlatform;
import com.gd.sdk.invite.GDGetFBFriendsMode;
import com.gd.sdk.util.GDControler;

import java.util.ArrayList;

/**
 * Plain stand-in (not rebuilt) for the GD platform plugin's Facebook friend-list page: the
 * account's friends, or those it can invite when no GET_FRIENDS mode is given.
 */
public class GdFacebookGetInvitableFriActivity extends GdPlatformActivity {
    @Override
    protected void open(GDControler controler) {
        String mode = extra(GDGetFBFriendsMode.class.getSimpleName());
        boolean all = GDGetFBFriendsMode.GET_FRIENDS.name().equals(mode);
        controler.getValvivikFacebookGetInvitableFriListener().onResult(
                new ArrayList<>(all ? GdPlatform.friends : GdPlatform.invitableFriends));
        finish();
    }
}
