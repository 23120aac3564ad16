/*
 * Turns a content Uri into an absolute path string through FilePath, returning null when no file
 * is found.
 */
package com.valvitor.ui.Common;

import android.content.Context;
import android.net.Uri;

import com.valvitor.data.FilePath;

import java.io.File;

public class ImageFilePath {

    public static String getPath(Context context, Uri uri) {
        File file = FilePath.getPath(context, uri);
        return file == null ? null : file.getAbsolutePath();
    }
}
