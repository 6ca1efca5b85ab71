/*
 * Confirm-button handler for the purchase dialog: it starts billing for the activity's current
 * payCode with the activity's shared payCallback, and closes the dialog only after billing has
 * been started.
 */
package com.lormevo.PopApple;

import android.app.AlertDialog;
import android.view.View;

import cn.cmgame.billing.api.GameInterface;

class BillingClickListener implements android.view.View.OnClickListener {

    final PopApple popApple;
    private final AlertDialog dialog;

    BillingClickListener(PopApple popapple, AlertDialog alertdialog) {
        super();
        popApple = popapple;
        dialog = alertdialog;
    }

    @Override
    public void onClick(View v) {
        
        try {
            GameInterface.doBilling(popApple, true, true, popApple.payCode, null, popApple.payCallback);  
        } catch (Exception e) {
            e.printStackTrace();               
            // If starting billing throws, a failed purchase (type 0, code "0") is queued and the
            // return leaves the dialog open.
            popApple.receivePurchCmd(0, "0");
            return;
        }

        dialog.cancel();
    }
}
