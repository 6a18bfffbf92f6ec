package com.gd.platform.activity;

import com.gd.platform.GdPlatform;
import com.gd.sdk.invite.GDFaceBookGetAppRequestsResult;
import com.gd.sdk.util.GDControler;

import java.util.ArrayList;

/**
 * Plain stand-in (not rebuilt) for the GD platform plugin's Facebook app-requests page: the
 * friends whose app requests the account received.
 */
public class GdFacebookGetAppRequestsActivity extends GdPlatformActivity {
    @Override
    protected void open(GDControler controler) {
        controler.getFacebookGetAppRequestsFromBeanListener()
                .onResult(new GDFaceBookGetAppRequestsResult(new ArrayList<>(GdPlatform.appRequests)));
        finish();
    }
}
