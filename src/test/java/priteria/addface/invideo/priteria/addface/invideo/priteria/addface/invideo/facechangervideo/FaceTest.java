/*
 * Walks the face flow: choosing a photo from the gallery or the camera, cropping it, saving it
 * from the face screen, and the library of saved faces. The helpers play the parts outside the
 * app. choose answers the source dialog; pickFromGallery and takePicture answer the started pick
 * or capture intent with a written picture. cropAndFollow runs the crop screen, hands its result
 * back and follows to CameraActivity. Started intents are read oldest first, so each helper must
 * run right after the action that starts its intent. AppState.facePath is the shared static value
 * the tests read to see which face was chosen.
 */
package priteria.addface.invideo.priteria.addface.invideo.priteria.addface.invideo.facechangervideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import priteria.addface.invideo.priteria.addface.invideo.priteria.addface.invideo.facechangervideo.splash_exit.SplashStart_Activity;
import unnamed.AppState;
import unnamed.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class FaceTest {

    /** The open "Select photo from?" dialog's button. */
    private static void choose(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Select photo from?", shadowOf(dialog).getTitle().toString());
        // In these tests the positive button leads to the camera and the negative button to the
        // gallery.
        dialog.getButton(button).performClick();
        // Runs the click's queued work so the pick or capture intent is started before the caller
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the gallery that screen opened with a 300 x 200 picture. */
    private static void pickFromGallery(Activity screen) throws Exception {
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals(100, pick.requestCode);
        // A 300 x 200 picture is not square, so the square check in cropAndFollow shows that the
        // crop changed its shape.
        File picture = AppTestSupport.writePicture(new File(screen.getCacheDir(), "gallery.png"), 300, 200,
                Bitmap.CompressFormat.PNG);
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** Answers the camera that screen opened: a 240 x 320 picture written through the URI it was handed. */
    private static void takePicture(Activity screen) throws Exception {
        ShadowActivity.IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(128, capture.requestCode);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI must come from the app's FileProvider, so writing through it lands in the
        // app's camera folder.
        assertEquals(screen.getString(R.string.file_provider_authority), output.getAuthority());
        try (OutputStream out = screen.getContentResolver().openOutputStream(output)) {
            AppTestSupport.writePicture(out, 240, 320, Bitmap.CompressFormat.JPEG);
        }
        // Exactly one file in the camera folder shows that the URI resolved there and that a
        // single capture file was made.
        assertEquals(1, new File(StoragePaths.getCameraDir()).list().length);
        // Returns no data intent, as a camera given EXTRA_OUTPUT does; the screen must find the
        // picture through the URI it created.
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, null);
    }

    /** Runs the crop that screen started, hands its result back and follows to the face screen. */
    private static CameraActivity cropAndFollow(Activity screen) {
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        // In this environment the crop screen sets an OK result during setup, as the next line
        // asserts, with no user step.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        // Hands the crop's result back for the crop's request, which makes the screen start
        // CameraActivity.
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        CameraActivity camera = AppTestSupport.follow(screen, CameraActivity.class);
        Bitmap cropped = BitmapFactory.decodeFile(camera.getIntent().getStringExtra("key_photo"));
        // Both the 300 x 200 gallery picture and the 240 x 320 camera picture must come out
        // square.
        assertEquals(cropped.getWidth(), cropped.getHeight());
        return camera;
    }

    private static CameraActivity newFaceFromGallery() throws Exception {
        SplashStart_Activity home = AppTestSupport.startApp();
        AppTestSupport.touch(home.findViewById(R.id.btn_start));
        // With no saved faces, Start shows the source dialog directly; the negative button picks
        // the gallery.
        choose(AlertDialog.BUTTON_NEGATIVE);
        pickFromGallery(home);
        return cropAndFollow(home);
    }

    /** Taps done and waits for the save; the loading dialog shows meanwhile. */
    private static void saveFace(CameraActivity camera) {
        camera.findViewById(R.id.done).performClick();
        // The loading dialog is already showing right after the click, before the save finishes.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // waitFor runs the main looper while the save works in the background, until the dialog
        // closes.
        AppTestSupport.waitFor(() -> !loading.isShowing());
    }

    @Test
    public void startWithoutFacesPicksAGalleryPhotoAndCropsItSquare() throws Exception {
        CameraActivity camera = newFaceFromGallery();
        assertNotNull(camera.facePhoto);
    }

    @Test
    public void startWithoutFacesTakesAPictureThroughTheFileProvider() throws Exception {
        SplashStart_Activity home = AppTestSupport.startApp();
        AppTestSupport.touch(home.findViewById(R.id.btn_start));
        choose(AlertDialog.BUTTON_POSITIVE);
        takePicture(home);
        cropAndFollow(home);
    }

    @Test
    public void gridTogglesAndGalleryOpensANewFaceScreen() throws Exception {
        CameraActivity camera = newFaceFromGallery();
        assertEquals(View.VISIBLE, camera.gridImage.getVisibility());
        camera.findViewById(R.id.grid).performClick();
        assertEquals(View.INVISIBLE, camera.gridImage.getVisibility());
        camera.findViewById(R.id.grid).performClick();
        assertEquals(View.VISIBLE, camera.gridImage.getVisibility());

        camera.findViewById(R.id.gallery).performClick();
        pickFromGallery(camera);
        cropAndFollow(camera);
    }

    @Test
    public void doneCutsTheFaceToTheMaskSavesItAndOpensTheDesigns() throws Exception {
        CameraActivity camera = newFaceFromGallery();
        List<Thread> drawnOn = new ArrayList<>();
        // Records the thread of every draw call on a view added to the photo layer.
        camera.photoLayout.addView(new View(camera) {
            @Override
            public void draw(Canvas canvas) {
                drawnOn.add(Thread.currentThread());
                super.draw(canvas);
            }
        });
        // Lays out and draws the new view once before the save starts.
        shadowOf(Looper.getMainLooper()).idle();
        saveFace(camera);
        // The live photo layer is captured on the UI thread, never on the save task's worker.
        assertFalse(drawnOn.isEmpty());
        assertTrue(drawnOn.stream().allMatch(thread -> thread == Looper.getMainLooper().getThread()));
        String path = AppState.facePath;
        File face = new File(path);
        assertEquals(new File(StoragePaths.getFaceDir()), face.getParentFile());
        // Matches a name such as 00000000_000000_000face.png: groups of eight, six and three
        // digits, then face.png.
        assertTrue(face.getName().matches("\\d{8}_\\d{6}_\\d{3}face\\.png"));

        Bitmap saved = BitmapFactory.decodeFile(path);
        assertEquals(640, saved.getWidth());
        assertEquals(640, saved.getHeight());
        // The corner pixel (5, 5) is transparent while the centre pixel is opaque, showing that
        // the mask was applied.
        assertEquals(0, Color.alpha(saved.getPixel(5, 5)));
        assertEquals(255, Color.alpha(saved.getPixel(320, 320)));
        // The centre keeps the gallery colour's red of 200, within 8 for scaling and encoding
        // drift.
        assertEquals(200, Color.red(saved.getPixel(320, 320)), 8);

        ListDesignFaceActivity designs = AppTestSupport.follow(camera, ListDesignFaceActivity.class);
        // The designs screen receives the saved path and stays open.
        assertEquals(path, designs.getIntent().getStringExtra("link_face"));
        assertFalse(designs.isFinishing());
    }

    @Test
    public void doneAskedForAResultHandsTheFaceBack() throws Exception {
        CameraActivity first = newFaceFromGallery();
        // Copies the first face screen's intent, so the same cropped photo is used, with
        // request_result added.
        Intent asked = new Intent(first.getIntent()).putExtra("request_result", true);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, asked).setup().get();
        // Cleared so the check below shows that this path leaves facePath untouched.
        AppState.facePath = null;
        saveFace(camera);
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        File face = new File(shadowOf(camera).getResultIntent().getStringExtra("link_new_face"));
        assertEquals(new File(StoragePaths.getFaceDir()), face.getParentFile());
        assertTrue(face.exists());
        assertNull(AppState.facePath);
        // Handing the face back starts no other screen.
        assertNull(AppTestSupport.nextStarted(camera));
    }

    /** Saved faces a.png and b.png, an undecodable c.png; the app started and Start tapped. */
    private static LibraryFaceActivity openLibrary() throws Exception {
        File dir = new File(StoragePaths.getFaceDir());
        AppTestSupport.writePicture(new File(dir, "a.png"), 64, 64, Bitmap.CompressFormat.PNG);
        AppTestSupport.writePicture(new File(dir, "b.png"), 64, 64, Bitmap.CompressFormat.PNG);
        // These bytes decode to no picture, which exercises the library's deletion of undecodable
        // faces when it loads.
        Files.write(new File(dir, "c.png").toPath(), "not a picture".getBytes());
        SplashStart_Activity home = AppTestSupport.startApp();
        AppTestSupport.touch(home.findViewById(R.id.btn_start));
        return AppTestSupport.follow(home, LibraryFaceActivity.class);
    }

    private static int positionOf(LibraryFaceActivity library, String name) {
        // Starts at 1 to skip the add cell; the order of the saved faces is not assumed.
        for (int i = 1; i < library.faces.size(); i++) {
            if (library.faces.get(i).name.equals(name)) {
                return i;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void libraryListsTheFacesAfterTheAddCellAndDeletesAnUndecodableOne() throws Exception {
        LibraryFaceActivity library = openLibrary();
        // Three cells: the add cell, a.png and b.png. c.png was removed when the list loaded.
        assertEquals(3, library.gridView.getAdapter().getCount());
        assertEquals("faceadd", library.faces.get(0).name);
        assertFalse(new File(StoragePaths.getFaceDir(), "c.png").exists());
    }

    @Test
    public void tappingAFacePicksItForTheDesigns() throws Exception {
        LibraryFaceActivity library = openLibrary();
        int position = positionOf(library, "b.png");
        library.gridView.performItemClick(null, position, position);
        // The chosen path is the face folder and the file name, joined with a slash.
        assertEquals(StoragePaths.getFaceDir() + "/b.png", AppState.facePath);
        AppTestSupport.follow(library, ListDesignFaceActivity.class);
    }

    @Test
    public void tappingAFaceWhoseFileIsGoneToasts() throws Exception {
        LibraryFaceActivity library = openLibrary();
        int position = positionOf(library, "a.png");
        // The file is removed after the list was built, so the cell still exists but its file does
        // not.
        new File(StoragePaths.getFaceDir(), "a.png").delete();
        library.gridView.performItemClick(null, position, position);
        assertEquals("Can't pick this face", ShadowToast.getTextOfLatestToast());
        assertNull(AppTestSupport.nextStarted(library));
    }

    @Test
    public void longPressDeletesTheFaceAndItsCell() throws Exception {
        LibraryFaceActivity library = openLibrary();
        int position = positionOf(library, "a.png");
        // Calls the long-press listener directly with the cell's position.
        library.gridView.getOnItemLongClickListener().onItemLongClick(library.gridView, null, position, position);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete this face?", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the confirmation's queued work so the file and the cell are gone before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(StoragePaths.getFaceDir(), "a.png").exists());
        assertEquals(2, library.gridView.getAdapter().getCount());
        // b.png moves up to position 1 once a.png's cell is removed.
        assertEquals("b.png", library.faces.get(1).name);
    }

    @Test
    public void theAddCellTakesAGalleryOrCameraPhotoThroughTheCropToTheFaceScreen() throws Exception {
        LibraryFaceActivity library = openLibrary();
        // Position 0 is the add cell, which shows the same source dialog as Start.
        library.gridView.performItemClick(null, 0, 0);
        choose(AlertDialog.BUTTON_NEGATIVE);
        pickFromGallery(library);
        cropAndFollow(library);

        // The library stays open after the first face screen, so the add cell can be used again.
        // The camera folder is still empty at this point, which takePicture's count of one
        // requires.
        library.gridView.performItemClick(null, 0, 0);
        choose(AlertDialog.BUTTON_POSITIVE);
        takePicture(library);
        cropAndFollow(library);
    }
}
