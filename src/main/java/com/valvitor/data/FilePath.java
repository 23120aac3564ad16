/*
 * Tries a direct file path, then the media DATA column, then copies the stream into a cache file;
 * null if all of these fail.
 */
package com.valvitor.data;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/* Resolves a picked or cropped image Uri to a file that can be uploaded. */
public class FilePath {

    public static File getPath(Context context, Uri uri) {
        String scheme = uri.getScheme();
        // A scheme-less Uri is taken as a plain path, with no readability check.
        if (scheme == null || "file".equalsIgnoreCase(scheme)) {
            return new File(uri.getPath());
        }
        if ("content".equalsIgnoreCase(scheme)) {
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    // A missing column gives index -1 and a null value cannot name a file, so both
                    // skip to the copy.
                    if (index >= 0 && !cursor.isNull(index)) {
                        File file = new File(cursor.getString(index));
                        if (file.canRead()) {
                            return file;
                        }
                    }
                }
            } catch (Exception e) {
                // no readable DATA column: fall through and copy the stream
            }
        }
        // Reached for other schemes and when the DATA path fails.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // Each call creates a new uniquely named file in the cache directory, always with a
            // .jpg suffix whatever the content type.
            File out = File.createTempFile("upload_", ".jpg", context.getCacheDir());
            try (OutputStream os = new FileOutputStream(out)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    os.write(buffer, 0, n);
                }
            }
            return out;
        } catch (Exception e) {
            // Any failure opening, creating or copying yields null.
            return null;
        }
    }
}
