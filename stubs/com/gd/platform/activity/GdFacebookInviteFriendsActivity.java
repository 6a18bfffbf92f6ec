package com.gd.platform.activity;

import com.gd.sdk.dto.GDFBFriend;
import com.gd.sdk.invite.GDFaceBookInviteFrisResult;
import com.gd.sdk.invite.GDFacebookInviteFrisContent;
import com.gd.sdk.util.GDControler;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in (not rebuilt) for the GD platform plugin's Facebook invite-friends page: invites
 * the friends in its content and answers with their names.
 */
public class GdFacebookInviteFriendsActivity extends GdPlatformActivity {
    @Override
    protected void open(GDControler controler) {
        List<String> invited = new ArrayList<>();
        for (GDFBFriend friend : content(GDFacebookInviteFrisContent.class).getInvitedFriList()) {
            invited.add(friend.getName());
        }
        controler.getValvivikFacebookInviteFriendsListener()
                .onFaceBookInviteFriendResult(new GDFaceBookInviteFrisResult(invited));
        finish();
    }
}
