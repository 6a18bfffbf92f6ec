package com.gd.sdk.invite;

import java.util.List;

/**
 * The names of the friends the invite-friends page invited.
 */
public class GDFaceBookInviteFrisResult {
    private final List<String> invitedFriends;

    public GDFaceBookInviteFrisResult(List<String> invitedFriends) {
        this.invitedFriends = invitedFriends;
    }

    public List<String> getInvitedFriends() {
        return invitedFriends;
    }
}
