/*
 * Stand-in for the cocos2d-x engine's Cocos2dxGLSurfaceView, which is not in
 * this project. There is no GL thread here: queued events run on the view's own thread.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }

    @Override
    public void queueEvent(Runnable event) {
        post(event);
    }
}
