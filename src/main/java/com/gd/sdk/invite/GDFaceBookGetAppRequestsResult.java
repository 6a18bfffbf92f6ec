package com.gd.sdk.invite;

import com.gd.sdk.dto.GDFBFriend;

import java.util.List;

/**
 * The friends whose app requests (invitations) the signed-in account received.
 */
public class GDFaceBookGetAppRequestsResult {
    private final List<GDFBFriend> requests;

    public GDFaceBookGetAppRequestsResult(List<GDFBFriend> requests) {
        this.requests = requests;
    }

    public List<GDFBFriend> getRequests() {
        return requests;
    }
}
