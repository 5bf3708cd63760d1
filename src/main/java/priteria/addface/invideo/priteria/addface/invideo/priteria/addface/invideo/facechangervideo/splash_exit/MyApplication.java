package priteria.addface.invideo.priteria.addface.invideo.priteria.addface.invideo.facechangervideo.splash_exit;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import com.facebook.ads.AdView;

/**
 * The Application. Its static methods put an ad view into a screen's ad frame and load it, with
 * the ad unit id from Splash_Activity.adSettings.
 */
public class MyApplication extends Application {

    public static void loadBanner(Activity activity, FrameLayout frame) {
        loadAd(activity, frame, Splash_Activity.adSettings.getFbBanner());
    }

    public static void loadNativeAd(Activity activity, FrameLayout frame) {
        loadAd(activity, frame, Splash_Activity.adSettings.getFbNative());
    }

    public static void loadExitNativeAd(Activity activity, FrameLayout frame) {
        loadAd(activity, frame, Splash_Activity.adSettings.getFbNative());
    }

    private static void loadAd(Activity activity, FrameLayout frame, String adUnitId) {
        AdView adView = new AdView(activity, adUnitId);
        frame.removeAllViews();
        frame.addView(adView);
        adView.loadAd();
    }
}
