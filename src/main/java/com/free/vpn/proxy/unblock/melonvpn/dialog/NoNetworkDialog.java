/*
 * Shows a blocking alert about a missing connection, whose only button finishes the activity that
 * created it. The context must be an Activity, because the button casts it to one.
 */
package com.free.vpn.proxy.unblock.melonvpn.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class NoNetworkDialog {

    private final Context context;

    public NoNetworkDialog(Context context) {
        this.context = context;
    }

    public void showDialog() {
        // Because the dialog is not cancelable, back presses and outside touches do not dismiss
        // it, so the Close button, which ends the screen, is the only way out.
        new AlertDialog.Builder(context)
                .setMessage("No internet connection. Please connect and try again.")
                .setCancelable(false)
                .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((Activity) context).finish();
                    }
                })
                .show();
    }
}
