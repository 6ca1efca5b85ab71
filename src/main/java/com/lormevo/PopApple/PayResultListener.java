/*
 * Billing result callback that turns the library's result code into a purchase command on the
 * activity. Code 1 is reported as a success (type 1) with the returned billing index. Any other
 * code shows the Purchfail toast and is reported as a failure (type 0).
 */
package com.lormevo.PopApple;

import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

class PayResultListener implements GameInterface.IPayCallback {

    final PopApple popApple;

    PayResultListener(PopApple popapple) {
        super();
        popApple = popapple;
    }

    public void onResult(int resultCode, String billingIndex, Object obj) {
        switch (resultCode) {
            case 1:
                
                popApple.receivePurchCmd(1, billingIndex);
                break;

            // Code 2 and the default branch behave the same way.
            case 2:
                Toast.makeText(popApple, popApple.getString(R$string.Purchfail),
                        Toast.LENGTH_LONG).show();
                popApple.receivePurchCmd(0, billingIndex);
                break;

            default:
                Toast.makeText(popApple, popApple.getString(R$string.Purchfail),
                        Toast.LENGTH_LONG).show();
                popApple.receivePurchCmd(0, billingIndex);
                break;
        }
    }
}
