/*
 * Returns the chat client instance, or null if getting it throws anything.
 */
package com.valrarel.xiaotuan.im.utils;

import com.hyphenate.chat.ChatClient;

public class ChatUtils {

    public static ChatClient getChClient() {
        try {
            return ChatClient.getInstance();
        } catch (Throwable e) {
            return null;
        }
    }
}
