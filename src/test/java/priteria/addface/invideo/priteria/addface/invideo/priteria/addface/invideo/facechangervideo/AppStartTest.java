/*
 * Starts the app from its launcher, checks that the ad settings came from resources, and prints
 * the home screen's view tree. describe walks the decor view depth first and writes one indented
 * line per view that has an app resource id. The test then looks for the creation button's line in
 * that text.
 */
package priteria.addface.invideo.priteria.addface.invideo.priteria.addface.invideo.facechangervideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import priteria.addface.invideo.priteria.addface.invideo.priteria.addface.invideo.facechangervideo.splash_exit.SplashStart_Activity;
import priteria.addface.invideo.priteria.addface.invideo.priteria.addface.invideo.facechangervideo.splash_exit.Splash_Activity;

/**
 * The app's start, and the README's start command: launches the manifest's launcher, follows it
 * to the screen it opens and prints what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherLoadsTheAdSettingsAndOpensTheHomeScreen() {
        SplashStart_Activity home = AppTestSupport.startApp();
        // The loaded settings start with AdMob enabled, the case in which the creation click opens
        // its screen at once.
        assertEquals(1, Splash_Activity.adSettings.getIsAdmobEnable());
        assertEquals(home.getString(R.string.moreapp), Splash_Activity.adSettings.getMoreapp());

        StringBuilder shown = new StringBuilder("Screen: " + home.getClass().getSimpleName() + "\n");
        describe(home, home.getWindow().getDecorView(), 0, shown);
        System.out.println(shown);
        assertTrue(shown.toString().contains("btn_creation \"My creation\""));
    }

    private static void describe(Activity activity, View view, int depth, StringBuilder out) {
        // Skips views with no id and views with ids at or below 0x7f000000, which include the
        // framework's own ids, so getResourceEntryName is only asked for ids in the app's range.
        if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
            // Indents two spaces per level below the decor view. A TextView, including any
            // subclass such as a button, adds its text in quotes; any other view adds its content
            // description in brackets if one is set. The class's simple name follows in
            // parentheses, giving a line like btn_creation "My creation" (its class).
            out.append("  ".repeat(depth)).append(activity.getResources().getResourceEntryName(view.getId()))
                    .append(view instanceof TextView ? " \"" + ((TextView) view).getText() + "\""
                            : view.getContentDescription() != null ? " [" + view.getContentDescription() + "]" : "")
                    .append(" (").append(view.getClass().getSimpleName()).append(")\n");
        }
        // Recurses into children whether or not the parent itself was printed, so containers
        // without an id still expose their children.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(activity, ((ViewGroup) view).getChildAt(i), depth + 1, out);
            }
        }
    }
}
