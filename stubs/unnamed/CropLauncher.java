// Stand-in for the Android Image Cropper library's launcher (see CropImageActivity): no crop
// screen, the picture is cropped without asking.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * activity(uri).setGuidelines(...).useFixedAspectRatio().start(activity) crops the picture at uri;
 * the result comes back to the activity with request code 203, read by getActivityResult.
 */
public class CropLauncher {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    public static Builder activity(Uri uri) {
        return new Builder(uri);
    }

    /** The crop's result in the intent that came back, null for no intent. */
    public static CropImageView.CropResult getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        return new CropImageView.CropResult(data.getData());
    }

    public static class Builder {
        private final Uri uri;
        private boolean fixedAspectRatio;

        Builder(Uri uri) {
            this.uri = uri;
        }

        /** The guides over the crop screen; there is no screen here to show them on. */
        public Builder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        /** Crops to a square, centred in the picture. */
        public Builder useFixedAspectRatio() {
            fixedAspectRatio = true;
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, CropImageActivity.class);
            intent.setData(uri);
            intent.putExtra(CropImageActivity.EXTRA_FIXED_ASPECT_RATIO, fixedAspectRatio);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }
}
