// Stand-in for RongCloud's Conversation model: one conversation as the chat stand-in records it
// (type, target id, title and the target's user info, if the user-info provider knew it).
package io.rong.imlib.model;

public class Conversation {
    /**
     * Only PRIVATE exists here; the real ConversationType also has group and other types.
     */
    public enum ConversationType { PRIVATE }

    private final ConversationType conversationType;
    private final String targetId;
    private final String conversationTitle;
    private final UserInfo userInfo;

    public Conversation(ConversationType conversationType, String targetId, String conversationTitle, UserInfo userInfo) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.conversationTitle = conversationTitle;
        this.userInfo = userInfo;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
