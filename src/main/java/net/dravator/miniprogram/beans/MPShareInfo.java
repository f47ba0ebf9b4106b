/*
 * A plain holder for what a page shares, filled through setters and read through getters. Nothing
 * here checks values, so every string may stay null and type stays 0 until it is set. The fields
 * are independent: setting type neither fills nor clears the mini-program intro and icon, which a
 * reader should expect only when type is 1.
 */
package net.dravator.miniprogram.beans;

/**
 * Share content of a mini-program page; type 1 is a mini program, which also carries its intro
 * and icon.
 */
public class MPShareInfo {
    /**
     * Defaults to 0, a value that nothing in this class interprets.
     */
    private int type;
    private String shareTitle;
    private String shareSummary;
    private String shareUrl;
    private String sharePic;
    private String miniIntroduction;
    private String miniIcon;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareSummary() {
        return shareSummary;
    }

    public void setShareSummary(String shareSummary) {
        this.shareSummary = shareSummary;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public String getMiniIntroduction() {
        return miniIntroduction;
    }

    public void setMiniIntroduction(String miniIntroduction) {
        this.miniIntroduction = miniIntroduction;
    }

    public String getMiniIcon() {
        return miniIcon;
    }

    public void setMiniIcon(String miniIcon) {
        this.miniIcon = miniIcon;
    }
}
