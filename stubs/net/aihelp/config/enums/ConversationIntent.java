// Replacement for AIHelp's ConversationIntent.
package net.aihelp.config.enums;

public enum ConversationIntent {
    BOT_SUPPORT
}
