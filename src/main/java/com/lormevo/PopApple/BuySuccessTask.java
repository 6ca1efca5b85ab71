/*
 * Runnable queued onto the GL thread that passes the two purchase-result values stored on the
 * activity to the native BuySuccess function.
 */
package com.lormevo.PopApple;

class BuySuccessTask implements Runnable {

    final GameMessageHandler handler;

    BuySuccessTask(GameMessageHandler gamemessagehandler) {
        super();
        handler = gamemessagehandler;
    }

    @Override
    public void run() {
        PopApple.BuySuccess(handler.popApple.buyArg1, handler.popApple.buyArg2);
    }
}
