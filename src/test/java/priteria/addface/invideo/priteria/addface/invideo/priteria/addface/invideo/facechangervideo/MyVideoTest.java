/*
 * Robolectric tests reach the video list, MyVideoActivity, through the home screen's creation
 * button. They check what it lists from StoragePaths.getVideoFolder() and what a tap on an item
 * opens. They read the activity's videoFiles and gridView fields directly. They wait with
 * AppTestSupport.waitFor, since the listing and its toast are not assumed to be ready at once.
 */
package priteria.addface.invideo.priteria.addface.invideo.priteria.addface.invideo.facechangervideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;

import priteria.addface.invideo.priteria.addface.invideo.priteria.addface.invideo.facechangervideo.splash_exit.SplashStart_Activity;
import unnamed.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class MyVideoTest {

    private static MyVideoActivity openMyVideos() {
        SplashStart_Activity home = AppTestSupport.startApp();
        home.findViewById(R.id.btn_creation).performClick();
        return AppTestSupport.follow(home, MyVideoActivity.class);
    }

    /**
     * Finds the index by scanning, since the tests assume no listing order; a missing name fails
     * the test with an AssertionError.
     */
    private static int positionOf(MyVideoActivity videos, String name) {
        for (int i = 0; i < videos.videoFiles.size(); i++) {
            if (videos.videoFiles.get(i).getName().equals(name)) {
                return i;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void anEmptyVideoFolderToastsAndTheArrowCloses() {
        MyVideoActivity videos = openMyVideos();
        AppTestSupport.waitFor(() -> "No Video Create".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, videos.gridView.getAdapter().getCount());
        videos.findViewById(R.id.iv_back).performClick();
        assertTrue(videos.isFinishing());
    }

    @Test
    public void theVideosAndGifsAreListedAndAVideoPlays() throws Exception {
        File folder = new File(StoragePaths.getVideoFolder());
        folder.mkdirs();
        File video = new File(folder, "theme1.mp4");
        // The folder gets one mp4, one picture named .gif and one text file; only the first two
        // are expected in the list.
        Files.copy(new File("stubs/content/style1/theme1.mp4").toPath(), video.toPath());
        AppTestSupport.writePicture(new File(folder, "moving.gif"), 32, 32, Bitmap.CompressFormat.PNG);
        Files.write(new File(folder, "notes.txt").toPath(), "not a video".getBytes());

        MyVideoActivity videos = openMyVideos();
        // Waits for both files to be listed and also requires that no toast was shown, so the
        // empty-folder toast must not appear.
        AppTestSupport.waitFor(() -> videos.videoFiles.size() == 2 && ShadowToast.shownToastCount() == 0);
        assertEquals(2, videos.gridView.getAdapter().getCount());

        int gif = positionOf(videos, "moving.gif");
        // The position doubles as the item id; tapping the gif must start nothing.
        videos.gridView.performItemClick(null, gif, gif);
        assertNull(AppTestSupport.nextStarted(videos));

        int mp4 = positionOf(videos, "theme1.mp4");
        videos.gridView.performItemClick(null, mp4, mp4);
        // Tapping the mp4 must open SaveActivity showing the file's name in tv_name and playing
        // its path in the VideoView.
        SaveActivity player = AppTestSupport.follow(videos, SaveActivity.class);
        assertEquals("theme1.mp4", ((TextView) player.findViewById(R.id.tv_name)).getText().toString());
        ShadowVideoView shadow = shadowOf((VideoView) player.findViewById(R.id.video_view));
        assertEquals(video.getPath(), shadow.getVideoPath());
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
    }
}
