/*
 * Supplies one cell per video file: a 240 px thumbnail above the file name in white. For names
 * containing ".mp4" it builds a video frame thumbnail, and for any other file it decodes the file
 * as an image. Thumbnails are made on the calling thread every time a cell is built.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

/** The saved videos, each cell its thumbnail over its file name. */
public class VideoAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Held by reference; the grid shows whatever this list holds when it asks for views.
     */
    private final ArrayList<File> files;

    public VideoAdapter(Context context, ArrayList<File> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call builds a new cell, so nothing is cached between scrolls.
        File file = files.get(position);
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setPadding(8, 8, 8, 8);
        ImageView thumbnail = new ImageView(context);
        // 240 is raw pixels, not dp, so it looks smaller on denser screens.
        thumbnail.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 240));
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Stays visible when no thumbnail can be made, since both branches can return null.
        thumbnail.setBackgroundColor(Color.DKGRAY);
        // A name test, not a file-type test: any name containing ".mp4" takes the video branch,
        // wherever it appears.
        thumbnail.setImageBitmap(file.getName().contains(".mp4")
                ? ThumbnailUtils.createVideoThumbnail(file.getPath(), MediaStore.Images.Thumbnails.MINI_KIND)
                : BitmapFactory.decodeFile(file.getPath()));
        cell.addView(thumbnail);
        TextView name = new TextView(context);
        name.setText(file.getName());
        name.setTextColor(Color.WHITE);
        cell.addView(name);
        return cell;
    }
}
