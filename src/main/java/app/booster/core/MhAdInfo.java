package app.booster.core;

/**
 * The creative data of a MapleHaze reward video ad, as MhRewardAdRipper reads it out of the SDK's ad object.
 */
public class MhAdInfo {
    public String publisher;
    public String title;
    public String description;
    public String icon_url;
    public String img_url;
    public String deep_link;
    public String videoUrl;
    public String videoImageUrl;
    public String app_name;
    public String package_name;
    /** 0: the ad opens a page (ad_url), 1: the ad downloads an app (ad_url). */
    public int interact_type;
    public String ad_url;
}
