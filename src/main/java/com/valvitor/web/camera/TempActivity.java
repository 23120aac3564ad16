/*
 * Host activity for a photo pick that takes the shared picker from GlobalHolder and routes
 * permission, camera and crop results back to it. It finishes on any non-OK result or an
 * unexpected permission request code.
 */
package com.valvitor.web.camera;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.yalantis.ucrop.UCrop;

public class TempActivity extends AppCompatActivity {

    PickerManager pickerManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The picker must already be stored in GlobalHolder; setActivity makes it launch intents
        // from this activity and receive its results here.
        pickerManager = GlobalHolder.getInstance().getPickerManager();
        pickerManager.setActivity(this);
        pickerManager.pickPhotoWithPermission();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, such as a cancelled camera or crop, ends the flow here.
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }

        switch (requestCode) {
            // crop result
            case UCrop.REQUEST_CROP: {
                if (data != null) {
                    pickerManager.handleCropResult(data);
                } else {
                    finish();
                }
                break;
            }

            // camera result
            case 200: {
                // 200 is the request code CameraPickerManager uses; if the camera returns no data
                // URI, the picker's image file is cropped instead.
                Uri result = (data != null && data.getData() != null) ? data.getData() : pickerManager.getImageFile();
                pickerManager.setUri(result);
                pickerManager.startCropActivity();
                break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        if (requestCode != 201) {
            finish();
        } else {
            pickerManager.handlePermissionResult(grantResults);
        }
    }
}
