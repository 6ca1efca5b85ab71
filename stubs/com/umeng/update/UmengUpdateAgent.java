/*
 * Stand-in for the update service's UmengUpdateAgent, which is not in this
 * project. There is no update server here, so update never finds a newer version.
 */
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {

    private static boolean updateOnlyWifi = true;

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
        updateOnlyWifi = onlyWifi;
    }

    public static void update(Context context) {
        Log.i("UmengUpdateAgent", "no update server here (only on wifi: " + updateOnlyWifi
                + "): " + context.getPackageName() + " has no newer version");
    }
}
