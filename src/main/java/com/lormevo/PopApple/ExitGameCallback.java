/*
 * Callback for the billing library's exit dialog: confirming posts message 9 to the shared
 * handler, which ends the process through killProcess, and cancelling does nothing.
 */
package com.lormevo.PopApple;

import cn.cmgame.billing.api.GameInterface;

class ExitGameCallback implements GameInterface.GameExitCallback {

    final PopApple popApple;

    ExitGameCallback(PopApple popapple) {
        super();
        popApple = popapple;
    }

    /**
     * Left empty, so the game simply continues.
     */
    public void onCancelExit() {
        
    }

    public void onConfirmExit() {
        PopApple.handler.sendEmptyMessage(9);
    }
}
