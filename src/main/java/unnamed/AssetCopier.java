package unnamed;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetCopier {

    /**
     * Copies what the asset folder assets holds into the folder dest, sub-folders included:
     * assets "theme" holding style1/theme1/icon_theme.jpg gives dest/style1/theme1/icon_theme.jpg.
     */
    public static void copyAssets(Context context, AssetManager manager, String assets, String dest) throws IOException {
        String[] names = manager.list(assets);
        if (names == null || names.length == 0) {
            // No children: assets is a file.
            File target = new File(dest);
            target.getParentFile().mkdirs();
            try (InputStream in = manager.open(assets); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            return;
        }
        new File(dest).mkdirs();
        for (String name : names) {
            copyAssets(context, manager, assets + "/" + name, dest + File.separator + name);
        }
    }
}
