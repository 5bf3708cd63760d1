/*
 * Opens a screen that shows the name passed in the extra "name" and plays the video file whose
 * path comes in the extra KEY_LINK_VIDEO.
 */
package priteria.addface.invideo.priteria.addface.invideo.priteria.addface.invideo.facechangervideo;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import unnamed.BaseActivity;

/** Plays a saved video: the path in extra KEY_LINK_VIDEO, its name in extra name. */
public class SaveActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);
        ((TextView) findViewById(R.id.tv_name)).setText(getIntent().getStringExtra("name"));
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setVideoPath(getIntent().getStringExtra("KEY_LINK_VIDEO"));
        // Playback starts as soon as the screen is created, with no user action.
        videoView.start();
    }
}
