package com.gd.sdk.dto;

/**
 * A Facebook friend of the signed-in account.
 */
public class GDFBFriend {
    private final String id;
    private final String name;

    public GDFBFriend(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
