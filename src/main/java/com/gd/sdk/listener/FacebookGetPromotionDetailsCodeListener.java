package com.gd.sdk.listener;

/**
 * Gets the promotion code of the app link the app was opened through.
 */
public interface FacebookGetPromotionDetailsCodeListener {
    void onResult(String promotionCode);
}
