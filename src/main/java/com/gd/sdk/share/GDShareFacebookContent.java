/*
 * Holds the title, description, image URL and link URL of a Facebook share post, each set one by
 * one. The image and link can be read back, while title and description leave only inside the
 * object's JSON.
 */
package com.gd.sdk.share;

/**
 * What the Facebook share page posts. It travels to the page as JSON.
 */
public class GDShareFacebookContent {
    private String title;
    private String description;
    private String imageURL;
    private String linkUrl;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
