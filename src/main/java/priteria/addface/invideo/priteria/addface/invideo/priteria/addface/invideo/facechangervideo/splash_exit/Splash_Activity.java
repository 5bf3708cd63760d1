/*
 * Acts as the launcher: builds the shared ad settings from integer and string resources, starts
 * SplashStart_Activity, then closes itself. The ad helpers in MyApplication read these settings,
 * so this screen has to run before any of them.
 */
package priteria.addface.invideo.priteria.addface.invideo.priteria.addface.invideo.facechangervideo.splash_exit;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import priteria.addface.invideo.priteria.addface.invideo.priteria.addface.invideo.facechangervideo.R;

import unnamed.AdSettings;

/**
 * The launcher: loads the ad settings from res/values, opens the home screen and closes.
 */
public class Splash_Activity extends Activity {
    /**
     * Null until onCreate here runs; MyApplication's ad loaders dereference it.
     */
    public static AdSettings adSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Resources res = getResources();
        adSettings = new AdSettings(res.getInteger(R.integer.is_admob_enable), res.getInteger(R.integer.is_fb_enable),
                res.getString(R.string.admob_inter), res.getString(R.string.fb_inter), res.getString(R.string.fb_banner),
                res.getString(R.string.fb_native), res.getString(R.string.moreapp));
        startActivity(new Intent(this, SplashStart_Activity.class));
        // Finishing takes the splash screen off the back stack, so Back from the next screen does
        // not return here.
        finish();
    }
}
