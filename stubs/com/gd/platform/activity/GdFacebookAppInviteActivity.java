package com.gd.platform.activity;

import android.text.TextUtils;

import com.gd.sdk.invite.GDFacebookAppInviteContent;
import com.gd.sdk.util.GDControler;

/**
 * Plain stand-in (not rebuilt) for the GD platform plugin's Facebook app-invite page: 1 with the
 * app link it sent, -1 when no link was handed in.
 */
public class GdFacebookAppInviteActivity extends GdPlatformActivity {
    @Override
    protected void open(GDControler controler) {
        String appLink = content(GDFacebookAppInviteContent.class).getAppLinkUrl();
        if (TextUtils.isEmpty(appLink)) {
            controler.getFacebookAppInviteListener().onResult(-1, "no app link");
        } else {
            controler.getFacebookAppInviteListener().onResult(1, appLink);
        }
        finish();
    }
}
