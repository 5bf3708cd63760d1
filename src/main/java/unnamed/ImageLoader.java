package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Puts an image into an ImageView: with(context).load(source).into(view). The source is a
 * drawable id, a Uri (a plain path is read as a file), or a path or an http(s) address as a
 * String; an address is read off the main thread.
 */
public class ImageLoader {
    private Object source;

    public static ImageLoader with(Context context) {
        return new ImageLoader();
    }

    public ImageLoader load(Object source) {
        this.source = source;
        return this;
    }

    public void into(final ImageView view) {
        if (source instanceof Integer) {
            view.setImageResource((Integer) source);
            return;
        }
        final String path = source.toString();
        if (!path.startsWith("http://") && !path.startsWith("https://")) {
            view.setImageBitmap(BitmapFactory.decodeFile(Uri.parse(path).getPath()));
            return;
        }
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... args) {
                try (InputStream in = new URL(path).openStream()) {
                    return BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
