/*
 * Wraps one non-cancelable progress dialog with guards against showing or dismissing it twice.
 */
package com.valvitor.data;

import android.app.ProgressDialog;
import android.content.Context;

import com.valvitor.R;

public class ProgressUtils {

    private final ProgressDialog dialog;

    public ProgressUtils(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.progress_please_wait));
        // The user cannot dismiss it with back, so dismiss must be called.
        dialog.setCancelable(false);
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
