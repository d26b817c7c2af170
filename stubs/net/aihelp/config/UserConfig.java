// Replacement for AIHelp's UserConfig: the user's id, name and tags.
package net.aihelp.config;

public class UserConfig {
    private final String userId;
    private final String userName;
    private final String userTags;

    private UserConfig(Builder builder) {
        userId = builder.userId;
        userName = builder.userName;
        userTags = builder.userTags;
    }

    @Override
    public String toString() {
        return userId + " " + userName + " " + userTags;
    }

    public static class Builder {
        private String userId;
        private String userName;
        private String userTags;

        public Builder setUserId(String value) {
            userId = value;
            return this;
        }

        public Builder setUserName(String value) {
            userName = value;
            return this;
        }

        public Builder setUserTags(String value) {
            userTags = value;
            return this;
        }

        public UserConfig build() {
            return new UserConfig(this);
        }
    }
}
