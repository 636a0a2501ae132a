/*
 * Drives the app under Robolectric through media flows: cropping a gallery picture for a question,
 * reopening a crop with a stored rect and rotation, playing a comment's video and opening its
 * photo full screen, and bringing a camera photo into the post editor. Outside apps are played by
 * three helpers, always in this order: allowAskedPermissions answers the current screen's last
 * permission request, startedOutside pulls the gallery or camera intent from the queue of
 * activities started for a result, and answer hands a result back to the screen that asked. The
 * static answered field lets allowAskedPermissions skip a request it has already granted.
 */
package com.solnovan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Environment;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageView;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.solnovan.R;
import com.solnovan.model.ImageMediaModel;
import com.solnovan.navigation.WeShopIntentProvider;
import com.solnovan.testing.PhoneGallery;
import com.solnovan.testing.ScreenDriver;
import com.solnovan.testing.ShadowCropperGpu;
import com.solnovan.ui.activity.CommentsActivity;
import com.solnovan.ui.activity.FullScreenImageActivity;
import com.solnovan.ui.activity.FullScreenMediaPlayerActivity;
import com.solnovan.ui.activity.PostEditorActivity;
import com.solnovan.ui.activity.WeCropActivity;
import com.solnovan.util.MediaUtil;
import com.solnovan.util.RectInfo;
import com.solnovan.util.WeAspectRatio;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowStatFs;

/** Media jobs: crop, full-screen image and video, camera in the post editor; from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCropperGpu.class, instrumentedPackages = "com.canhub.cropper")
public class MediaJobsTest {

    /** A plain PNG, the bytes a gallery or camera app would hand over. */
    private static byte[] photo(int width, int height) throws Exception {
        // Builds an all-black RGB image of the given size with the JVM's ImageIO and returns its
        // PNG bytes, so the camera test has real image data to serve from the capture Uri.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        return png.toByteArray();
    }

    /**
     * The permission request last granted; compared by identity, so a second call with no new
     * request does nothing. Being static, it keeps its value from one test to the next within a
     * run.
     */
    private static ShadowActivity.PermissionsRequest answered;

    /** Plays the system's permission dialog: the person allows what the app asked for (if it asked). */
    private static void allowAskedPermissions(ScreenDriver d) {
        // getLastRequestedPermission keeps returning the latest request even after it was
        // answered, which is why the next line compares it with answered.
        ShadowActivity.PermissionsRequest asked = shadowOf(d.current()).getLastRequestedPermission();
        if (asked == null || asked == answered) return;
        answered = asked;
        // Grants on the application shadow before the callback, so permission checks the screen
        // makes while handling the result already see the permissions held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, and zero is PackageManager.PERMISSION_GRANTED, so every
        // requested permission is reported as granted.
        int[] granted = new int[asked.requestedPermissions.length];
        d.current().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        d.settle(1000);
    }

    /** The last screen outside the app (gallery, camera) the app started for a result with this action. */
    private static Intent startedOutside(ScreenDriver d, String action) {
        // Drains every intent started for a result on the current screen and keeps the last one
        // whose action matches; non-matching intents are consumed too, and null comes back when
        // none matches.
        Intent found = null;
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(d.current()).getNextStartedActivityForResult()) != null) {
            if (action.equals(next.intent.getAction())) found = next.intent;
        }
        return found;
    }

    /** Plays the outside screen's end: its result goes back to the app's screen that asked for it. */
    private static void answer(ScreenDriver d, Intent request, Intent result) {
        // receiveResult pairs the request intent with the request code it was started with and
        // delivers RESULT_OK; the result may be null, as in the camera test, where the picture
        // goes to the output Uri.
        shadowOf(d.current()).receiveResult(request, Activity.RESULT_OK, result);
        d.settle(3000);
    }

    /** A crop's answer keeps the original photo's local file as that photo's absolute path. */
    @Test
    public void croppedPhotoKeepsItsOriginalFilePath() {
        // Stands in for the crop screen's answer: the data is the cropped file and the
        // "original_uri" extra names the source photo.
        Intent cropped = new Intent().setData(Uri.parse("file:///data/crop.jpg")).putExtra("original_uri", "file:///data/photo.jpg");
        ImageMediaModel model = MediaUtil.INSTANCE.getAndStoreCropPhotoModelFromIntent(RuntimeEnvironment.getApplication(), cropped, false);
        // The absolute path is expected to keep the file scheme exactly as it was passed in the
        // extra.
        assertEquals("file:///data/photo.jpg", model.getOriginalMedia().getAbsolutePath());
    }

    /** A question's picture from the phone's gallery is cropped on the crop screen and comes back to the question. */
    @Test
    public void galleryPictureIsCroppedForAQuestion() throws Exception {
        // Starts on a question's upload step as set up by EditorJobsTest.
        ScreenDriver d = EditorJobsTest.questionOnUploadStep();
        d.tap("@gallery_btn");
        allowAskedPermissions(d);
        Intent pick = startedOutside(d, Intent.ACTION_PICK);
        assertNotNull(pick);
        // Registers a 600 by 400 picture with the test gallery and returns its Uri, which plays
        // the gallery's pick.
        Uri picked = PhoneGallery.register("media", 600, 400);
        answer(d, pick, new Intent().setData(picked));
        d.tap("@fragment_customize_post_crop_img");
        // Opening the crop screen can raise a fresh permission request; if none is new, this call
        // does nothing.
        allowAskedPermissions(d);
        d.settle(3000);
        assertEquals(WeCropActivity.class, d.current().getClass());
        // Tapping crop must return to the editor; backing out afterwards leaves the question data
        // holding the cropped image.
        d.tap("@crop").settle(4000);
        assertEquals(PostEditorActivity.class, d.current().getClass());
        d.tap("@backButton").settle(2000);
        ImageMediaModel image = ((PostEditorActivity) d.current()).getQuestionData().getImage();
        assertEquals(picked.toString(), image.getOriginalMedia().getLocalStorageImageUrl());
        // The picture is 600 by 400 and the check below asks for a square crop, so the stored
        // image must be a new file and not the picked one.
        assertTrue(image.getLocalStorageImageUrl(), !image.getLocalStorageImageUrl().equals(picked.toString()));
        assertEquals(WeAspectRatio.SQUARE_NOT_SELECTABLE, image.getCropAspectRatio());
        assertEquals(image.getCropRect().getWidth(), image.getCropRect().getHeight());
    }

    /** A crop reopened with a turned picture's rect (x 10, y 20, 200 wide, 100 high) and 90 degrees shows that same rect. */
    @Test
    public void reopenedCropOfATurnedPictureKeepsItsRect() throws Exception {
        ScreenDriver d = new ScreenDriver(System.out).start();
        Uri picked = PhoneGallery.register("media", 400, 300);
        // Opens the crop screen directly, with a free aspect ratio, a stored rect at x 10, y 20,
        // 200 by 100, and a 90 degree turn.
        d.current().startActivity(WeShopIntentProvider.INSTANCE.cropIntent(d.current(), picked, WeAspectRatio.FREE, new RectInfo(10, 20, 200, 100), 90, false));
        d.settle(3000);
        assertEquals(WeCropActivity.class, d.current().getClass());
        Rect shown = ((CropImageView) d.find("@cropImageView")).getCropRect();
        // Allows 2 pixels either way on each value: a left edge of 11 passes and 13 fails. A rect
        // swapped to 100 wide and 200 high by the turn would fail.
        assertTrue(String.valueOf(shown), Math.abs(shown.left - 10) <= 2 && Math.abs(shown.top - 20) <= 2
                && Math.abs(shown.width() - 200) <= 2 && Math.abs(shown.height() - 100) <= 2);
    }

    /** A comment's video plays in the full-screen player with its controls; a comment's photo opens full screen. */
    @Test
    public void commentVideoAndPhotoOpenFullScreen() throws Exception {
        // Gives the data directory 1,000,000 blocks with 500,000 free and available, so storage
        // checks see room to spare.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 500_000, 500_000);
        ScreenDriver d = new ScreenDriver(System.out).start().signIn("jo", "Jo123456");
        d.tap("@action_feed").settle(3000);
        d.tap("@interactionsCommentBtn").settle(3000);
        assertEquals(CommentsActivity.class, d.current().getClass());
        d.tap("@playVideoButton");
        PlayerView view = d.current().findViewById(R.id.playerView);
        Player player = view.getPlayer();
        // Polls in 100 ms steps, at most 50 times, giving playback up to 5 seconds of simulated
        // time to start.
        for (int i = 0; i < 50 && !player.isPlaying(); i++) d.settle(100);
        assertEquals(FullScreenMediaPlayerActivity.class, d.current().getClass()); // not closed with "This video cannot be played"
        assertEquals(Player.STATE_READY, player.getPlaybackState());
        assertTrue(player.isPlaying());
        // The clip is expected to last 2000 ms.
        assertEquals(2000, player.getDuration());
        assertEquals(Uri.parse("https://mobile-api.store.example/v3/media/files/cm-clip"), player.getCurrentMediaItem().playbackProperties.uri);
        assertTrue(player.getPlayWhenReady());
        // The controller's pause and play buttons only flip playWhenReady; the playback state is
        // not checked again.
        view.findViewById(com.google.android.exoplayer2.ui.R.id.exo_pause).performClick();
        assertTrue(!player.getPlayWhenReady());
        view.findViewById(com.google.android.exoplayer2.ui.R.id.exo_play).performClick();
        assertTrue(player.getPlayWhenReady());
        d.back();
        assertEquals(CommentsActivity.class, d.current().getClass());
        RecyclerView list = (RecyclerView) d.find("@commentsRecyclerView");
        // A RecyclerView binds only rows near the screen, so the last comment row, which holds the
        // photo, is brought into view before it can be found and tapped.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        d.settle(1000);
        d.tap("@contentImagePreview").settle(2000);
        assertEquals(FullScreenImageActivity.class, d.current().getClass());
        assertNotNull(((ImageView) d.find("@fullscreen_image")).getDrawable());
        // The full-screen image is expected to span the whole window's width.
        assertEquals(d.current().getWindow().getDecorView().getWidth(), d.find("@fullscreen_image").getWidth());
    }

    /** The upload step's camera section opens the camera; the photo taken comes into the post's image editor. */
    @Test
    public void cameraPhotoGoesToTheImageEditor() throws Exception {
        // Starts on a recommendation's upload step as set up by EditorJobsTest.
        ScreenDriver d = EditorJobsTest.recommendationOnUploadStep();
        d.tap("@fourth_section");
        allowAskedPermissions(d);
        Intent capture = startedOutside(d, MediaStore.ACTION_IMAGE_CAPTURE);
        assertNotNull(capture);
        // The Uri the app chose for the camera to write to; the test serves the PNG bytes from it.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        byte[] bytes = photo(800, 600);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(output, () -> new ByteArrayInputStream(bytes));
        // Robolectric's BitmapFactory does not decode real pixels, so size hints make bitmaps read
        // from this Uri report 800 by 600.
        ShadowBitmapFactory.provideWidthAndHeightHints(output, 800, 600);
        // A null result with RESULT_OK, as a camera app gives when it has written to the output
        // Uri.
        answer(d, capture, null);
        d.settle(3000);
        // Both views appear only once the photo has reached the post's image editor.
        assertNotNull(d.find("@postProductsMediaLayout"));
        assertNotNull(d.find("@cropPhoto"));
    }
}
