package unnamed;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the video at link to path for the download screen, the bar and the percent view
 * following it. When done it closes the screen with RESULT_OK; a failed download toasts and
 * closes it; stopDownload ends it and removes the partial file.
 */
public class VideoDownloadTask extends AsyncTask<Void, Integer, Boolean> {
    private final Activity activity;
    private final ProgressBar bar;
    private final TextView percentView;
    private final String path;
    private final String link;
    /** Set once the download has ended, done or failed; false while it runs or when stopped. */
    public boolean finished;

    public VideoDownloadTask(Activity activity, ProgressBar bar, TextView percentView, String path, String link) {
        this.activity = activity;
        this.bar = bar;
        this.percentView = percentView;
        this.path = path;
        this.link = link;
    }

    @Override
    protected Boolean doInBackground(Void... args) {
        File file = new File(path);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(link).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            long length = connection.getContentLengthLong();
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int n;
                while (!isCancelled() && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (length > 0) {
                        publishProgress((int) (done * 100 / length));
                    }
                }
            }
        } catch (IOException e) {
            file.delete();
            return false;
        }
        if (isCancelled()) {
            file.delete();
            return false;
        }
        return true;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        bar.setProgress(values[0]);
        percentView.setText(values[0] + "%");
    }

    @Override
    protected void onPostExecute(Boolean done) {
        finished = true;
        if (done) {
            bar.setProgress(100);
            percentView.setText("100%");
            activity.setResult(Activity.RESULT_OK);
        } else {
            Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show();
        }
        activity.finish();
    }

    /** Ends the download and removes what it wrote. */
    public void stopDownload() {
        cancel(true);
        new File(path).delete();
    }
}
