// Stand-in for the Android Image Cropper library, whose crop screen comes only as an AAR from a
// repository not to be had here: it holds the names that the app's code uses.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public class CropImageView {

    public enum Guidelines {
        ON
    }

    /** A crop's result: uri is the URI of the cropped picture. */
    public static class CropResult {
        public final Uri uri;

        public CropResult(Uri uri) {
            this.uri = uri;
        }
    }
}
