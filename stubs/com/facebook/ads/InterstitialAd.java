// Stand-in for the Facebook Audience Network SDK, which is not to be had here: no network, so
// every load ends in the error callback ("no fill") and no ad is ever shown.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A full-screen ad. loadAd answers onError with NO_FILL on the main thread, as a load that failed. */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(InterstitialAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    /** A destroyed ad reports nothing more to its listener. */
    public void destroy() {
        listener = null;
    }

    /** Never loaded, so there is nothing to show. */
    public boolean show() {
        return false;
    }
}
