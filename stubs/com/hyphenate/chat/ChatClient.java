/*
 * Stand-in for the Easemob helpdesk SDK's ChatClient (com.hyphenate.chat), which no registry here
 * serves. There is no chat server here: registered users (with passwords) and the logged-in user
 * are kept in memory, and each call answers its callback at once, on the calling thread.
 */
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.helpdesk.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class ChatClient {

    private static final int ERROR_NOT_INITIALISED = 1;
    private static final int ERROR_INVALID_PASSWORD = 202;
    private static final int ERROR_USER_ALREADY_EXIST = 203;
    private static final int ERROR_USER_NOT_FOUND = 204;

    private static final ChatClient INSTANCE = new ChatClient();

    private final Map<String, String> mUsers = new HashMap<>();
    private final ChatManager mChatManager = new ChatManager();
    private Options mOptions;
    private String mLoggedInUser;

    public static class Options {
        private String mAppkey;
        private String mTenantId;

        public Options setAppkey(String appkey) {
            mAppkey = appkey;
            return this;
        }

        public Options setTenantId(String tenantId) {
            mTenantId = tenantId;
            return this;
        }
    }

    private ChatClient() {
    }

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    /** Keeps the options; always succeeds. */
    public synchronized boolean init(Context context, Options options) {
        mOptions = options;
        return true;
    }

    /** Whether a user is logged in now (the login is kept until logout). */
    public synchronized boolean isLoggedInBefore() {
        return mLoggedInUser != null;
    }

    /** Fails with 1 before init, 204 for an unknown user and 202 for a wrong password. */
    public void login(String userName, String password, Callback callback) {
        int error;
        synchronized (this) {
            if (mOptions == null) {
                error = ERROR_NOT_INITIALISED;
            } else if (!mUsers.containsKey(userName)) {
                error = ERROR_USER_NOT_FOUND;
            } else if (!mUsers.get(userName).equals(password)) {
                error = ERROR_INVALID_PASSWORD;
            } else {
                mLoggedInUser = userName;
                error = 0;
            }
        }
        if (callback == null) {
            return;
        }
        if (error == ERROR_NOT_INITIALISED) {
            callback.onError(error, "not initialised");
        } else if (error == ERROR_USER_NOT_FOUND) {
            callback.onError(error, "user not found");
        } else if (error == ERROR_INVALID_PASSWORD) {
            callback.onError(error, "invalid password");
        } else {
            callback.onSuccess();
        }
    }

    /** Adds the user; fails with 203 when the name is already registered. */
    public void register(String userName, String password, Callback callback) {
        boolean added;
        synchronized (this) {
            added = userName != null && password != null && !mUsers.containsKey(userName);
            if (added) {
                mUsers.put(userName, password);
            }
        }
        if (callback == null) {
            return;
        }
        if (added) {
            callback.onSuccess();
        } else {
            callback.onError(ERROR_USER_ALREADY_EXIST, "user already exists or has no name or password");
        }
    }

    public void logout(boolean unbindToken, Callback callback) {
        synchronized (this) {
            mLoggedInUser = null;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public ChatManager chatManager() {
        return mChatManager;
    }
}
