// Stand-in for the Android Image Cropper library, whose crop screen comes only as an AAR from a
// repository not to be had here: it holds the names that the app's code uses.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public class CropImageView {

    public enum Guidelines {
        ON
    }

    /** A crop's result: b is the URI of the cropped picture. */
    public static class a {
        public final Uri b;

        public a(Uri b) {
            this.b = b;
        }
    }
}
