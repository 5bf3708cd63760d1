/*
 * Robolectric tests drive the home screen, SplashStart_Activity, through its buttons and back key,
 * and check what each one starts or shows. Every test opens it with AppTestSupport.startApp, or
 * with startAppAsIs when the storage permission prompt itself is under test. Each then clicks a
 * view by id and inspects the next started intent, the latest toast or dialog, or the theme files
 * on storage.
 */
package priteria.addface.invideo.priteria.addface.invideo.priteria.addface.invideo.facechangervideo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import priteria.addface.invideo.priteria.addface.invideo.priteria.addface.invideo.facechangervideo.splash_exit.PolicyActivity;
import priteria.addface.invideo.priteria.addface.invideo.priteria.addface.invideo.facechangervideo.splash_exit.SplashStart_Activity;
import unnamed.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Prefix of the store page address; rate, share and the exit dialog's feedback button all
     * expect it followed by home.getPackageName().
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    /**
     * Icon file whose presence shows that a theme was copied; theme 2 passes theme2/icon_theme.jpg
     * with style1 to StoragePaths.resolve.
     */
    private static File themeIcon(int theme) {
        return new File(StoragePaths.resolve("theme" + theme + "/icon_theme.jpg", "style1"));
    }

    @Test
    public void grantedStorageCopiesTheThemesAtStart() {
        AppTestSupport.startApp();
        // Copying is waited for rather than asserted at once.
        AppTestSupport.waitFor(() -> themeIcon(1).exists() && themeIcon(2).exists());
    }

    @Test
    public void storageAskedAtStartCopiesTheThemesWhenGrantedAndToastsWhenDenied() {
        SplashStart_Activity home = AppTestSupport.startAppAsIs();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(289, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);

        // -1 is PackageManager.PERMISSION_DENIED. The denial is answered first because once a
        // grant has copied the themes, the assertFalse on theme 1 below could no longer hold.
        home.onRequestPermissionsResult(289, request.requestedPermissions, new int[]{-1});
        assertEquals("Storege Permission Denied", ShadowToast.getTextOfLatestToast());
        assertFalse(themeIcon(1).exists());

        // 0 is PERMISSION_GRANTED, sent with the same code and permissions; only now are the theme
        // icons expected.
        home.onRequestPermissionsResult(289, request.requestedPermissions, new int[]{0});
        AppTestSupport.waitFor(() -> themeIcon(1).exists() && themeIcon(2).exists());
    }

    @Test
    public void myCreationOpensTheVideoList() {
        SplashStart_Activity home = AppTestSupport.startApp();
        home.findViewById(R.id.btn_creation).performClick();
        AppTestSupport.follow(home, MyVideoActivity.class);
    }

    @Test
    public void moreAppsOpensTheSettingsAddressOnlyWhenOnline() {
        SplashStart_Activity home = AppTestSupport.startApp();
        home.findViewById(R.id.btn_moreapp).performClick();
        Intent intent = AppTestSupport.nextStarted(home);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // This address comes from the moreapp string resource, not from STORE.
        assertEquals(Uri.parse(home.getString(R.string.moreapp)), intent.getData());

        // Clearing the active network makes the app see no connection, so the second click must
        // start nothing and only toast.
        ConnectivityManager manager = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        home.findViewById(R.id.btn_moreapp).performClick();
        assertNull(AppTestSupport.nextStarted(home));
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void policyShowsThePolicyText() {
        SplashStart_Activity home = AppTestSupport.startApp();
        home.findViewById(R.id.btn_policy).performClick();
        PolicyActivity policy = AppTestSupport.follow(home, PolicyActivity.class);
        assertEquals(home.getString(R.string.policy_text), ((TextView) policy.findViewById(R.id.policy_text)).getText().toString());
    }

    @Test
    public void rateOpensTheStorePage() {
        SplashStart_Activity home = AppTestSupport.startApp();
        home.findViewById(R.id.btn_rate).performClick();
        assertEquals(Uri.parse(STORE + home.getPackageName()), AppTestSupport.nextStarted(home).getData());
    }

    @Test
    public void shareSendsTheLauncherIconThroughTheFileProvider() throws Exception {
        SplashStart_Activity home = AppTestSupport.startApp();
        home.findViewById(R.id.btn_share).performClick();
        Intent chooser = AppTestSupport.nextStarted(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT; its text is the store
        // link and its stream a content URI under the app's file provider authority.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(STORE + home.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(home.getString(R.string.file_provider_authority), stream.getAuthority());

        // Compares the image.png the share left in the external cache with the bytes read back
        // through the content URI, so the provider must serve that same file.
        byte[] written = Files.readAllBytes(new File(home.getExternalCacheDir(), "image.png").toPath());
        try (InputStream in = home.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(written, in.readAllBytes());
        }
    }

    @Test
    public void backShowsTheExitDialogWhoseButtonsWork() {
        SplashStart_Activity home = AppTestSupport.startApp();
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertFalse(home.isFinishing());

        exit.findViewById(R.id.send_feedback).performClick();
        assertEquals(Uri.parse(STORE + home.getPackageName()), AppTestSupport.nextStarted(home).getData());

        // tv_no must dismiss the dialog and leave home running, even after send_feedback was
        // clicked.
        exit.findViewById(R.id.tv_no).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());

        // exit still refers to the dialog from the first back press, so tv_yes is clicked on that
        // instance; it must dismiss it and finish home.
        home.onBackPressed();
        exit.findViewById(R.id.tv_yes).performClick();
        assertFalse(exit.isShowing());
        assertTrue(home.isFinishing());
    }
}
