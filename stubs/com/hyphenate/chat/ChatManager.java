/*
 * Stand-in for the Easemob helpdesk SDK's ChatManager (com.hyphenate.chat), which no registry here
 * serves. There is no chat server here: sent messages are only kept in memory, where they can be
 * read back.
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class ChatManager {

    private final List<Message> mSentMessages = new ArrayList<>();

    ChatManager() {
    }

    public synchronized void sendMessage(Message message) {
        mSentMessages.add(message);
    }

    /** The messages sent so far, oldest first. */
    public synchronized List<Message> getSentMessages() {
        return new ArrayList<>(mSentMessages);
    }
}
