/*
 * Lists the .mp4 and .gif files in the saved-video folder in a grid and opens SaveActivity for a
 * tapped .mp4. onCreate sets fullscreen and the portrait lock, then binds VideoAdapter to
 * videoFiles. onResume clears that list and starts VideoScanTask, which scans the folder on a
 * background thread and passes each match to the UI thread through publishProgress, where it is
 * inserted at the front. When the scan ends, onPostExecute refreshes the grid and shows a toast if
 * nothing was found.
 */
package priteria.addface.invideo.priteria.addface.invideo.priteria.addface.invideo.facechangervideo;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import priteria.addface.invideo.priteria.addface.invideo.priteria.addface.invideo.facechangervideo.splash_exit.MyApplication;

import java.io.File;
import java.util.ArrayList;

import unnamed.AppState;
import unnamed.BaseActivity;
import unnamed.StoragePaths;
import unnamed.VideoAdapter;

public class MyVideoActivity extends BaseActivity {
    private ImageView backButton;

    /**
     * Like the face screen, these hold the shorter and the longer display side, whatever the
     * current orientation.
     */
    public static int screenWidth;
    public static int screenHeight;

    /**
     * Changed only on the UI thread, in onResume and in the task's progress and post-execute
     * callbacks, and shared with the adapter, which shows whatever it contains.
     */
    public ArrayList<File> videoFiles = new ArrayList<>();
    public VideoAdapter adapter;
    GridView gridView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or it throws.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.myvideo_layout);

        MyApplication.loadBanner(this, findViewById(R.id.adMobView));

        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // Portrait is locked on every Android version except API 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        AppState.screenTrail += ">MyVideoActi";

        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        screenWidth = defaultDisplay.getWidth();
        screenHeight = defaultDisplay.getHeight();
        if (screenWidth > screenHeight) {
            int i = screenWidth;
            screenWidth = screenHeight;
            screenHeight = i;
        }
        this.videoFiles.clear();

        this.gridView = findViewById(R.id.gridView);
        adapter = new VideoAdapter(this, this.videoFiles);
        this.gridView.setAdapter(adapter);
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only names containing ".mp4" open SaveActivity; .gif entries are listed, but
                // tapping them does nothing.
                if (MyVideoActivity.this.videoFiles.get(position).getName().contains(".mp4")) {
                    try {
                        Intent intent = new Intent(MyVideoActivity.this, SaveActivity.class);
                        // SaveActivity gets both the full path and the bare file name as extras.
                        intent.putExtra("KEY_LINK_VIDEO", MyVideoActivity.this.videoFiles.get(position).getPath());
                        intent.putExtra("name", MyVideoActivity.this.videoFiles.get(position).getName());
                        MyVideoActivity.this.startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(MyVideoActivity.this, "Can't open video ", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clearing before each rescan keeps files from showing twice when the user returns from
        // SaveActivity, and it drops files deleted in the meantime.
        if (this.videoFiles != null) {
            this.videoFiles.clear();
        }
        new VideoScanTask(new File(StoragePaths.getVideoFolder())).execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final class VideoScanTask extends AsyncTask {
        File folder;

        @Override
        public final void onPostExecute(Object result) {
            super.onPostExecute(result);
            // Progress messages are posted before this callback, so the list is complete here; an
            // empty folder, or one that listFiles can't read, leads to the toast.
            if (MyVideoActivity.this.videoFiles.size() == 0) {
                Toast.makeText(MyVideoActivity.this, "No Video Create", Toast.LENGTH_SHORT).show();
            }
            MyVideoActivity.this.adapter.notifyDataSetChanged();
        }

        @Override
        public final void onProgressUpdate(Object[] values) {
            File[] files = (File[]) values;
            super.onProgressUpdate(files);
            // Inserting at index 0 reverses the scan order; if listFiles gives a, b, c, the grid
            // shows c, b, a.
            MyVideoActivity.this.videoFiles.add(0, files[0]);
            MyVideoActivity.this.adapter.notifyDataSetChanged();
        }

        public VideoScanTask(File file) {
            this.folder = file;
        }

        @Override
        public final Object doInBackground(Object[] params) {
            // listFiles returns null when the folder is missing or unreadable, and then nothing is
            // published.
            File[] files = this.folder.listFiles();
            if (files != null && files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    // The match is a substring check, so any name that contains ".mp4" or ".gif"
                    // anywhere is listed.
                    if (files[i].getName().contains(".mp4") || files[i].getName().contains(".gif")) {
                        publishProgress(new File[]{files[i]});
                    }
                }
            }
            return null;
        }
    }

    public void finishScreen(View view) {
        finish();
    }

    /**
     * Walks a view tree, detaching background drawable callbacks and clearing ImageView drawables.
     * It recurses into ViewGroups that are not AdapterViews, then removes all their children.
     */
    public void unbindDrawables(View v) {
        if (v != null) {
            if (v.getBackground() != null)
                v.getBackground().setCallback(null);

            if (v instanceof ImageView) {
                ((ImageView) v).setImageDrawable(null);
            }
            if (v instanceof ViewGroup && !(v instanceof android.widget.AdapterView)) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    unbindDrawables(((ViewGroup) v).getChildAt(i));
                }
                if ((v instanceof android.widget.AbsSpinner) || (v instanceof android.widget.AbsListView)) {
                    return;
                } else {
                    ((ViewGroup) v).removeAllViews();
                }
            }
        }
    }
}
