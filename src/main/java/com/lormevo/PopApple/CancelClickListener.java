/*
 * Cancel-button handler for the purchase dialog: it queues a failed purchase (type 0) for the
 * activity's current payCode, then closes the dialog.
 */
package com.lormevo.PopApple;

import android.app.AlertDialog;
import android.view.View;

class CancelClickListener implements android.view.View.OnClickListener {

    private final AlertDialog dialog;

    final PopApple popApple;

    CancelClickListener(PopApple popapple, AlertDialog alertdialog) {
        super();
        popApple = popapple;
        dialog = alertdialog;
    }

    @Override
    public void onClick(View v) {
        // Reporting the cancel sends it through the same message 40 path as a failed payment, so
        // purchase() handles both alike.
        popApple.receivePurchCmd(0, popApple.payCode);
        dialog.cancel();
    }
}
