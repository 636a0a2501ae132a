package com.solnovan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.solnovan.model.ImageMediaModel;
import com.solnovan.testing.ScreenDriver;
import com.solnovan.testing.ShadowCropperGpu;
import com.solnovan.ui.activity.PostEditorActivity;
import com.solnovan.ui.activity.WeCropActivity;
import com.solnovan.util.WeAspectRatio;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;

/** Jobs of issue 12, media: crop, full-screen image and video, camera in the post editor; from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCropperGpu.class, instrumentedPackages = "com.canhub.cropper")
public class MediaJobsTest {

    private static ScreenDriver signedInAsAlice() {
        return new ScreenDriver(System.out).start().signIn("alice", "Password1");
    }

    /** A plain PNG, the bytes a gallery or camera app would hand over. */
    private static byte[] photo(int width, int height) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        return png.toByteArray();
    }

    /** Plays the system's permission dialog: the person allows what the app asked for. */
    private static void allowAskedPermissions(ScreenDriver d) {
        ShadowActivity.PermissionsRequest asked = shadowOf(d.current()).getLastRequestedPermission();
        if (asked == null) return;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        d.current().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        d.settle(1000);
    }

    /** The last screen outside the app (gallery, camera) the app started for a result with this action. */
    private static Intent startedOutside(ScreenDriver d, String action) {
        Intent found = null;
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(d.current()).getNextStartedActivityForResult()) != null) {
            if (action.equals(next.intent.getAction())) found = next.intent;
        }
        return found;
    }

    /** Plays the outside screen's end: its result goes back to the app's screen that asked for it. */
    private static void answer(ScreenDriver d, Intent request, Intent result) {
        shadowOf(d.current()).receiveResult(request, Activity.RESULT_OK, result);
        d.settle(3000);
    }

    /** A question's picture from the phone's gallery is cropped on the crop screen and comes back to the question. */
    @Test
    public void galleryPictureIsCroppedForAQuestion() throws Exception {
        ScreenDriver d = signedInAsAlice();
        d.tap("@action_create_new_content").settle(500);
        d.tap("Create new question").settle(3000);
        d.type("@questionTextInputEditText", "Which kettle should I buy?");
        d.tap("@backButton").settle(2000);
        d.tap("@gallery_btn");
        allowAskedPermissions(d);
        Intent pick = startedOutside(d, Intent.ACTION_PICK);
        assertNotNull(pick);
        Uri picked = Uri.parse("content://media/external/images/media/41");
        byte[] bytes = photo(600, 400);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(bytes));
        ShadowBitmapFactory.provideWidthAndHeightHints(picked, 600, 400);
        answer(d, pick, new Intent().setData(picked));
        d.tap("@fragment_customize_post_crop_img");
        allowAskedPermissions(d);
        d.settle(3000);
        assertEquals(WeCropActivity.class, d.current().getClass());
        d.tap("@crop").settle(4000);
        assertEquals(PostEditorActivity.class, d.current().getClass());
        d.tap("@backButton").settle(2000);
        ImageMediaModel image = ((PostEditorActivity) d.current()).getQuestionData().getImage();
        assertEquals(picked.toString(), image.getOriginalMedia().getLocalStorageImageUrl());
        assertTrue(image.getLocalStorageImageUrl(), !image.getLocalStorageImageUrl().equals(picked.toString()));
        assertEquals(WeAspectRatio.SQUARE_NOT_SELECTABLE, image.getCropAspectRatio());
        assertEquals(image.getCropRect().getWidth(), image.getCropRect().getHeight());
    }
}
