/*
 * Start screen of the face-changer flow. On creation it records the screen size, asks for storage
 * permission, copies the bundled theme assets on a background task, preloads an interstitial and
 * builds a reusable exit dialog. The start button checks the face folder for PNG files and either
 * opens LibraryFaceActivity or asks for a camera or gallery photo. onActivityResult sends that
 * photo through the crop screen and hands the cropped file path to CameraActivity, using the
 * cropRequested flag shared across these callbacks. Navigation goes through launchWithAd or
 * showFbInterstitial, which pick the AdMob or com.facebook.ads interstitial from the
 * Splash_Activity.adSettings flags.
 */
package priteria.addface.invideo.priteria.addface.invideo.priteria.addface.invideo.facechangervideo.splash_exit;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.theartofdev.edmodo.cropper.CropImageView;

import priteria.addface.invideo.priteria.addface.invideo.priteria.addface.invideo.facechangervideo.CameraActivity;
import priteria.addface.invideo.priteria.addface.invideo.priteria.addface.invideo.facechangervideo.LibraryFaceActivity;
import priteria.addface.invideo.priteria.addface.invideo.priteria.addface.invideo.facechangervideo.MyVideoActivity;
import priteria.addface.invideo.priteria.addface.invideo.priteria.addface.invideo.facechangervideo.R;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.AdMobInterstitial;
import unnamed.AdMobListener;
import unnamed.AdRequestParams;
import unnamed.AppSetup;
import unnamed.AppState;
import unnamed.AssetCopier;
import unnamed.CropLauncher;
import unnamed.FileUtils;
import unnamed.NetworkUtils;
import unnamed.StoragePaths;

public class SplashStart_Activity extends Activity implements View.OnClickListener {
    /**
     * Static so other screens can read them; onCreate sets screenShort to the shorter display side
     * and screenLong to the longer, whatever the current orientation.
     */
    public static int screenShort = 0;
    public static int screenLong = 0;
    ImageView btnStart;
    Dialog exitDialog;
    Uri photoUri;
    /**
     * Set true once the storage permission request returns with results, whether it was granted or
     * denied.
     */
    boolean permissionResponded;
    String photoPath;
    /**
     * Only ever set to true, never back to false, so once any PNG has been seen the start button
     * keeps opening the face library.
     */
    boolean hasPhotos = false;

    /**
     * Request code for the image-capture intent, matched in onActivityResult to start the crop.
     */
    final int requestCodeCamera = 128;
    final int requestCode290 = 290;
    final int requestCode292 = 292;
    final int requestCode291 = 291;
    /**
     * Request code for the storage permission, matched in onRequestPermissionsResult.
     */
    final int requestCodeStorage = 289;
    int retryCount = 3;
    /**
     * Set by the gallery choice and by a successful camera result; it decides whether the crop
     * locks its aspect ratio and whether the crop result is forwarded to CameraActivity. Nothing
     * here resets it.
     */
    boolean cropRequested = false;
    int savedShortSide = screenShort;
    private FirebaseAnalytics analytics;
    private InterstitialAd fbInterstitial;
    private ProgressDialog progressDialog;
    private AdMobInterstitial admobInterstitial;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FEATURE_NO_TITLE has to be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splashstart);
        analytics = FirebaseAnalytics.getInstance(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Ads Loading Please Wait....");
        admobInterstitial = new AdMobInterstitial(this);
        // The ad unit id and every other ad flag come from the static Splash_Activity.adSettings,
        // so that object must already be set before this activity is created.
        admobInterstitial.setAdUnitId(Splash_Activity.adSettings.getAdMobInter());
        admobInterstitial.setAdListener(new AdMobListener() {
            public final void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            // Preload the next interstitial once the current one is closed
            public final void onAdClosed() {
                loadAdmobInterstitial();
            }

            public final void onAdOpened() {
            }

            public final void onAdLoaded() {
            }
        });
        // Preloads the first AdMob interstitial so that showAdmobInterstitial has something to
        // show on the first navigation.
        loadAdmobInterstitial();
        btnStart = findViewById(R.id.btn_start);
        // Orientation is locked to portrait on every release except API 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        AppState.screenTrail += ">SplashStart_Activity";
        // Width and height follow the current rotation, so the swap below normalises them; for
        // example, a 1920x1080 landscape reading becomes screenShort 1080 and screenLong 1920.
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        screenShort = defaultDisplay.getWidth();
        screenLong = defaultDisplay.getHeight();
        if (screenShort > screenLong) {
            int i = screenShort;
            screenShort = screenLong;
            screenLong = i;
        }
        // From API 23 the theme copy waits for a runtime grant of storage permission and is
        // started from onRequestPermissionsResult; on older releases the permission is granted at
        // install, so it starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!permissionResponded) {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCodeStorage);
                } else {
                    new ThemeLoad().execute();
                }
            }
        } else {
            new ThemeLoad().execute();
        }
        AppSetup.setup(this);
        // Must run after btnStart is looked up, because it attaches the touch listener to that
        // view.
        setupPickButton();
        MyApplication.loadNativeAd(this, findViewById(R.id.fb_native_ad));
        // The exit dialog is built once here and only shown by onBackPressed, so its ad and click
        // handlers are set up a single time.
        this.exitDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.exitDialog.setContentView(R.layout.dailog_exit);
        this.exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Consume every key event except the release of the back key
        this.exitDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            // Returning false for the back-key release leaves that event to the dialog's default
            // handling, which closes it.
            public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                return keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP;
            }
        });
        FrameLayout exitAdFrame = exitDialog.findViewById(R.id.native_ad_container);
        this.exitDialog.findViewById(R.id.send_feedback).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Opens this app's own store listing, built from getPackageName(); without an app
                // to handle the view intent, only a toast is shown.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(SplashStart_Activity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
        this.exitDialog.findViewById(R.id.tv_yes).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // The dialog is dismissed before finish() so that its window is not left attached
                // to a finishing activity.
                exitDialog.dismiss();
                finish();
            }
        });
        this.exitDialog.findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                exitDialog.dismiss();
            }
        });
        MyApplication.loadExitNativeAd(this, exitAdFrame);
    }


    /**
     * Creates the face folder and a .nomedia marker in it, which keeps media scanners from
     * indexing the saved faces. It then sets hasPhotos if any file there has a PNG name and wires
     * the start button.
     */
    private void setupPickButton() {
        File file = new File(StoragePaths.getFaceDir());
        file.mkdir();
        FileUtils.ensureFile(new File(StoragePaths.getFaceDir() + File.separator + ".nomedia"));
        // listFiles() returns null if the folder is missing or cannot be listed; the null check
        // then leaves hasPhotos unchanged.
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File face : listFiles) {
                // contains() matches ".png" anywhere in the name, so a name like "a.png.tmp"
                // counts as well.
                if (face.getName().contains(".png")) {
                    hasPhotos = true;
                }
            }
        }
        btnStart.setOnTouchListener(new View.OnTouchListener() {
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                // Acts only on ACTION_UP. The listener returns true for every event, so a
                // click listener on btnStart would never fire.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // The folder is scanned again at touch time so that faces saved since onCreate
                    // are counted. Any exception in this block is dropped, and the touch is still
                    // consumed.
                    try {
                        File file = new File(StoragePaths.getFaceDir());
                        file.mkdir();
                        File[] listFiles = file.listFiles();
                        if (listFiles != null) {
                            for (File face : listFiles) {
                                if (face.getName().contains(".png")) {
                                    hasPhotos = true;
                                }
                            }
                        }
                        if (hasPhotos) {
                            Intent intent = new Intent(SplashStart_Activity.this, LibraryFaceActivity.class);
                            // With the Facebook flag at 1, the library opens only after that
                            // interstitial is dismissed or fails to load. Otherwise the library
                            // opens at once and the AdMob interstitial, if loaded, is shown over
                            // it.
                            if (Splash_Activity.adSettings.getIsfbEnable() == 1) {
                                showFbInterstitial(intent, 101);
                            } else {
                                // A RESULT_OK for request 101 makes onActivityResult show another
                                // ad and nothing else.
                                startActivityForResult(intent, 101);
                                showAdmobInterstitial();
                            }
                        } else {
                            DialogInterface.OnClickListener sourceListener = new DialogInterface.OnClickListener() {
                                public final void onClick(DialogInterface dialogInterface, int which) {
                                    switch (which) {
                                        // The negative button is labelled "Photo" here, and the
                                        // positive one "Camera".
                                        case DialogInterface.BUTTON_NEGATIVE:
                                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                            intent.setType("image/*");
                                            // Request 100 is handled in onActivityResult, which
                                            // starts the crop on the picked URI.
                                            startActivityForResult(intent, 100);
                                            // Marks the pick so that result 100 takes the
                                            // useFixedAspectRatio() crop path and result 203 forwards the
                                            // crop to CameraActivity.
                                            cropRequested = true;
                                            return;
                                        case DialogInterface.BUTTON_POSITIVE:
                                            try {
                                                FileUtils.ensureFile(new File(StoragePaths.getCameraDir()));
                                                StoragePaths.createDirs();
                                                // Each capture gets a new file in the camera folder,
                                                // named by FileUtils.newFileName() plus ".jpg".
                                                // photoPath is kept only so onActivityResult can
                                                // check that a capture was set up.
                                                photoPath = StoragePaths.getCameraDir() + File.separator + FileUtils.newFileName() + ".jpg";
                                                // This authority must match the FileProvider
                                                // declared for the app, or getUriForFile throws and
                                                // the catch only tells the user.
                                                photoUri = FileProvider.getUriForFile(SplashStart_Activity.this, SplashStart_Activity.this.getString(R.string.file_provider_authority), new File(photoPath));
                                                Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                                                // The camera writes into photoUri, and
                                                // onActivityResult crops that same URI.
                                                startActivityForResult(captureIntent, requestCodeCamera);
                                                return;
                                            } catch (Exception unused) {
                                                Toast.makeText(SplashStart_Activity.this, "Can't open the camera", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                        default:
                                            return;
                                    }
                                }
                            };
                            new AlertDialog.Builder(SplashStart_Activity.this).setTitle("Select photo from?").setPositiveButton("Camera", sourceListener).setNegativeButton("Photo", sourceListener).show();
                        }
                    } catch (Exception unused) {
                    }
                }
                return true;
            }
        });
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array means the request was cancelled; the method returns before
        // permissionResponded is set.
        if (grantResults.length <= 0) {
            return;
        }
        if (requestCode == requestCodeStorage) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Only a grant starts the theme copy. After a denial, the assets stay uncopied
                // until a later launch is granted permission.
                new ThemeLoad().execute();
            } else {
                Toast.makeText(this, "Storege Permission Denied", Toast.LENGTH_SHORT).show();
            }
            permissionResponded = true;
            return;
        }
        // Request codes other than the storage one go to the default handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The branches are separate ifs, checked in order, each keyed on its own request code; super
     * is called at the end except on the early return for a null photoPath.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == RESULT_OK && requestCode == 101) {
            // A result from the face library (request 101) only triggers an interstitial, because
            // launchWithAd(null) starts no activity.
            launchWithAd(null);
        }
        if (requestCode == requestCodeCamera && resultCode == RESULT_OK) {
            // Without a photoPath there is no capture to crop, and the method returns before
            // super.onActivityResult.
            if (photoPath == null) {
                return;
            }
            this.cropRequested = true;
            // The camera path always uses the fixed-aspect crop, and an interstitial is started
            // together with the crop screen.
            CropLauncher.activity(this.photoUri).setGuidelines(CropImageView.Guidelines.ON).useFixedAspectRatio().start(this);
            launchWithAd(null);
        }
        if (requestCode == CropLauncher.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The crop result is read before resultCode is checked; it is used only when the crop
            // returned RESULT_OK.
            CropImageView.CropResult cropResult = CropLauncher.getActivityResult(intent);
            if (resultCode == RESULT_OK) {
                String path = cropResult.uri.getPath();
                // The cropped file path is forwarded only when cropRequested was set by the
                // gallery or camera path.
                if (path != null && this.cropRequested) {
                    Intent photoIntent = new Intent(this, CameraActivity.class);
                    photoIntent.putExtra("key_photo", path);
                    startActivity(photoIntent);
                }
            }
        }
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // Without cropRequested, the crop starts without useFixedAspectRatio(). With it, a null intent
            // shows a toast instead of starting the crop.
            if (!this.cropRequested) {
                CropLauncher.activity(intent.getData()).setGuidelines(CropImageView.Guidelines.ON).start(this);
            } else if (intent != null) {
                CropLauncher.activity(intent.getData()).setGuidelines(CropImageView.Guidelines.ON).useFixedAspectRatio().start(this);
            } else {
                Toast.makeText(this, "Can't pick phot", Toast.LENGTH_LONG).show();
            }
            // Like the camera path, a gallery pick also starts an interstitial alongside the crop.
            launchWithAd(null);
        }
        if (requestCode == 8481 && resultCode == RESULT_OK) {
            Intent photoIntent = new Intent(this, CameraActivity.class);
            // Unlike the crop result, this passes the returned URI string, not a file path, as
            // key_photo.
            photoIntent.putExtra("key_photo", intent.getData().toString());
            startActivity(photoIntent);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    public void onClick(View view) {
        // Dispatches on the id of the clicked view; unknown ids do nothing.
        switch (view.getId()) {
            case R.id.btn_creation:
                // My creations opens with request code 0, with an ad shown around it by
                // launchWithAd.
                launchWithAd(new Intent(this, MyVideoActivity.class));
                return;
            case R.id.btn_moreapp:
                // The more-apps link comes from adSettings and is opened only when NetworkUtils
                // reports a connection.
                if (NetworkUtils.isOnline(this)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Splash_Activity.adSettings.getMoreapp()));
                    try {
                        startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException unused) {
                        Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                        return;
                    }
                } else {
                    Toast.makeText(this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.btn_policy:
                startActivity(new Intent(this, PolicyActivity.class));
                return;
            case R.id.btn_rate:
                Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                try {
                    startActivity(rateIntent);
                    return;
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.btn_share:
                // Writes the launcher icon to image.png in the external cache, replacing the last
                // copy, so the share sheet has an image to attach. PNG is lossless, so the quality
                // value of 100 has no effect. Any write failure is rethrown unchecked.
                Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                File file = new File(getExternalCacheDir() + "/image.png");
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    icon.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                // From API 23 the file is shared as a FileProvider content URI under the app's
                // authority; older releases share a plain file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    this.shareUri = FileProvider.getUriForFile(this, getString(R.string.file_provider_authority), file);
                } else {
                    this.shareUri = Uri.fromFile(file);
                }
                shareIntent.putExtra(Intent.EXTRA_STREAM, this.shareUri);
                startActivity(Intent.createChooser(shareIntent, "Share Image using"));
                return;
            default:
                return;
        }
    }

    /**
     * Holds the URI of the last shared icon; it is overwritten on each share.
     */
    private Uri shareUri;

    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * super is not called, so back never closes the screen by itself; only the dialog's yes button
     * finishes it.
     */
    public void onBackPressed() {
        exitDialog.show();
    }

    /**
     * Runs loadTheme() off the main thread. It is started from onCreate or after the storage
     * grant, with a new task for each execute.
     */
    public class ThemeLoad extends AsyncTask<Void, Void, Void> {
        protected void onPreExecute() {
            super.onPreExecute();
        }

        public Void doInBackground(Void... params) {
            loadTheme();
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }

        // Copies the bundled theme assets unless they are already on storage
        private Void loadTheme() {
            StoragePaths.createDirs();
            try {
                // The theme1 icon for the current style id acts as a marker: while it is missing,
                // the whole "theme" asset folder is copied to the theme directory. Exceptions are
                // dropped, so a failed copy leaves the marker absent and the copy runs again on a
                // later launch.
                if (!FileUtils.exists(StoragePaths.resolve("theme1/icon_theme.jpg", "style" + AppState.styleId))) {
                    AssetCopier.copyAssets(SplashStart_Activity.this, SplashStart_Activity.this.getAssets(), "theme", StoragePaths.getThemeDir());
                }
            } catch (Exception unused) {
            }
            return null;
        }
    }

    /**
     * With the AdMob flag at 1, the target opens at once with request code 0 and a loaded AdMob ad
     * is shown over it. Otherwise the Facebook path delays the target until its ad closes or
     * fails. A null intent shows only an ad.
     */
    private void launchWithAd(Intent intent) {
        if (Splash_Activity.adSettings.getIsAdmobEnable() == 1) {
            if (intent != null) {
                startActivityForResult(intent, 0);
            }
            showAdmobInterstitial();
            return;
        }
        showFbInterstitial(intent, 0);
    }

    final void loadAdmobInterstitial() {
        // Skips the request while an ad is already loaded, so onAdClosed and onCreate don't reload
        // a ready ad.
        if (admobInterstitial != null && !admobInterstitial.ad.isLoaded()) {
            admobInterstitial.loadAd(new AdRequestParams.Builder().build());
        }
    }

    final void showAdmobInterstitial() {
        // If no ad has loaded yet, nothing is shown, and the navigation started by the caller goes
        // on without an ad.
        if (admobInterstitial != null && admobInterstitial.ad.isLoaded()) {
            admobInterstitial.ad.show();
        }
    }

    /**
     * Shows a progress dialog, creates a new interstitial on each call and loads it, logging
     * FbInterLoading with the ad id. The ad shows in onAdLoaded, and the intent starts only in
     * onInterstitialDismissed or onError with the caller's request code.
     */
    final void showFbInterstitial(final Intent intent, final int requestCode) {
        progressDialog.show();
        fbInterstitial = new InterstitialAd(this, Splash_Activity.adSettings.getFbInter());
        fbInterstitial.setAdListener(new InterstitialAdListener() {
            public void onInterstitialDisplayed(Ad ad) {
                Log.e("hello", "Interstitial ad displayed.");
            }

            public void onInterstitialDismissed(Ad ad) {
                // Each callback checks isShowing() first, because an earlier callback may already
                // have dismissed the progress dialog.
                if (SplashStart_Activity.this.progressDialog.isShowing()) {
                    SplashStart_Activity.this.progressDialog.dismiss();
                }
                if (intent != null) {
                    startActivityForResult(intent, requestCode);
                }
            }

            public void onError(Ad ad, AdError adError) {
                Log.e("hello", "Interstitial ad failed to load: " + adError.getErrorMessage());
                if (SplashStart_Activity.this.progressDialog.isShowing()) {
                    SplashStart_Activity.this.progressDialog.dismiss();
                }
                if (intent != null) {
                    // The target starts even when loading fails, so a missing ad does not block
                    // navigation; the failure is logged to analytics as FbInterError.
                    startActivityForResult(intent, requestCode);
                }
                Bundle bundle = new Bundle();
                bundle.putString("adid", "" + Splash_Activity.adSettings.getFbInter());
                SplashStart_Activity.this.analytics.logEvent("FbInterError", bundle);
            }

            public void onAdLoaded(Ad ad) {
                Log.d("hello", "Interstitial ad is loaded and ready to be displayed!");
                if (SplashStart_Activity.this.progressDialog.isShowing()) {
                    SplashStart_Activity.this.progressDialog.dismiss();
                }
                // The field points to the interstitial created by the latest call, which is the
                // one this listener belongs to unless showFbInterstitial was called again before
                // this load finished.
                SplashStart_Activity.this.fbInterstitial.show();
                Bundle bundle = new Bundle();
                bundle.putString("adid", "" + Splash_Activity.adSettings.getFbInter());
                SplashStart_Activity.this.analytics.logEvent("FbInterLoaded", bundle);
            }

            public void onAdClicked(Ad ad) {
                Log.d("hello", "Interstitial ad clicked!");
            }

            public void onLoggingImpression(Ad ad) {
                Log.d("hello", "Interstitial ad impression logged!");
            }
        });
        fbInterstitial.loadAd();
        Bundle bundle = new Bundle();
        bundle.putString("adid", "" + Splash_Activity.adSettings.getFbInter());
        analytics.logEvent("FbInterLoading", bundle);
    }
}
