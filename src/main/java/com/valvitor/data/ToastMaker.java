/*
 * Shows a short toast with the given message text.
 */
package com.valvitor.data;

import android.content.Context;
import android.widget.Toast;

public class ToastMaker {

    public static void makeToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
