package com.facebook.applinks;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

/**
 * Small replacement for the Facebook SDK's app-link data (the real fetch asks Facebook's
 * servers): the app link is the one the current Activity was opened through, and its promotion
 * code is the link's promo_code parameter. With no link, or no code in it, the handler gets null.
 */
public class AppLinkData {
    private final String promotionCode;

    private AppLinkData(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public static void fetchDeferredAppLinkData(Context context, CompletionHandler completionHandler) {
        Uri link = context instanceof Activity ? ((Activity) context).getIntent().getData() : null;
        String code = link == null ? null : link.getQueryParameter("promo_code");
        completionHandler.onDeferredAppLinkDataFetched(code == null ? null : new AppLinkData(code));
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }
}
