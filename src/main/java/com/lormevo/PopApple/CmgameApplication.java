/*
 * Application subclass that loads the megjb native library when the process starts, before any
 * activity is created.
 */
package com.lormevo.PopApple;

import android.app.Application;

public class CmgameApplication extends Application {
    
    @Override
    public void onCreate() {
        System.loadLibrary("megjb");
    }
    
}
