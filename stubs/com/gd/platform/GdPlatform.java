package com.gd.platform;

import com.gd.sdk.dto.GDFBFriend;
import com.gd.sdk.dto.Server;
import com.gd.sdk.dto.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Plain stand-in for the GD platform plugin's services (sign-in, game servers, billing and the
 * Facebook account; not rebuilt). It keeps in memory what its stand-in pages read and answer.
 */
public final class GdPlatform {
    /**
     * The game's servers, code to name.
     */
    public static final Map<String, String> SERVERS = new LinkedHashMap<String, String>();
    /**
     * Billing charges this amount a purchase; 0 answers unpaid. Only a test's own call sets it.
     */
    public static int charge;
    /**
     * Billing: amounts charged for purchases that were not delivered yet.
     */
    public static final List<Integer> unfinishedPurchases = new ArrayList<Integer>();
    /**
     * The account's Facebook friends, those that can be invited, and those whose app requests it
     * received. None unless a test adds some.
     */
    public static final List<GDFBFriend> friends = new ArrayList<GDFBFriend>();
    public static final List<GDFBFriend> invitableFriends = new ArrayList<GDFBFriend>();
    public static final List<GDFBFriend> appRequests = new ArrayList<GDFBFriend>();

    private static final String ACCOUNT_ID = UUID.randomUUID().toString();
    private static User session;

    static {
        SERVERS.put("1001", "Dawn");
        SERVERS.put("1002", "Dusk");
    }

    /**
     * The open session, or a new one for the account.
     */
    public static User login() {
        if (session == null) {
            session = new User(ACCOUNT_ID, UUID.randomUUID().toString(), UUID.randomUUID().toString());
        }
        return session;
    }

    public static void logout() {
        session = null;
    }

    public static Server server(String code) {
        return new Server(code, SERVERS.get(code));
    }
}
