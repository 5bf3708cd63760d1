/*
 * Runs a download screen for one video: a header with a back arrow, a "Downloading" title and a
 * percentage label, a preview icon and a progress bar. All of it sits inside a scroll view on a
 * black background. onCreate builds the views, picks the icon from the local style folder if the
 * file exists or from a remote URL if not, and then starts a VideoDownloadTask. That task receives
 * the progress bar and the percentage label and updates them. While the task's finished flag is
 * false, the back arrow and the back key open a confirmation dialog, and confirming it stops the
 * download and closes the screen. onDestroy stops any download still running.
 */
package priteria.addface.invideo.priteria.addface.invideo.priteria.addface.invideo.facechangervideo;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import priteria.addface.invideo.priteria.addface.invideo.priteria.addface.invideo.facechangervideo.splash_exit.MyApplication;

import unnamed.AppState;
import unnamed.BaseActivity;
import unnamed.FileUtils;
import unnamed.ImageLoader;
import unnamed.StoragePaths;
import unnamed.Utils;
import unnamed.VideoDownloadTask;

public class DownloadActivity extends BaseActivity {

    private Dialog cancelDialog;
    /**
     * Created at the end of onCreate; the back arrow, onBackPressed and onDestroy all read its
     * finished flag.
     */
    VideoDownloadTask downloadTask;
    /**
     * Static and swapped when needed so width is always the shorter side; a 1920x1080 landscape
     * reading becomes width 1080, height 1920.
     */
    public static int screenWidth, screenHeight;
    FrameLayout mainContent, pageLayout;
    LinearLayout contentLayout;
    TextView percentView;
    /**
     * Holds the "linkvideo" extra, the source passed to the download task.
     */
    public String videoLink;
    ScrollView scrollView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_met11);

        MyApplication.loadBanner(this, findViewById(R.id.adMobView));
        AppState.screenTrail = AppState.screenTrail + ">DownloadActi";

        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        if (screenWidth > screenHeight) {
            int tmp = screenWidth;
            screenWidth = screenHeight;
            screenHeight = tmp;
        }

        mainContent = findViewById(R.id.main_content);
        mainContent.setBackgroundColor(Color.parseColor("#000000"));
        // The scroll view takes the full corrected screen size inside main_content.
        FrameLayout.LayoutParams scrollParams = new FrameLayout.LayoutParams(screenWidth, screenHeight);

        scrollView = new ScrollView(this);
        scrollView.setLayoutParams(scrollParams);
        mainContent.addView(scrollView);

        contentLayout = new LinearLayout(this);
        // Height is WRAP_CONTENT so the column grows with its content and the scroll view can
        // scroll it.
        contentLayout.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, FrameLayout.LayoutParams.WRAP_CONTENT));

        scrollView.addView(contentLayout);
        contentLayout.setOrientation(LinearLayout.VERTICAL);

        FrameLayout.LayoutParams pageParams = new FrameLayout.LayoutParams(screenWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams topParams = new FrameLayout.LayoutParams(screenWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        topParams.gravity = Gravity.TOP;

        pageLayout = new FrameLayout(this);
        pageLayout.setLayoutParams(pageParams);
        contentLayout.addView(pageLayout);

        // Header band 10% of the screen height tall, e.g. (int)(1920 * 0.1) = 192 on a 1080x1920
        // screen.
        FrameLayout frameLayout = Utils.createFrameLayout(this, 0, screenWidth, (int) (screenHeight * 0.1d));
        frameLayout.setBackgroundColor(Color.parseColor("#000000"));
        pageLayout.addView(frameLayout);

        ImageView imageView = new ImageView(this);
        ImageLoader.with(this).load(R.drawable.i_back).into(imageView);

        // Back icon square at 4.5% of the height (86 px for 1920) with a left margin of width/30
        // (36 px for 1080).
        FrameLayout.LayoutParams backParams = new FrameLayout.LayoutParams((int) (screenHeight * 0.045d), (int) (screenHeight * 0.045d));
        backParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        backParams.leftMargin = screenWidth / 30;
        imageView.setLayoutParams(backParams);
        imageView.setColorFilter(Color.parseColor("#ffffff"));
        imageView.setPadding(10, 10, 10, 10);
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                // While a download runs, the arrow only asks for confirmation. Once it has
                // finished, tapping it does nothing.
                if (!downloadTask.finished)
                    showCancelDialog();
            }
        });
        frameLayout.addView(imageView);

        TextView textView = Utils.createTextView(this, 0);
        applyTextAppearance(textView, this, android.R.style.TextAppearance_Medium);
        textView.setText("Downloading");
        textView.setTextColor(getResources().getColor(R.color.white));
        frameLayout.addView(textView);

        percentView = new TextView(this);
        FrameLayout.LayoutParams percentParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The percentage label sits at the right of the header with a margin of 4% of the width,
        // 43 px for 1080.
        percentParams.rightMargin = (int) (screenWidth * 0.04d);
        percentParams.topMargin = 0;
        percentParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        percentView.setLayoutParams(percentParams);
        applyTextAppearance(percentView, this, android.R.style.TextAppearance_Small);

        percentView.setText("0%");
        percentView.setTextColor(getResources().getColor(R.color.white));
        frameLayout.addView(percentView);

        String iconName = getIntent().getStringExtra("linkicon");

        String videoName = getIntent().getStringExtra("linkvideo");
        // The local icon path is the folder for the current AppState.styleId joined with the
        // "linkicon" file name.
        String imageLink = StoragePaths.getFolder("style" + AppState.styleId) + "/" + iconName;
        // A local file loads through Uri.parse; otherwise the URL is built by
        // StoragePaths.getIconUrl from the video and icon names.
        if (FileUtils.exists(imageLink)) {
            ImageView iconView = new ImageView(this);
            // Icon height is half the screen width and its width wraps; the 12% top margin puts it
            // just under the 10% header and progress bar.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, (int) (screenWidth * 0.5d));
            lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            lp.topMargin = (int) (screenHeight * 0.12d);
            iconView.setLayoutParams(lp);
            pageLayout.addView(iconView);
            ImageLoader.with(this).load(Uri.parse(imageLink)).into(iconView);
        } else {
            imageLink = StoragePaths.getIconUrl(videoName, iconName);
            ImageView iconView = new ImageView(this);
            FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, (int) (screenWidth * 0.5d));
            iconParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            iconParams.topMargin = (int) (screenHeight * 0.12d);
            iconView.setLayoutParams(iconParams);
            pageLayout.addView(iconView);
            ImageLoader.with(this).load(imageLink).into(iconView);
        }

        videoLink = getIntent().getStringExtra("linkvideo");
        // videoName is reused here to hold the local target path derived from the video link,
        // which the task receives.
        videoName = StoragePaths.getVideoPath(videoLink);
        // Inflated with no parent, so its layout params are set by hand; the 10% top margin places
        // the bar directly under the header.
        ProgressBar progressBar = (ProgressBar) getLayoutInflater().inflate(R.layout.processbar_layout, null);
        FrameLayout.LayoutParams barParams = new FrameLayout.LayoutParams(screenWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        barParams.gravity = Gravity.TOP;
        barParams.topMargin = (int) (screenHeight * 0.1d);
        progressBar.setLayoutParams(barParams);
        pageLayout.addView(progressBar);

        progressBar.setMax(100);
        progressBar.setProgress(0);
        // The bar starts at 0 of 100 and the label at "0%"; the task gets both so it can update
        // them as the download runs.
        downloadTask = new VideoDownloadTask(this, progressBar, percentView, videoName, videoLink);
        downloadTask.execute();
    }

    public void onDestroy() {
        // Asks the task to stop only while it has not finished.
        if (!this.downloadTask.finished) {
            this.downloadTask.stopDownload();
        }
        super.onDestroy();
    }

    /**
     * super is never called, so back never closes the screen by itself. It opens the dialog while
     * a download runs and does nothing after it finishes.
     */
    public void onBackPressed() {
        if (!this.downloadTask.finished) {
            showCancelDialog();
        }
    }

    final void showCancelDialog() {
        // Each call builds a new full-screen translucent dialog from dailog_cancle and replaces
        // the field's earlier reference.
        cancelDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        cancelDialog.setContentView(R.layout.dailog_cancle);
        cancelDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        cancelDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Returns false only for the back key's up event, which the dialog then handles
                // itself. Every other key is consumed.
                return keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP;
            }
        });
        final TextView yesView = cancelDialog.findViewById(R.id.tv_yes);
        yesView.setOnTouchListener(new View.OnTouchListener() {
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    // Only the up action acts. Returning true keeps any click handling from
                    // following.
                    case MotionEvent.ACTION_DOWN:
                        yesView.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    case MotionEvent.ACTION_UP:
                        yesView.setBackgroundColor(Color.TRANSPARENT);
                        // Confirming dismisses the dialog, stops the download and finishes the
                        // activity; onDestroy then sees the task's state again.
                        cancelDialog.dismiss();
                        downloadTask.stopDownload();
                        finish();
                        break;
                }
                return true;
            }
        });
        final TextView noView = cancelDialog.findViewById(R.id.tv_no);
        noView.setOnTouchListener(new View.OnTouchListener() {
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        noView.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    case MotionEvent.ACTION_UP:
                        noView.setBackgroundColor(Color.TRANSPARENT);
                        // Declining only dismisses the dialog, and the download keeps going.
                        cancelDialog.dismiss();
                        break;
                }
                return true;
            }
        });
        runOnUiThread(new Runnable() {
            public final void run() {
                // Skips showing the dialog when the activity is already finishing, e.g. right
                // after a confirmed cancel.
                if (!isFinishing()) {
                    cancelDialog.show();
                }
            }
        });
    }

    private static void applyTextAppearance(TextView view, Context context, int style) {
        // Below API 23 (M) the Context-taking overload is used; from M on, the style-only overload
        // is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            view.setTextAppearance(context,  style);
        } else {
            view.setTextAppearance(style);
        }
    }

}
