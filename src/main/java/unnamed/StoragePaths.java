package unnamed;

import android.os.Environment;

import java.io.File;

/**
 * The app's folder on external storage and its sub-folders. Paths are worked out on each call, as
 * the storage root can change while the process lives.
 */
public class StoragePaths {
    static final String APP_FOLDER = "facechangervideo";

    private static String getAppDir() {
        return Environment.getExternalStorageDirectory() + File.separator + APP_FOLDER;
    }

    /** The saved faces, "<time>face.png". */
    public static String getFaceDir() {
        return getAppDir() + File.separator + "face";
    }

    /** Pictures taken with the camera, before they are cropped. */
    public static String getCameraDir() {
        return getAppDir() + File.separator + "camera";
    }

    /** The downloaded videos that "My creation" lists. */
    public static String getVideoFolder() {
        return getAppDir() + File.separator + "video";
    }

    /** The copy of assets/theme: style<N>/theme<M>/icon_theme.jpg. */
    public static String getThemeDir() {
        return getAppDir() + File.separator + "theme";
    }

    /** A folder in the theme dir, such as "style1". */
    public static String getFolder(String name) {
        return getThemeDir() + File.separator + name;
    }

    /** The path of file inside the theme dir's folder. */
    public static String resolve(String file, String folder) {
        return getFolder(folder) + File.separator + file;
    }

    public static void createDirs() {
        for (String dir : new String[]{getFaceDir(), getCameraDir(), getVideoFolder(), getThemeDir()}) {
            new File(dir).mkdirs();
        }
    }

    /** Where the video at link is saved: its file name in the video folder. */
    public static String getVideoPath(String link) {
        return getVideoFolder() + File.separator + link.substring(link.lastIndexOf('/') + 1);
    }

    /**
     * The server address of a design's icon: icon ("theme1/icon_theme.jpg") beside the video's
     * link ("<server>/style1/theme1.mp4").
     */
    public static String getIconUrl(String link, String icon) {
        return link.substring(0, link.lastIndexOf('/') + 1) + icon;
    }
}
