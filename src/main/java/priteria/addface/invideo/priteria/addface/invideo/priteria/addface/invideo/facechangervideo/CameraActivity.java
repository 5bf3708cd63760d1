/*
 * Shows a chosen photo in a square preview under a background image and a grid that can be
 * toggled, then turns the photo layer into a masked face PNG. onCreate builds the layers from the
 * "key_photo" path and starts loading an AdMob interstitial. onClick handles three actions:
 * picking a gallery image (request 100), which goes through cropping into a new CameraActivity,
 * saving through SaveFaceTask, and toggling the grid. The saved path goes back to the caller or on
 * to ListDesignFaceActivity. Both forward paths run through openWithAd under request code 1010,
 * and an OK result for that code closes this screen with OK too.
 */
package priteria.addface.invideo.priteria.addface.invideo.priteria.addface.invideo.facechangervideo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.theartofdev.edmodo.cropper.CropImageView;

import priteria.addface.invideo.priteria.addface.invideo.priteria.addface.invideo.facechangervideo.splash_exit.MyApplication;
import priteria.addface.invideo.priteria.addface.invideo.priteria.addface.invideo.facechangervideo.splash_exit.Splash_Activity;

import java.io.File;

import unnamed.AdMobInterstitial;
import unnamed.AdMobListener;
import unnamed.AdRequestParams;
import unnamed.AppHelper;
import unnamed.AppState;
import unnamed.BaseActivity;
import unnamed.CropLauncher;
import unnamed.FileUtils;
import unnamed.FacePhotoView;
import unnamed.ImageLoader;
import unnamed.LoadingDialog;
import unnamed.StoragePaths;
import unnamed.Utils;

public class CameraActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Public and static, so each onCreate overwrites them with the current display size; the
     * preview is sized as a screenWidth by screenWidth square.
     */
    public static int screenWidth, screenHeight;

    ImageView doneButton, galleryButton, gridButton, gridImage;
    FrameLayout overlayLayout, photoLayout, rootLayout, frameLayout;

    FirebaseAnalytics analytics;
    /**
     * Only showFacebookInter creates this ad; it is destroyed before each replacement and in
     * onDestroy.
     */
    InterstitialAd interstitialAd;
    /**
     * Shown only while a Facebook interstitial is loading, and dismissed on load, error or
     * dismissal.
     */
    ProgressDialog progressDialog;
    FacePhotoView facePhoto;
    /**
     * AdMob wrapper; its listener reloads after each close so a later openWithAd finds an ad
     * ready.
     */
    private AdMobInterstitial adHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_menu);

        analytics = FirebaseAnalytics.getInstance(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Ads Loading Please Wait....");

        adHelper = new AdMobInterstitial(this);
        adHelper.setAdUnitId(Splash_Activity.adSettings.getAdMobInter());
        adHelper.setAdListener(new AdMobListener() {
            @Override
            public final void onAdClosed() {
                // Each closed ad is replaced by a fresh load request, which requestAdMobInter
                // skips if an ad is already loaded.
                requestAdMobInter();
            }

            @Override
            public final void onAdLoaded() {

            }

            @Override
            public final void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public final void onAdOpened() {

            }
        });
        // Starts the first AdMob load as the screen opens, so showAdMobInter can succeed on the
        // first save or crop.
        requestAdMobInter();

        MyApplication.loadBanner(this, findViewById(R.id.adMobView));

        doneButton = findViewById(R.id.done);
        galleryButton = findViewById(R.id.gallery);
        gridButton = findViewById(R.id.grid);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Appends this screen's marker to the shared navigation trail string kept in AppState.
        AppState.screenTrail += ">CameraAc";

        FrameLayout.LayoutParams layoutParams;
        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

        this.rootLayout = findViewById(R.id.layout_root);
        // The outer frame is sized from screenWidth and 9% of screenHeight; on a 1080x1920 display
        // that fraction is (int)(1920 * 0.09) = 172.
        frameLayout = Utils.createFrameLayout(this, (int) (screenHeight * 0.09d), screenWidth, screenWidth);
        frameLayout.setBackgroundColor(Color.parseColor("#212121"));
        this.rootLayout.addView(frameLayout);

        photoLayout = Utils.createFrameLayout(this, 0, screenWidth, screenWidth);
        this.overlayLayout = Utils.createFrameLayout(this, 0, screenWidth, screenWidth);


        // Children of a FrameLayout draw in the order they are added, so the overlay layer sits on
        // top of the photo layer.
        this.frameLayout.addView(this.photoLayout);
        this.frameLayout.addView(this.overlayLayout);

        String photoPath = getIntent().getStringExtra("key_photo");

        // If the extra is missing or the file fails to decode, no FacePhotoView is added and
        // photoLayout stays empty.
        Bitmap bitmap = null;
        if (photoPath != null)
            bitmap = Utils.decodeFile(new File(photoPath), screenWidth);

        if (bitmap != null) {
            // The decoded bitmap is scaled to a screenWidth square, the same size as both layers.
            this.facePhoto = new FacePhotoView(this, Utils.scaleBitmap(bitmap, screenWidth, screenWidth));
            this.photoLayout.addView(this.facePhoto);
        }

        ImageView imageView = new ImageView(this);
        layoutParams = new FrameLayout.LayoutParams(screenWidth, screenWidth);
        layoutParams.gravity = Gravity.CENTER;
        imageView.setLayoutParams(layoutParams);

        ImageLoader.with(this).load(R.drawable.i_img_bg).into(imageView);
        overlayLayout.addView(imageView);

        gridImage = new ImageView(this);
        layoutParams = new FrameLayout.LayoutParams(screenWidth, screenWidth);
        layoutParams.gravity = Gravity.CENTER;
        gridImage.setLayoutParams(layoutParams);

        // gridImage is added after the background image, so the grid draws above it. A new
        // ImageView starts VISIBLE, so the first grid click hides it.
        ImageLoader.with(this).load(R.drawable.i_show_grid).into(gridImage);
        overlayLayout.addView(gridImage);

    }

    public void onBackPressed() {
        // RESULT_OK, so a caller waiting on this screen treats back as success.
        setResult(RESULT_OK);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gallery:
                Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
                pickIntent.setType("image/*");
                // Request code 100 is matched in onActivityResult, which sends the picked image to
                // cropping.
                startActivityForResult(pickIntent, 100);
                break;
            case R.id.done:
                // Starts a new SaveFaceTask on each click; the capture runs in its onPreExecute on
                // the UI thread.
                new SaveFaceTask().execute();
                break;
            case R.id.grid:
                // Switches gridImage between INVISIBLE and VISIBLE. The check compares against
                // INVISIBLE, so any other state counts as visible and gets hidden.
                if (gridImage.getVisibility() == View.INVISIBLE) {
                    ImageLoader.with(this).load(R.drawable.i_hide).into(gridButton);
                    gridImage.setVisibility(View.VISIBLE);
                } else {
                    ImageLoader.with(this).load(R.drawable.i_hide).into(gridButton);
                    gridImage.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    public final class SaveFaceTask extends AsyncTask<Void, Void, Void> {
        /**
         * Set in doInBackground and read in onPostExecute to build the saved file's full path.
         */
        String fileName;
        /**
         * Filled in onPreExecute with the captured photo layer, then read by doInBackground.
         */
        Bitmap bitmap;

        @Override
        protected Void doInBackground(Void... args) {
            // The photo and the mask asset are both scaled to 640x640 first, so the mask lines up
            // pixel for pixel with the face before applyMask combines them.
            Bitmap face = AppHelper.applyMask(Utils.scaleBitmap(bitmap, 640, 640),
                    Utils.scaleBitmap(Utils.loadAssetBitmap(CameraActivity.this, "mask/mask_face.png"), 640, 640));

            fileName = FileUtils.newFileName() + "face.png";

            AppHelper.saveBitmap(face, StoragePaths.getFaceDir(), fileName);
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDialog.show(CameraActivity.this);

            // The live views are measured and drawn here, on the UI thread; the worker only masks
            // and saves the captured bitmap.
            // Only photoLayout is captured, so the background image and grid in overlayLayout
            // never end up in the saved face.
            View view = photoLayout;
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

            // The bitmap is sized from the view's last layout, not from the measure call above, so
            // photoLayout must already be laid out with a size above zero.
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            // The background, or a white fill when there is none, goes down first and the view's
            // content draws over it, so transparent areas come out white in the capture.
            Drawable drawable = view.getBackground();
            if (drawable != null) {
                drawable.draw(canvas);
            } else {
                canvas.drawColor(Color.WHITE);
            }
            view.draw(canvas);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            LoadingDialog.hide();

            // With "request_result" set, the new face path goes back under "link_new_face" and
            // this screen closes. Otherwise the path is kept in AppState.facePath and passed on as
            // "link_face".
            if (getIntent().getBooleanExtra("request_result", false)) {
                Intent intent = getIntent();
                intent.putExtra("link_new_face", StoragePaths.getFaceDir() + "/" + fileName);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                AppState.facePath = StoragePaths.getFaceDir() + "/" + fileName;
                Intent designIntent = new Intent(CameraActivity.this, ListDesignFaceActivity.class);
                designIntent.putExtra("link_face", AppState.facePath);
                openWithAd(designIntent);
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The three checks are independent ifs and not else-ifs. Code 100 sends the picked image's
        // URI to the cropper with guidelines on and a fixed aspect ratio.
        if (requestCode == 100 && resultCode == RESULT_OK && intent != null) {
            CropLauncher.activity(intent.getData()).setGuidelines(CropImageView.Guidelines.ON).useFixedAspectRatio().start(this);
        }

        // An OK result from a screen opened by openWithAd closes this one with OK as well, so the
        // whole chain of screens closes back to the first caller.
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }

        // Crop results: a cropped path opens a new CameraActivity on it through the same ad
        // flow.
        if (requestCode == CropLauncher.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The crop result is read before resultCode is checked, and its URI is used only on
            // RESULT_OK with a non-null path.
            CropImageView.CropResult cropResult = CropLauncher.getActivityResult(intent);
            if (resultCode == RESULT_OK) {
                String path = cropResult.uri.getPath();
                if (path != null) {
                    Intent nextIntent = new Intent(this, CameraActivity.class);
                    nextIntent.putExtra("key_photo", path);
                    openWithAd(nextIntent);
                }
            }
        }

    }

    public void onResume() {
        super.onResume();
    }

    public void onPause() {
        super.onPause();
    }

    public void onDestroy() {
        // Releases the Facebook interstitial, if one was ever created, before the activity goes.
        if (interstitialAd != null)
            interstitialAd.destroy();
        super.onDestroy();
    }

    public final void openWithAd(Intent intent) {
        // On the AdMob path the target activity starts at once and the interstitial is shown only
        // if it has already loaded. On the Facebook path the start waits until that ad is
        // dismissed or fails.
        if (Splash_Activity.adSettings.getIsAdmobEnable() == 1) {
            startActivityForResult(intent, 1010);
            showAdMobInter();
        } else {
            showFacebookInter(intent);
        }
    }

    final void requestAdMobInter() {
        // The load is requested only when no ad is loaded, so an ad that is ready is not replaced.
        if (adHelper != null)
            if (!adHelper.ad.isLoaded())
                adHelper.loadAd(new AdRequestParams.Builder().build());
    }

    private void showAdMobInter() {
        // Does nothing when no ad is loaded; by then openWithAd has already started the target
        // activity.
        if (adHelper != null)
            if (adHelper.ad.isLoaded())
                adHelper.ad.show();
    }

    /**
     * A new InterstitialAd is built on every call, the previous one destroyed, and the progress
     * dialog stays up until that ad loads or fails.
     */
    private void showFacebookInter(final Intent intent) {

        progressDialog.show();
        if (interstitialAd != null)
            interstitialAd.destroy();
        interstitialAd = new InterstitialAd(this, Splash_Activity.adSettings.getFbInter());
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public final void onInterstitialDisplayed(Ad ad) {
                Log.e("hello", "Interstitial ad displayed.");
            }

            @Override
            public final void onInterstitialDismissed(Ad ad) {

                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                if (intent != null)
                    CameraActivity.this.startActivityForResult(intent, 1010);
            }

            @Override
            public final void onError(Ad ad, AdError adError) {
                Log.e("hello", "Interstitial ad failed to load: " + adError.getErrorMessage());

                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                if (intent != null)
                    CameraActivity.this.startActivityForResult(intent, 1010);

                Bundle params = new Bundle();
                params.putString("adid", "" + Splash_Activity.adSettings.getFbInter());
                analytics.logEvent("FbInterError", params);
            }

            @Override
            public final void onAdLoaded(Ad ad) {
                Log.d("hello", "Interstitial ad is loaded and ready to be displayed!");

                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                interstitialAd.show();

                Bundle params = new Bundle();
                params.putString("adid", "" + Splash_Activity.adSettings.getFbInter());
                analytics.logEvent("FbInterLoaded", params);
            }

            @Override
            public final void onAdClicked(Ad ad) {
                Log.d("hello", "Interstitial ad clicked!");
            }

            @Override
            public final void onLoggingImpression(Ad ad) {
                Log.d("hello", "Interstitial ad impression logged!");
            }
        });

        // Starts the load and logs a "FbInterLoading" event with the Facebook ad id; one of the
        // listener callbacks above then ends the wait.
        interstitialAd.loadAd();

        Bundle params = new Bundle();
        params.putString("adid", "" + Splash_Activity.adSettings.getFbInter());
        analytics.logEvent("FbInterLoading", params);

    }

}
