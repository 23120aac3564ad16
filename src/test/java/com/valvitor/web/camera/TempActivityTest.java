/*
 * Drives TempActivity through its camera flow: asking for the camera permission (request code
 * 201), starting ACTION_IMAGE_CAPTURE (request code 200) with a FileProvider output Uri, then
 * UCrop, then finishing with the cropped Uri as its result. Robolectric shows no real dialogs or
 * activities, so each answer is injected through onRequestPermissionsResult and receiveResult in
 * the order the activity expects. The second test checks that a denied permission or a cancelled
 * camera finishes with RESULT_CANCELED and starts nothing further.
 */
package com.valvitor.web.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TempActivityTest {

    /** FileProvider keeps its roots per JVM, Robolectric gives each test a new cache folder. */
    @Before
    public void freshFileProviderRoots() throws Exception {
        // Clearing sCache makes the next FileProvider lookup read the paths from the manifest
        // again, against the current test's folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static TempActivity start() {
        Activity caller = Robolectric.setupActivity(Activity.class);
        // The manager is put in GlobalHolder before TempActivity is created, with a plain Activity
        // as its caller.
        GlobalHolder.getInstance().setPickerManager(new CameraPickerManager(caller));
        TempActivity temp = Robolectric.setupActivity(TempActivity.class);
        // The test's later answers reuse this request code, 201.
        assertEquals(201, shadowOf(temp).getLastRequestedPermission().requestCode);
        shadowOf(temp).getNextStartedActivityForResult(); // the permission dialog
        return temp;
    }

    @Test
    public void takesAPhotoAndCropsIt() throws Exception {
        TempActivity temp = start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The permission is granted in the shadow application first, so that any check the
        // activity makes after the callback agrees with the answer passed here.
        temp.onRequestPermissionsResult(201, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});

        IntentForResult camera = shadowOf(temp).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(200, camera.requestCode);
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The Uri's authority and the camera path name come from the FileProvider configuration,
        // which the cleared cache forces to be read again.
        assertEquals("content://com.valvitor.fileprovider/camera/camera_photo.jpg", photo.toString());
        // No data intent is passed, because with EXTRA_OUTPUT the photo is expected at the Uri the
        // activity chose itself.
        shadowOf(temp).receiveResult(camera.intent, Activity.RESULT_OK, null);

        IntentForResult crop = shadowOf(temp).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        // The crop must start from the same Uri the camera wrote to.
        assertEquals(photo, crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        Uri cropped = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        shadowOf(temp).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));

        assertTrue(temp.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(temp).getResultCode());
        // The cropped Uri comes back as the result's data.
        assertEquals(cropped, shadowOf(temp).getResultIntent().getData());
    }

    @Test
    public void refusedPermissionOrCancelledCameraGivesNoPhoto() {
        TempActivity refused = start();
        refused.onRequestPermissionsResult(201, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(refused.isFinishing());
        assertNull(shadowOf(refused).getNextStartedActivityForResult());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(refused).getResultCode());

        // A second start() builds a fresh TempActivity, so the cancelled case does not depend on
        // the refused one.
        TempActivity cancelled = start();
        cancelled.onRequestPermissionsResult(201, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        // A cancelled camera must end the flow without starting the crop screen.
        shadowOf(cancelled).receiveResult(shadowOf(cancelled).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());
        assertNull(shadowOf(cancelled).getNextStartedActivityForResult());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
    }
}
