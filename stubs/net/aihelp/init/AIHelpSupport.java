// Replacement for AIHelp's AIHelpSupport: init calls back on the main looper, conversations and user info are kept, the unread count is reported (no messages arrive here).
package net.aihelp.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import net.aihelp.config.ConversationConfig;
import net.aihelp.config.UserConfig;
import net.aihelp.ui.listener.OnAIHelpInitializedCallback;
import net.aihelp.ui.listener.OnMessageCountArrivedCallback;

public class AIHelpSupport {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static OnAIHelpInitializedCallback initializedCallback;
    private static boolean initialized;
    private static UserConfig userConfig;

    public static void init(Context context, String apiKey, String domainName, String appId, String language) {
        Log.i("AIHelp", "init " + domainName + " " + appId + " " + language);
        handler.post(() -> {
            initialized = true;
            if (initializedCallback != null) {
                initializedCallback.onAIHelpInitialized();
            }
        });
    }

    public static void setOnAIHelpInitializedCallback(OnAIHelpInitializedCallback callback) {
        initializedCallback = callback;
    }

    public static void showConversation(ConversationConfig config) {
        if (initialized) {
            // Only logs; AIHelp opens its support screen.
            Log.i("AIHelp", "conversation " + config + " for " + userConfig);
        }
    }

    public static void updateUserInfo(UserConfig config) {
        userConfig = config;
    }

    public static void resetUserInfo() {
        userConfig = null;
    }

    public static void startUnreadMessageCountPolling(final OnMessageCountArrivedCallback callback) {
        // Zero, once; AIHelp keeps polling for real counts.
        handler.post(() -> callback.onMessageCountArrived(0));
    }
}
