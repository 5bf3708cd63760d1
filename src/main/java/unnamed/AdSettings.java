package unnamed;

/**
 * The ad settings: which interstitial network a navigation goes through (1 on, 0 off), the ad
 * unit ids, and the address that "More apps" opens. Splash_Activity fills them from res/values.
 */
public class AdSettings {
    private final int isAdmobEnable;
    private final int isfbEnable;
    private final String adMobInter;
    private final String fbInter;
    private final String fbBanner;
    private final String fbNative;
    private final String moreapp;

    public AdSettings(int isAdmobEnable, int isfbEnable, String adMobInter, String fbInter,
                      String fbBanner, String fbNative, String moreapp) {
        this.isAdmobEnable = isAdmobEnable;
        this.isfbEnable = isfbEnable;
        this.adMobInter = adMobInter;
        this.fbInter = fbInter;
        this.fbBanner = fbBanner;
        this.fbNative = fbNative;
        this.moreapp = moreapp;
    }

    public int getIsAdmobEnable() {
        return isAdmobEnable;
    }

    public int getIsfbEnable() {
        return isfbEnable;
    }

    public String getAdMobInter() {
        return adMobInter;
    }

    public String getFbInter() {
        return fbInter;
    }

    public String getFbBanner() {
        return fbBanner;
    }

    public String getFbNative() {
        return fbNative;
    }

    public String getMoreapp() {
        return moreapp;
    }
}
