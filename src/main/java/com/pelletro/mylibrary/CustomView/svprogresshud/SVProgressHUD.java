/*
 * Keeps a blocking progress dialog in one static field, so at most one dialog opened through this
 * class is showing, and any caller can close it.
 */
package com.pelletro.mylibrary.CustomView.svprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A modal progress dialog with a status text; one at a time.
 */
public class SVProgressHUD {
    private static Dialog dialog;

    public static void showWithStatus(Context context, String status) {
        // Closes any dialog still open before the field is replaced.
        dismiss();
        LinearLayout layout = new LinearLayout(context);
        layout.setPadding(48, 48, 48, 48);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(status);
        layout.addView(text);
        dialog = new Dialog(context);
        dialog.setContentView(layout);
        // Back cannot close the dialog, so every show needs a matching dismiss.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
