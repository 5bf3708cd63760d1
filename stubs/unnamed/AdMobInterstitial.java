// Stand-in for the AdMob SDK's interstitial, which is not to be had here: no network, so every
// load ends in onAdFailedToLoad ("no fill"), ad.isLoaded() stays false and nothing is shown.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdMobInterstitial {
    /** AdMob's error code for a request that got no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    /** The loaded ad, which never loads. */
    public final Interstitial ad = new Interstitial();
    private AdMobListener listener;

    public AdMobInterstitial(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdMobListener listener) {
        this.listener = listener;
    }

    /** Answers onAdFailedToLoad on the main thread, as a request that got no ad. */
    public void loadAd(AdRequestParams request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public static class Interstitial {
        public boolean isLoaded() {
            return false;
        }

        public void show() {
        }
    }
}
