// Stand-in for Android-Image-Cropper's crop screen (not served by a registry here). Own code: it shows
// the picked image and a "Crop" button that returns the image itself (RESULT_OK, its Uri); back
// cancels; an image that cannot be opened returns CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE with the error.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.InputStream;

public class CropImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        ImageView image = new ImageView(this);
        try (InputStream in = getContentResolver().openInputStream(source)) {
            image.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent().putExtra(CropImage.EXTRA_ERROR, e));
            finish();
            return;
        }
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Button crop = new Button(this);
        crop.setText("Crop");
        crop.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().setData(source).putExtra(CropImage.EXTRA_RESULT, source));
            finish();
        });
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        screen.addView(crop, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(screen);
    }
}
