/*
 * Supplies the face library's grid cells from a list of FaceItem. Position 0 is reserved for the
 * add-face cell and shows a system plus icon. Every other position loads the file of that name
 * from the face folder. Each cell is a padded ImageView of the size given to the constructor.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The face library's cells, width x height each: cell 0 is the add-face cell, the others show the
 * faces of the face folder.
 */
public class FaceAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Held by reference, not copied; entry 0 stands for the add cell and its name is never read.
     */
    private final ArrayList<FaceItem> faces;
    private final int width;
    private final int height;

    public FaceAdapter(Context context, ArrayList<FaceItem> faces, int width, int height) {
        this.context = context;
        this.faces = faces;
        this.width = width;
        this.height = height;
    }

    @Override
    public int getCount() {
        return faces.size();
    }

    @Override
    public Object getItem(int position) {
        return faces.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Builds a fresh view on each call and ignores convertView.
        ImageView view = new ImageView(context);
        view.setLayoutParams(new AbsListView.LayoutParams(width, height));
        view.setPadding(8, 8, 8, 8);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Position 0 is always the add cell, whatever the list holds there.
        if (position == 0) {
            ImageLoader.with(context).load(android.R.drawable.ic_input_add).into(view);
        } else {
            // Name is joined to the face folder, so it has to be a bare file name.
            ImageLoader.with(context).load(StoragePaths.getFaceDir() + "/" + faces.get(position).name).into(view);
        }
        return view;
    }
}
