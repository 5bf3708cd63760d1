// Stand-in for the AdMob SDK's ad listener, which is not to be had here (see AdMobInterstitial).
package unnamed;

/** The callbacks of an AdMobInterstitial; each does nothing unless overridden. */
public abstract class AdMobListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
