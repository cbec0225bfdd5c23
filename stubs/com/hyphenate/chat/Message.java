/*
 * Stand-in for the Easemob helpdesk SDK's Message (com.hyphenate.chat), which no registry here
 * serves. A text message to a service number.
 */
package com.hyphenate.chat;

public class Message {

    private final String mText;
    private final String mTo;

    private Message(String text, String to) {
        mText = text;
        mTo = to;
    }

    /** A text message with the content, to be sent to the given IM service number. */
    public static Message createTxtSendMessage(String content, String to) {
        return new Message(content, to);
    }

    @Override
    public String toString() {
        return "Message{to=" + mTo + ", text=" + mText + "}";
    }
}
