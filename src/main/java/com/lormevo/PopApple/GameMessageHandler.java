/*
 * Dispatches numbered messages to the PopApple activity on the looper given at construction, which
 * is the main looper in PopApple.onCreate. Messages come from receiveCmd, receivePurchCmd and
 * PopApple's own methods. Most codes open a purchase dialog or record analytics. Code 40 finishes
 * a purchase from its Bundle, and code 10 hands results to native code on the GL thread. Codes
 * without a case are ignored.
 */
package com.lormevo.PopApple;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.cocos2dx.lib.Cocos2dxActivity;

class GameMessageHandler extends Handler {

    final PopApple popApple;

    GameMessageHandler(PopApple popapple, Looper looper) {
        super(looper);
        popApple = popapple;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
        case 8:
            popApple.onExit();
            break;
            
        case 9:
            popApple.killProcess();    
            break;
            
        case 10:
            // BuySuccessTask reads these fields from the activity when it runs on the GL thread,
            // so it sees the values of the latest message 10.
            popApple.buyArg1 = message.arg1;
            popApple.buyArg2 = message.arg2;
            Cocos2dxActivity.mGLSurfaceView.queueEvent(new BuySuccessTask(this));
            break;
        
        case 13:
            popApple.setFakeAdd();
            break;
            
        case 40:
            // Code 40 carries its data in a Bundle: mType is 1 for a successful purchase and 0
            // otherwise, and paycode names the item.
            Bundle data = message.getData();
            String code = data.getString("paycode");
            int type = data.getInt("mType");
            popApple.purchase(type,code);
    
        break;
        
        case 81:
            popApple.useProps(message.arg1);
            break;
        
        case 50:
            popApple.getAllLife(message.arg1,message.arg2);
            break;
            
        case 52:
            popApple.get5Life();
            break;
            
        case 54:
            popApple.get100Coin();
            break;
            
        case 56:
            popApple.getDailyGift(message.arg1,message.arg2);
            break;
            
        case 58:
            popApple.getPassLevel();
            break;
            
        case 60:
            popApple.getRePlay();
            break;    
            

            
        // Code 80 reports a level event: arg1 is the level number and arg2 the event type.
        case 80:
            popApple.startLevel(message.arg1,message.arg2);
            break;
            
        case 62:
            popApple.getPassGift(message.arg1,message.arg2);
            break;    
        }
        
    }
}
