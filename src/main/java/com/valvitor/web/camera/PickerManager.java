package com.valvitor.web.camera;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.io.File;

/* Takes a photo through an external app (request 200), crops it (request 69) and hands it back as the result. */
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

    /* The same file every time, so the camera result can be found again after the capture. */
    public Uri getImageFile() {
        return Uri.fromFile(new File(activity.getCacheDir(), "camera_photo.jpg"));
    }

    public void setUri(Uri uri) {
        mProcessingPhotoUri = uri;
    }

    public void startCropActivity() {
        Uri output = Uri.fromFile(new File(activity.getCacheDir(), "cropped_photo.jpg"));
        Intent intent = new Intent("com.android.camera.action.CROP")
                .setDataAndType(mProcessingPhotoUri, "image/*")
                .putExtra("crop", "true")
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, 69);
        } catch (ActivityNotFoundException e) {
            // no cropper on the device: hand back the photo as taken
            handleCropResult(new Intent().setData(mProcessingPhotoUri));
        }
    }

    public void handleCropResult(Intent data) {
        if (data.getData() != null) {
            mProcessingPhotoUri = data.getData();
        }
        activity.setResult(Activity.RESULT_OK, new Intent().setData(mProcessingPhotoUri));
        activity.finish();
    }
}
