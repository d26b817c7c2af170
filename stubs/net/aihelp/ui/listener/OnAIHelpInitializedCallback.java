// Replacement for AIHelp's OnAIHelpInitializedCallback.
package net.aihelp.ui.listener;

public interface OnAIHelpInitializedCallback {
    void onAIHelpInitialized();
}
