/*
 * Drives the design list and the download screen against a local HTTP server that serves files
 * from stubs/content. Each test starts from openDesigns, which saves a face, starts the app and
 * follows Start and the face to the design list. The download tests then point the tapped design's
 * video link at the local server and build DownloadActivity from that intent. answer records each
 * requested path so tests can check what the app fetched. A /slow/ path holds back half its body
 * until slowRest counts down, which keeps a download midway for the back-button test.
 */
package priteria.addface.invideo.priteria.addface.invideo.priteria.addface.invideo.facechangervideo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import priteria.addface.invideo.priteria.addface.invideo.priteria.addface.invideo.facechangervideo.splash_exit.SplashStart_Activity;
import unnamed.StoragePaths;

/** The design list and the download, against the content server's files served on the loopback. */
@RunWith(RobolectricTestRunner.class)
public class DesignDownloadTest {
    private static final File CONTENT = new File("stubs/content");
    private HttpServer server;
    /**
     * Written on the server's handler thread and read on the test thread, hence a copy-on-write
     * list.
     */
    private final List<String> requested = new CopyOnWriteArrayList<>();
    /** Holds the second half of a /slow/ answer back until it counts down. */
    private final CountDownLatch slowRest = new CountDownLatch(1);

    @Before
    public void serveTheContent() throws IOException {
        // Port 0 lets the system pick a free port; downloadOfFirstDesign reads it back through
        // getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    @After
    public void stopServing() {
        // Releases any answer still held on slowRest so its handler can finish before the server
        // stops.
        slowRest.countDown();
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requested.add(path);
        boolean slow = path.startsWith("/slow/");
        // Strips either the /slow/ prefix or the leading slash, so /slow/style1/theme1.mp4 and
        // /style1/theme1.mp4 both read stubs/content/style1/theme1.mp4.
        File file = new File(CONTENT, slow ? path.substring("/slow/".length()) : path.substring(1));
        if (!file.isFile()) {
            // A length of -1 sends no body, so a missing file gives the app a bare 404.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        // The full length is announced up front, so the client knows the total before either half
        // arrives.
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            // Sends the first half, rounded down, and flushes it so the client receives it before
            // any wait. For a 1001-byte file that is 500 bytes now and the remaining 501 after.
            out.write(body, 0, body.length / 2);
            out.flush();
            if (slow) {
                // Waits at most ten seconds; after that the rest is sent anyway.
                slowRest.await(10, TimeUnit.SECONDS);
            }
            out.write(body, body.length / 2, body.length - body.length / 2);
        } catch (InterruptedException e) {
            // Restores the interrupt status on the server's thread.
            Thread.currentThread().interrupt();
        }
        exchange.close();
    }

    /** From the app's start: a saved face, the themes copied, Start, the face tapped. */
    private static ListDesignFaceActivity openDesigns() throws IOException {
        // A saved face gives the library a face cell at position 1, after the add cell at position
        // 0.
        AppTestSupport.writePicture(new File(StoragePaths.getFaceDir(), "a.png"), 64, 64, Bitmap.CompressFormat.PNG);
        SplashStart_Activity home = AppTestSupport.startApp();
        // Waits for the theme icon, which the started app copies in the background; the download
        // tests rely on this local copy.
        AppTestSupport.waitFor(() -> new File(StoragePaths.resolve("theme2/icon_theme.jpg", "style1")).exists());
        AppTestSupport.touch(home.findViewById(R.id.btn_start));
        LibraryFaceActivity library = AppTestSupport.follow(home, LibraryFaceActivity.class);
        // Position 1 is the saved face; position 0 would open the add dialog instead.
        library.gridView.performItemClick(null, 1, 1);
        return AppTestSupport.follow(library, ListDesignFaceActivity.class);
    }

    /** The download that tapping the first design asks for, its video fetched from path on the test's server. */
    private Intent downloadOfFirstDesign(String path) throws IOException {
        ListDesignFaceActivity designs = openDesigns();
        designs.gridView.performItemClick(null, 0, 0);
        // Reads the started download intent without launching it, so its link can be changed
        // before the test builds the screen.
        Intent download = AppTestSupport.nextStarted(designs);
        // Replaces only the video link; the icon extra and the other extras stay as the app set
        // them.
        return download.putExtra("linkvideo", "http://127.0.0.1:" + server.getAddress().getPort() + path);
    }

    private static File downloaded() {
        return new File(StoragePaths.getVideoFolder(), "theme1.mp4");
    }

    @Test
    public void designListShowsTheFaceAndEachDesignAndOpensItsDownload() throws IOException {
        ListDesignFaceActivity designs = openDesigns();
        assertEquals(2, designs.gridView.getAdapter().getCount());
        // The face preview is the first child of the grid's parent.
        ImageView face = (ImageView) ((ViewGroup) designs.gridView.getParent()).getChildAt(0);
        assertNotNull(face.getDrawable());

        designs.gridView.performItemClick(null, 1, 1);
        Intent download = AppTestSupport.nextStarted(designs);
        assertEquals(DownloadActivity.class.getName(), download.getComponent().getClassName());
        // Position 1 is the second design, whose link is the video_server string followed by
        // style1/theme2.mp4.
        assertEquals(designs.getString(R.string.video_server) + "style1/theme2.mp4", download.getStringExtra("linkvideo"));
        assertEquals("theme2/icon_theme.jpg", download.getStringExtra("linkicon"));
    }

    @Test
    public void downloadFetchesTheVideoWithProgressAndCloses() throws IOException {
        DownloadActivity screen = Robolectric.buildActivity(DownloadActivity.class,
                downloadOfFirstDesign("/style1/theme1.mp4")).setup().get();
        // waitFor keeps running the main looper while the download reads from the server, until
        // the screen finishes.
        AppTestSupport.waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("100%", screen.percentView.getText().toString());
        assertArrayEquals(Files.readAllBytes(new File(CONTENT, "style1/theme1.mp4").toPath()),
                Files.readAllBytes(downloaded().toPath()));
        // openDesigns left a local copy of the icon, so the server is asked only for the video.
        assertFalse(requested.contains("/style1/theme1/icon_theme.jpg"));
    }

    @Test
    public void withoutALocalCopyTheIconComesFromTheServer() throws IOException {
        Intent download = downloadOfFirstDesign("/style1/theme1.mp4");
        // Deleted after the intent is built but before the screen is created, so the screen finds
        // no local icon.
        new File(StoragePaths.resolve("theme1/icon_theme.jpg", "style1")).delete();
        DownloadActivity screen = Robolectric.buildActivity(DownloadActivity.class, download).setup().get();
        ImageView icon = (ImageView) screen.pageLayout.getChildAt(1);
        // Waits for both the icon fetched from the server and the end of the download.
        AppTestSupport.waitFor(() -> icon.getDrawable() != null && screen.isFinishing());
        assertTrue(requested.contains("/style1/theme1/icon_theme.jpg"));
    }

    @Test
    public void aFailedDownloadToastsAndCloses() throws IOException {
        DownloadActivity screen = Robolectric.buildActivity(DownloadActivity.class,
                downloadOfFirstDesign("/style1/missing.mp4")).setup().get();
        AppTestSupport.waitFor(screen::isFinishing);
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        // A failed download leaves no file under the missing name.
        assertFalse(new File(StoragePaths.getVideoFolder(), "missing.mp4").exists());
    }

    @Test
    public void backWhileDownloadingAsksAndYesStopsItAndRemovesThePartialFile() throws IOException {
        DownloadActivity screen = Robolectric.buildActivity(DownloadActivity.class,
                downloadOfFirstDesign("/slow/style1/theme1.mp4")).setup().get();
        // The slow answer stops after half the body, so the screen stays at 50% until slowRest
        // counts down.
        AppTestSupport.waitFor(() -> screen.percentView.getText().toString().equals("50%"));

        screen.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // No keeps the download going: the dialog closes, the screen stays open and the partial
        // file is kept.
        AppTestSupport.touch(ask.findViewById(R.id.tv_no));
        assertFalse(ask.isShowing());
        assertFalse(screen.isFinishing());
        assertTrue(downloaded().exists());

        ((ViewGroup) screen.pageLayout.getChildAt(0)).getChildAt(0).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        AppTestSupport.touch(again.findViewById(R.id.tv_yes));
        assertFalse(again.isShowing());
        assertTrue(screen.isFinishing());
        // Yes finishes the screen and deletes the partial file at once, while the request is still
        // held.
        assertFalse(downloaded().exists());

        // Lets the held request complete so the task runs to its end. The checks after it show
        // that the late bytes neither mark the task finished nor write the file again.
        slowRest.countDown();
        AppTestSupport.waitFor(() -> screen.downloadTask.getStatus() == AsyncTask.Status.FINISHED);
        assertFalse(screen.downloadTask.finished);
        assertFalse(downloaded().exists());
    }
}
