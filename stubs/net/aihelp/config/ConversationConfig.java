// Replacement for AIHelp's ConversationConfig: how a conversation opens.
package net.aihelp.config;

import net.aihelp.config.enums.ConversationIntent;

public class ConversationConfig {
    private final boolean alwaysShowHumanSupportButtonInBotPage;
    private final ConversationIntent conversationIntent;

    private ConversationConfig(Builder builder) {
        alwaysShowHumanSupportButtonInBotPage = builder.alwaysShowHumanSupportButtonInBotPage;
        conversationIntent = builder.conversationIntent;
    }

    @Override
    public String toString() {
        return conversationIntent + " humanSupportButton=" + alwaysShowHumanSupportButtonInBotPage;
    }

    public static class Builder {
        private boolean alwaysShowHumanSupportButtonInBotPage;
        private ConversationIntent conversationIntent;

        public Builder setAlwaysShowHumanSupportButtonInBotPage(boolean value) {
            alwaysShowHumanSupportButtonInBotPage = value;
            return this;
        }

        public Builder setConversationIntent(ConversationIntent value) {
            conversationIntent = value;
            return this;
        }

        public ConversationConfig build() {
            return new ConversationConfig(this);
        }
    }
}
