package unnamed;

import android.app.Activity;

public class AppSetup {

    /** Creates the app's folders on storage. */
    public static void setup(Activity activity) {
        StoragePaths.createDirs();
    }
}
