package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** The photo that a face is cut from, filling its frame. */
public class FacePhotoView extends ImageView {

    public FacePhotoView(Context context, Bitmap bitmap) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setScaleType(ScaleType.FIT_XY);
        setImageBitmap(bitmap);
    }
}
