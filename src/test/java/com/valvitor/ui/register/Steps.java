package com.valvitor.ui.register;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.valvitor.R;
import com.valvitor.TestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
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

    /** The next activity started from this one. */
    static Intent started(Activity from) {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    static File write(File file, int size) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Picks a picture as a user does: the view opens the bottom sheet, the gallery or camera hands an image back,
     * the crop screen returns it. Answers the bytes of the picked image. */
    static byte[] pick(Activity a, View opener, boolean camera, int size) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        opener.performClick();
        until(() -> true);
        ShadowDialog.getLatestDialog().findViewById(camera ? R.id.tv_camera : R.id.tv_gallery).performClick();
        IntentForResult source = shadowOf(a).getNextStartedActivityForResult();
        File image;
        Intent back = null;
        if (camera) {
            image = write(new File(((Uri) source.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), size);
        } else {
            image = write(new File(a.getCacheDir(), "picked" + size + ".png"), size);
            back = new Intent().setData(Uri.fromFile(image));
        }
        shadowOf(a).receiveResult(source.intent, Activity.RESULT_OK, back);
        IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        ((ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        shadowOf(a).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        while (shadowOf(a).getNextStartedActivity() != null) {
            // the gallery or camera and the crop screen have had their turn
        }
        return Files.readAllBytes(image.toPath());
    }
}
