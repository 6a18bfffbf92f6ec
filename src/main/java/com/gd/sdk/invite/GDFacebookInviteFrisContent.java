package com.gd.sdk.invite;

import com.gd.sdk.dto.GDFBFriend;

import java.util.List;

/**
 * The request the Facebook invite-friends page sends to the chosen friends. It travels to the
 * page as JSON.
 */
public class GDFacebookInviteFrisContent {
    private String title;
    private String message;
    private List<GDFBFriend> invitedFriList;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<GDFBFriend> getInvitedFriList() {
        return invitedFriList;
    }

    public void setInvitedFriList(List<GDFBFriend> invitedFriList) {
        this.invitedFriList = invitedFriList;
    }
}
