package com.gd.platform.activity;

import android.text.TextUtils;

import com.gd.sdk.share.GDShareFacebookContent;
import com.gd.sdk.util.GDControler;

/**
 * Plain stand-in (not rebuilt) for the GD platform plugin's Facebook share page: 1 when shared, -1
 * when there is nothing to share.
 */
public class GdFacebookShareActivity extends GdPlatformActivity {
    @Override
    protected void open(GDControler controler) {
        GDShareFacebookContent content = content(GDShareFacebookContent.class);
        boolean nothing = TextUtils.isEmpty(content.getLinkUrl()) && TextUtils.isEmpty(content.getImageURL());
        controler.getValvivikFacebookShareListener().onFacebookShare(nothing ? -1 : 1);
        finish();
    }
}
