// Stand-in for the Cocos engine's Cocos2dxJavascriptJavaBridge: prints what the JS side receives.
package org.cocos2dx.lib;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String value) {
        // Not run as JavaScript here; Cocos evaluates it in the engine.
        System.out.println(value);
    }
}
