package com.gd.sdk.listener;

import com.gd.sdk.dto.GDFBFriend;

import java.util.List;

/**
 * Answer of the Facebook friend-list page.
 */
public interface ValvivikFacebookGetInvitableFriListener {
    void onResult(List<GDFBFriend> list);
}
