package com.gd.sdk.listener;

/**
 * Answer of the Facebook share page: 1 shared, anything else not.
 */
public interface ValvivikFacebookShareListener {
    void onFacebookShare(int result);
}
