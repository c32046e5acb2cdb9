/*
 * Holds one sponsor entry, an image URL and a link; the empty constructor and setters let
 * FirebaseUI map each Users/Sponsor child onto it for home's logo list.
 */
package com.zensatec.spintoearn;

public class item_model {

    private String imageUrl;
    private String openLinkl;

    public item_model() {
    }

    public item_model(String imageUrl, String openLinkl) {
        this.imageUrl = imageUrl;
        this.openLinkl = openLinkl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getOpenLinkl() {
        return openLinkl;
    }

    public void setOpenLinkl(String openLinkl) {
        this.openLinkl = openLinkl;
    }
}
