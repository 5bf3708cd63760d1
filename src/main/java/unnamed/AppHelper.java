package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AppHelper {

    /**
     * The photo cut to the mask: each pixel keeps the photo's colour, its opacity scaled by the
     * mask's, so the photo stays where the mask is opaque and is clear where it is clear. Both
     * bitmaps are of one size.
     */
    public static Bitmap applyMask(Bitmap photo, Bitmap mask) {
        int width = photo.getWidth();
        int height = photo.getHeight();
        int[] pixels = new int[width * height];
        int[] alphas = new int[width * height];
        photo.getPixels(pixels, 0, width, 0, 0, width, height);
        mask.getPixels(alphas, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int alpha = (pixels[i] >>> 24) * (alphas[i] >>> 24) / 255;
            pixels[i] = (alpha << 24) | (pixels[i] & 0xFFFFFF);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** Writes the bitmap as dir/name in PNG, creating dir if needed. */
    public static void saveBitmap(Bitmap bitmap, String dir, String name) {
        File folder = new File(dir);
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
