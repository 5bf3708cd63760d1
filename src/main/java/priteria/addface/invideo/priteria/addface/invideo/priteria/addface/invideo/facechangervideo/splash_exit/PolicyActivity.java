/*
 * Holds a single screen that shows the privacy policy layout and has no behaviour of its own.
 */
package priteria.addface.invideo.priteria.addface.invideo.priteria.addface.invideo.facechangervideo.splash_exit;

import android.app.Activity;
import android.os.Bundle;

import priteria.addface.invideo.priteria.addface.invideo.priteria.addface.invideo.facechangervideo.R;

/** Shows the privacy policy. */
public class PolicyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All the policy content comes from the layout resource.
        setContentView(R.layout.activity_policy);
    }
}
