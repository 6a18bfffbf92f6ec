package com.gd.sdk.invite;

/**
 * Which friends the Facebook friend-list page returns.
 */
public enum GDGetFBFriendsMode {
    GET_INVIALBE_FRIENDS,
    GET_FRIENDS
}
