/* Stands in for the KProgressHUD library: a platform progress dialog with a spinner and a label. */
package com.kaopiz.kprogresshud;

import android.app.ProgressDialog;
import android.content.Context;

public class KProgressHUD {
    private final ProgressDialog dialog;

    public KProgressHUD(Context context) {
        dialog = new ProgressDialog(context);
    }

    /** Style: an endless spinner. */
    public KProgressHUD e() {
        dialog.setIndeterminate(true);
        return this;
    }

    /** Not cancellable: it stays until dismissed. */
    public KProgressHUD c() {
        dialog.setCancelable(false);
        return this;
    }

    public void setLabel(String label) {
        dialog.setMessage(label);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
