/*
 * Shows a three-column grid of stored face images, with an "add" cell first, and leads the user
 * from a chosen face or a new photo to the next screens, showing an interstitial ad on the way.
 * onCreate sets up the AdMob interstitial, builds the grid and fills the face list through
 * loadFaces. Tapping the first cell offers camera or gallery; both results come back through
 * onActivityResult, pass through the crop screen and then go to CameraActivity. Tapping a stored
 * face puts its path in AppState.facePath and opens ListDesignFaceActivity. Both routes go through
 * openWithAd, and a RESULT_OK from the next screen under request code 1010 closes this screen too.
 */
package priteria.addface.invideo.priteria.addface.invideo.priteria.addface.invideo.facechangervideo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.theartofdev.edmodo.cropper.CropImageView;

import priteria.addface.invideo.priteria.addface.invideo.priteria.addface.invideo.facechangervideo.splash_exit.MyApplication;
import priteria.addface.invideo.priteria.addface.invideo.priteria.addface.invideo.facechangervideo.splash_exit.Splash_Activity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdMobInterstitial;
import unnamed.AdMobListener;
import unnamed.AdRequestParams;
import unnamed.AppState;
import unnamed.BaseActivity;
import unnamed.FaceAdapter;
import unnamed.FaceItem;
import unnamed.CropLauncher;
import unnamed.FileUtils;
import unnamed.MessageTask;
import unnamed.StoragePaths;
import unnamed.Utils;

public class LibraryFaceActivity extends BaseActivity {
    /**
     * Set in onCreate to the shorter and the longer display side, so screenWidth is the portrait
     * width whatever the current orientation.
     */
    public static int screenWidth;
    public static int screenHeight;

    private AdMobInterstitial adManager;
    /**
     * Request codes used here: 128 for the camera, 100 for the gallery, 1010 for screens opened
     * through openWithAd, plus CropLauncher's own code; onActivityResult tells results apart by
     * these values.
     */
    private final int requestCodeCamera = 128;
    /**
     * Set together with photoPath by takePhoto; the camera writes into this content URI, and the
     * camera result crops from it.
     */
    private Uri photoUri;
    private String photoPath;
    /**
     * Starts false and is only set to true in this class, by openGallery and by a successful
     * camera result, so once set it stays true for this instance; a crop result is forwarded only
     * while it is true.
     */
    boolean pickedPhoto = false;
    FrameLayout mainContent;
    FaceAdapter adapter;
    GridView gridView;
    /**
     * Index 0 always holds the "faceadd" placeholder, so grid position n maps to faces.get(n), and
     * every other entry's name is a file name inside the face folder.
     */
    ArrayList<FaceItem> faces = new ArrayList<>();
    TextView title;
    ImageView backButton;

    FirebaseAnalytics firebaseAnalytics;
    InterstitialAd fbInterstitialAd;
    ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_met1);

        MyApplication.loadBanner(this, findViewById(R.id.adMobView));

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Ads Loading Please Wait....");
        adManager = new AdMobInterstitial(this);
        // The ad unit id comes from Splash_Activity.adSettings, which has to be populated before
        // this screen opens.
        adManager.setAdUnitId(Splash_Activity.adSettings.getAdMobInter());
        adManager.setAdListener(new AdMobListener() {

            @Override
            public void onAdClosed() {
                // Starting a new load after each close means the next openWithAd can find an ad
                // ready.
                LibraryFaceActivity.this.requestAd();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public final void onAdOpened() {
            }

            @Override
            public final void onAdLoaded() {
            }
        });
        // Loading starts here so an ad may already be loaded by the time the user picks a face.
        requestAd();

        title = findViewById(R.id.title);
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        title.setText("Select Face");

        // Portrait is locked on every Android version except API 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // If the display reports landscape, the values are swapped; for example, 2340 x 1080
        // becomes screenWidth 1080 and screenHeight 2340.
        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        if (screenWidth > screenHeight) {
            int tmp = screenWidth;
            screenWidth = screenHeight;
            screenHeight = tmp;
        }
        mainContent = findViewById(R.id.main_content);
        AppState.screenTrail += ">ListFace";
        gridView = new GridView(this);
        gridView.setNumColumns(3);
        mainContent.addView(gridView);
        // Each cell is a square one third of the portrait width; with a width of 1080, cells are
        // 360 x 360.
        adapter = new FaceAdapter(this, faces, screenWidth / 3, screenWidth / 3);
        gridView.setAdapter(adapter);
        // This must run after the adapter exists, because loadFaces calls
        // adapter.notifyDataSetChanged for each face it adds.
        loadFaces();
        mainContent.setBackgroundColor(Color.parseColor("#000000"));

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                if (position != 0) {
                    // The path is written to AppState.facePath before the existence check, so it
                    // also changes when the file is missing.
                    AppState.facePath = StoragePaths.getFaceDir() + "/" + faces.get(position).name;
                    // A face listed at load time may since have been removed from disk; in that
                    // case a toast is shown and a MessageTask runs instead of opening the next
                    // screen.
                    if (!FileUtils.exists(AppState.facePath)) {
                        Toast.makeText(LibraryFaceActivity.this,
                                "Can't pick this face", Toast.LENGTH_SHORT).show();

                        new MessageTask("can't pic this face").execute();
                    } else {
                        Intent intent = new Intent(LibraryFaceActivity.this, ListDesignFaceActivity.class);
                        openWithAd(intent);
                    }
                } else {
                    // first cell: ask where the new face comes from
                    DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    // A failed camera start leaves the user on the grid with a
                                    // message.
                                    try {
                                        takePhoto();
                                    } catch (Exception e) {
                                        Toast.makeText(LibraryFaceActivity.this,
                                                "Can't open the camera", Toast.LENGTH_SHORT).show();
                                    }
                                    break;

                                case DialogInterface.BUTTON_NEGATIVE:
                                    LibraryFaceActivity.this.openGallery();
                                    break;
                            }
                        }
                    };
                    // The positive button starts the camera and the negative button opens the
                    // gallery; the shared listener dispatches on which.
                    new AlertDialog.Builder(LibraryFaceActivity.this)
                            .setTitle("Select photo from?")
                            .setPositiveButton("Camera", onClickListener)
                            .setNegativeButton("Photo", onClickListener).show();
                }
            }
        });
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // Returning false leaves the long press unconsumed, so the add cell never offers a
                // delete dialog.
                if (position == 0) {
                    return false;
                }
                new AlertDialog.Builder(LibraryFaceActivity.this).setTitle("Delete this face?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                try {
                                    // The file is deleted and then the entry at the same index is
                                    // removed, which keeps faces and the grid positions aligned.
                                    if (position > 0) {
                                        FileUtils.delete(new File(StoragePaths.getFaceDir() + "/" + faces.get(position).name));
                                        faces.remove(position);
                                        adapter.notifyDataSetChanged();
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();

                return true;
            }
        });
    }

    @Override
    public void onDestroy() {
        // An ad object exists only if the Facebook path ran, so it is released only then.
        if (fbInterstitialAd != null) {
            fbInterstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Makes sure the face folder exists (mkdir creates one level only), adds the placeholder, then
     * keeps each file whose name contains ".png" or ".jpg" and that decodes; files that don't
     * decode are deleted from disk. The decoded bitmap serves only as that check and is not
     * stored, and the order of the list follows the order listFiles returns.
     */
    private void loadFaces() {// load ds khuon mat
        File dir = new File(StoragePaths.getFaceDir());
        dir.mkdir();
        File[] files = dir.listFiles();
        int sz = screenWidth;

        // The width is capped at 1080 before it sets the size of the test decode.
        if (sz > 1080) sz = 1080;
        // first cell is the "add face" item
        faces.add(new FaceItem("faceadd"));
        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                String nameFace = files[i].getName();
                if (nameFace.contains(".png") || nameFace.contains(".jpg")) {
                    // The test decode uses 20% of the capped width; a 1440-pixel screen is capped
                    // to 1080, which gives 216.
                    Bitmap bt = Utils.decodeFile(files[i], (int) (sz * 0.2));
                    if (bt != null) {
                        faces.add(new FaceItem(files[i].getName()));
                        adapter.notifyDataSetChanged();
                    } else {
                        FileUtils.delete(files[i]);
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK tells the calling screen that this one was left normally.
        setResult(Activity.RESULT_OK);
        finish();
        super.onBackPressed();
    }

    /**
     * Get photo from camera
     */
    public final void takePhoto() {
        // Wipes the whole photo folder before each capture, so only the newest camera file exists;
        // createDirs recreates it.
        FileUtils.delete(new File(StoragePaths.getCameraDir()));
        // After the folder delete just above, this recreates it so the new file has a place to go.
        StoragePaths.createDirs();
        photoPath = StoragePaths.getCameraDir() + "/" + FileUtils.newFileName() + ".jpg";

        // The camera app is handed a content URI from the FileProvider under the app's authority,
        // not a file path; if the path is outside the provider's configured roots, this throws,
        // and the caller's catch shows the toast.
        photoUri = FileProvider.getUriForFile(LibraryFaceActivity.this, getString(R.string.file_provider_authority), new File(photoPath));

        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Every activity that can handle image capture gets read and write access to the URI, so
        // whichever camera app the user picks can write to it.
        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(captureIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resInfo : resInfoList) {
            String packageName = resInfo.activityInfo.packageName;
            grantUriPermission(packageName, photoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // With EXTRA_OUTPUT set, the camera writes the full image to photoPath, so the result is
        // later read from photoUri and not from the returned intent.
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(captureIntent, requestCodeCamera);
    }

    /**
     * Get photo from gallery
     */
    protected void openGallery() {
        // Any content picker that offers images can answer; its result comes back under request
        // code 100.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 100);
        // The flag is set before the result arrives, so on the same instance the request-100
        // handler takes its fixed-aspect branch.
        pickedPhoto = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        if (requestCode == requestCodeCamera
                && resultCode == Activity.RESULT_OK) {
            // With no path from takePhoto there is no file to crop, so the result is dropped.
            if (photoPath == null) {
                return;
            }

            pickedPhoto = true;
            // Cropping runs with guidelines and a fixed aspect ratio, and its result returns under
            // CropLauncher.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            CropLauncher.activity(photoUri)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .useFixedAspectRatio()
                    .start(this);
        }
        // result of the crop screen
        if (requestCode == CropLauncher.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The crop result is read before the result code is checked; it is used only when the
            // code is RESULT_OK.
            CropImageView.CropResult cropResult = CropLauncher.getActivityResult(result);
            if (resultCode == Activity.RESULT_OK) {

                // The local path of the cropped image goes to CameraActivity as the "key_photo"
                // extra.
                String croppedPath = cropResult.uri.getPath();
                if (croppedPath != null && pickedPhoto) {
                    Intent intent = new Intent(LibraryFaceActivity.this, CameraActivity.class);
                    intent.putExtra("key_photo", croppedPath);
                    openWithAd(intent);
                }
            }
        }

        // 1010 is the code openWithAd uses, so an OK from the next screen passes RESULT_OK back
        // and closes this one as well.
        if (requestCode == 1010 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }

        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // Without the flag, the gallery image is cropped with no fixed aspect ratio; with it,
            // the ratio is fixed, as in the camera route.
            if (!pickedPhoto) {
                CropLauncher.activity(result.getData())
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .start(this);
            } else {
                // A null result intent has no image URI, so only a toast is shown.
                if (result != null) {
                    CropLauncher.activity(result.getData())
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .useFixedAspectRatio()
                            .start(this);
                } else {
                    Toast.makeText(LibraryFaceActivity.this,
                            "Can't pick this photo", Toast.LENGTH_SHORT).show();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, result);
    }

    /**
     * When getIsAdmobEnable() returns 1, the next screen starts at once and the AdMob interstitial
     * is shown over it if it has loaded; for any other value, the Facebook path waits until the ad
     * is dismissed or fails before starting the screen.
     */
    public final void openWithAd(Intent intent) {
        if (Splash_Activity.adSettings.getIsAdmobEnable() == 1) {
            startActivityForResult(intent, 1010);
            showAdmobInterstitial();
        } else {
            showFbInterstitial(intent);
        }
    }

    final void requestAd() {
        // A new load starts only when no ad is loaded, so repeated calls don't replace an ad that
        // is ready.
        if (adManager != null && !adManager.ad.isLoaded()) {
            adManager.loadAd(new AdRequestParams.Builder().build());
        }
    }

    private void showAdmobInterstitial() {
        // If no ad has loaded yet, nothing is shown, and the next screen is already running.
        if (adManager != null && adManager.ad.isLoaded()) {
            adManager.ad.show();
        }
    }

    /**
     * Creates a new ad object per call, destroying the previous one. The progress dialog stays up
     * until load, error or dismissal. On load the ad is shown, and the next screen starts only when
     * it is dismissed; on error it starts at once. Each stage logs an analytics event with the ad
     * unit id.
     */
    private void showFbInterstitial(final Intent intent) {
        // The dialog covers the wait while the ad loads, which happens asynchronously.
        progressDialog.show();
        if (fbInterstitialAd != null) {
            fbInterstitialAd.destroy();
        }
        // The previous ad is destroyed first, so only the newest object stays in the field that
        // onDestroy releases.
        fbInterstitialAd = new InterstitialAd(this, Splash_Activity.adSettings.getFbInter());
        fbInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e("hello", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (intent != null) {
                    startActivityForResult(intent, 1010);
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e("hello", "Interstitial ad failed to load: " + adError.getErrorMessage());
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (intent != null) {
                    startActivityForResult(intent, 1010);
                }

                Bundle bundle = new Bundle();
                // Concatenating with "" turns the id into a string, and a null id becomes "null".
                bundle.putString("adid", "" + Splash_Activity.adSettings.getFbInter());
                firebaseAnalytics.logEvent("FbInterError", bundle);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d("hello", "Interstitial ad is loaded and ready to be displayed!");
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // This shows the ad held in the field, which is the one loaded here unless a newer
                // call has replaced it.
                fbInterstitialAd.show();

                Bundle bundle = new Bundle();
                bundle.putString("adid", "" + Splash_Activity.adSettings.getFbInter());
                firebaseAnalytics.logEvent("FbInterLoaded", bundle);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d("hello", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d("hello", "Interstitial ad impression logged!");
            }
        });
        // Loading is asynchronous; every outcome arrives through the listener set above.
        fbInterstitialAd.loadAd();

        Bundle bundle = new Bundle();
        bundle.putString("adid", "" + Splash_Activity.adSettings.getFbInter());
        firebaseAnalytics.logEvent("FbInterLoading", bundle);
    }
}
