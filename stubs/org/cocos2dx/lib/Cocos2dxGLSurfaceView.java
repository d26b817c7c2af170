// Stand-in for the Cocos engine's Cocos2dxGLSurfaceView: a GLSurfaceView that takes the game's touch rects.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.Log;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }

    public void setCocosViewTouchRects(String rects, float screenWidth, float screenHeight) {
        Log.d("Cocos2dxGLSurfaceView", "touch rects " + rects + " on " + screenWidth + "x" + screenHeight);
    }
}
