/*
 * Builder that shows a one-button alert. Each call adds its settings to this same builder before
 * showing.
 */
package com.free.skins.utils;

import android.app.AlertDialog;
import android.content.Context;

public class Dialogs extends AlertDialog.Builder {

    public Dialogs(Context context) {
        super(context);
    }

    public void showAlert(String message, String title) {
        // An OK button with a null listener just closes the dialog.
        setMessage(message).setTitle(title).setPositiveButton("OK", null).show();
    }
}
