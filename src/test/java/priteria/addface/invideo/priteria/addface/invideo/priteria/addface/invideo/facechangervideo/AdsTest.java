/*
 * Clicks the home screen's creation button under two ad settings and checks when the next screen
 * opens. With the settings loaded at start, the click opens MyVideoActivity at once and shows no
 * progress dialog. With the settings swapped for a Facebook-interstitial copy, the click first
 * shows a progress dialog and starts nothing; only after the main looper runs its queued ad
 * callbacks does the dialog close and the screen open. Splash_Activity.adSettings is static and
 * shared with the code under test, so the second test replaces it after startApp has loaded it.
 */
package priteria.addface.invideo.priteria.addface.invideo.priteria.addface.invideo.facechangervideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import priteria.addface.invideo.priteria.addface.invideo.priteria.addface.invideo.facechangervideo.splash_exit.SplashStart_Activity;
import priteria.addface.invideo.priteria.addface.invideo.priteria.addface.invideo.facechangervideo.splash_exit.Splash_Activity;
import unnamed.AdSettings;

/** A navigation through an interstitial, under each of the two ad settings. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void withAdMobTheNextScreenOpensAtOnce() {
        SplashStart_Activity home = AppTestSupport.startApp();
        home.findViewById(R.id.btn_creation).performClick();
        // getLatestDialog gives null when no dialog was shown, and instanceof on null is false, so
        // this holds both with no dialog and with a dialog of another kind.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        AppTestSupport.follow(home, MyVideoActivity.class);
    }

    @Test
    public void withFacebookTheNextScreenWaitsForTheAdWhoseErrorLetsItOpen() {
        SplashStart_Activity home = AppTestSupport.startApp();
        AdSettings fromResources = Splash_Activity.adSettings;
        // Only the first two values change, to 0 and 1. The replacement comes after startApp, so
        // the launcher's own loading cannot overwrite it.
        Splash_Activity.adSettings = new AdSettings(0, 1, fromResources.getAdMobInter(), fromResources.getFbInter(),
                fromResources.getFbBanner(), fromResources.getFbNative(), fromResources.getMoreapp());
        // Clears earlier logs so the event list below holds only what the click produced.
        ShadowLog.clear();

        home.findViewById(R.id.btn_creation).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        assertTrue(progress.isShowing());
        assertNull(AppTestSupport.nextStarted(home));

        // Runs what the main looper has queued, here including the interstitial's error callback,
        // which closes the dialog and starts the screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isShowing());
        AppTestSupport.follow(home, MyVideoActivity.class);
        // Keeps the first word of each message logged under the analytics tag; for example, a
        // message "FbInterError ..." becomes "FbInterError".
        List<String> events = ShadowLog.getLogsForTag(FirebaseAnalytics.TAG).stream()
                .map(log -> log.msg.split(" ")[0]).collect(Collectors.toList());
        assertEquals(List.of("FbInterLoading", "FbInterError"), events);
    }
}
