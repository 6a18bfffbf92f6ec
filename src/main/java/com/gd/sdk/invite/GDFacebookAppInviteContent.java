/*
 * Carries the link, preview image and promotion message and code of a Facebook app invitation.
 * Callers fill it field by field through setters, and only the link can be read back, so the other
 * values leave only through the object's JSON.
 */
package com.gd.sdk.invite;

/**
 * The app invitation the Facebook app-invite page sends. It travels to the page as JSON.
 */
public class GDFacebookAppInviteContent {
    /**
     * If the object is turned into JSON by GDUtil.toExtraJson, Gson takes these field names as
     * keys, so renaming one changes what the page receives.
     */
    private String appLinkUrl;
    private String previewImageUrl;
    private String promotionDetailsMsg;
    private String promotionDetailsCode;

    public String getAppLinkUrl() {
        return appLinkUrl;
    }

    public void setAppLinkUrl(String appLinkUrl) {
        this.appLinkUrl = appLinkUrl;
    }

    public void setPreviewImageUrl(String previewImageUrl) {
        this.previewImageUrl = previewImageUrl;
    }

    public void setPromotionDetailsMsg(String promotionDetailsMsg) {
        this.promotionDetailsMsg = promotionDetailsMsg;
    }

    public void setPromotionDetailsCode(String promotionDetailsCode) {
        this.promotionDetailsCode = promotionDetailsCode;
    }
}
