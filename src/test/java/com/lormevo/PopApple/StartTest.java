/*
 * Checks that launching from the manifest gives the expected application and a resumed activity
 * showing the GL view, and that saved values are read back on start.
 */
package com.lormevo.PopApple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;

public class StartTest extends GameTestBase {

    @Test
    public void startsFromTheManifestToResumedWithTheGlView() {
        // The first child of the content frame is the view the activity passed to setContentView.
        Object content = ((ViewGroup) app.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println(app.getApplication().getClass().getSimpleName() + " started; PopApple is "
                + (app.isResumed() ? "resumed" : "not resumed") + " with "
                + content.getClass().getSimpleName() + " as content");

        assertTrue(app.getApplication() instanceof CmgameApplication);
        assertTrue(app.isResumed());
        assertTrue(content instanceof Cocos2dxGLSurfaceView);
    }

    @Test
    public void savedStateComesBackFromThePrefsFile() throws Exception {
        // commit writes synchronously, so the activity started next reads both values.
        app.getSharedPreferences("Cocos2dxPrefsFile", 0).edit()
                .putInt("27414", 8471).putInt("19034", app.dayOfMonth).commit();

        PopApple restarted = start();

        assertEquals(8471, restarted.allLifeState);
        assertEquals(app.dayOfMonth, restarted.dailyGiftState);
    }
}
