/*
 * Wraps files and strings as OkHttp request bodies for multipart uploads, logging each input and
 * returning null when creation throws.
 */
package com.valvitor.web;

import android.util.Log;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class WebUtils {

    /**
     * imageName becomes the form field name, and the file's own name becomes the part's filename.
     */
    public static MultipartBody.Part getImagePart(String imageName, File imageFile) {
        try {
            // create RequestBody instance from file
            RequestBody requestFile =
                    RequestBody.create(
                            MediaType.parse("multipart/form-data"),
                            imageFile
                    );
            Log.e("File", " " + imageFile);

            // MultipartBody.Part is used to send also the actual file name
            return MultipartBody.Part.createFormData(imageName, imageFile.getName(), requestFile);
        } catch (Exception e) {
            e.printStackTrace();
            // Callers get null instead of an exception, so they must check the result.
            return null;
        }
    }

    /**
     * Returns a text/plain body, or null for null input or when creation throws.
     */
    public static RequestBody createRequest(String value) {
        if (value != null)
        {
            Log.e("Not null","success "+value);

            try {
                return  RequestBody.create(MediaType.parse("text/plain"), value);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }
}
