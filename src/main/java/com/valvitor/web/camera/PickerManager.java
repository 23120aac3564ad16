package com.valvitor.web.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import com.yalantis.ucrop.UCrop;

import java.io.File;

/* Takes a photo through an external app (request 200), crops it with uCrop (request 69) and hands it back as the result. */
public abstract class PickerManager {

    protected Activity activity;
    protected Uri mProcessingPhotoUri;

    public PickerManager(Activity activity) {
        this.activity = activity;
    }

    protected abstract void sendToExternalApp();

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void pickPhotoWithPermission() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 201);
        } else {
            sendToExternalApp();
        }
    }

    public void handlePermissionResult(int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            sendToExternalApp();
        } else {
            activity.finish();
        }
    }

    /* The same file every time, so the camera result can be found again after the capture; handed to the
     * camera app as a content Uri of the app's FileProvider (a file Uri may not leave the app). */
    public Uri getImageFile() {
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider",
                new File(activity.getCacheDir(), "camera_photo.jpg"));
    }

    public void setUri(Uri uri) {
        mProcessingPhotoUri = uri;
    }

    public void startCropActivity() {
        UCrop.of(mProcessingPhotoUri, Uri.fromFile(new File(activity.getCacheDir(), "cropped_photo.jpg")))
                .start(activity);
    }

    public void handleCropResult(Intent data) {
        activity.setResult(Activity.RESULT_OK, new Intent().setData(UCrop.getOutput(data)));
        activity.finish();
    }
}
