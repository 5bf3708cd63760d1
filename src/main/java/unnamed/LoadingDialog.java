package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

/** The one "please wait" dialog of the app, shown while a face is saved. */
public class LoadingDialog {
    private static ProgressDialog dialog;

    public static void show(Context context) {
        hide();
        dialog = new ProgressDialog(context);
        dialog.setMessage("Please wait...");
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void hide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
