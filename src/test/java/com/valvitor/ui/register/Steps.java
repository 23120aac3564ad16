package com.valvitor.ui.register;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.valvitor.R;
import com.valvitor.TestSupport;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Steps of the register tests. */
final class Steps {
    private Steps() {
    }

    /** Idles the main looper with its clock moving, so frames lay out views (spinners fill, selections fire), until the condition holds. */
    static void until(BooleanSupplier condition) {
        TestSupport.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** Clicks the button and waits for the message (a snackbar) to show. */
    static void expect(Activity a, View button, String message) {
        button.performClick();
        until(() -> TestSupport.texts(a).contains(message));
    }

    /** Picks a picture as a user does: the view opens the bottom sheet, the gallery or camera hands an image back,
     * the crop screen returns it. Answers the bytes of the picked image. */
    static byte[] pick(Activity a, View opener, boolean camera, int size) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        opener.performClick();
        until(() -> true);
        ShadowDialog.getLatestDialog().findViewById(camera ? R.id.tv_camera : R.id.tv_gallery).performClick();
        File image;
        if (camera) {
            image = TestSupport.takePhoto(a, size);
        } else {
            IntentForResult gallery = shadowOf(a).getNextStartedActivityForResult();
            image = TestSupport.writePicture(new File(a.getCacheDir(), "picked" + size + ".png"), size);
            shadowOf(a).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        }
        TestSupport.cropPicture(a);
        while (shadowOf(a).getNextStartedActivity() != null) {
            // the gallery or camera and the crop screen have had their turn
        }
        return Files.readAllBytes(image.toPath());
    }
}
