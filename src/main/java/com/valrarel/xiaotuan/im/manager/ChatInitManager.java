/*
 * Opens the customer-service chat for a user who is logged into the app. Each attempt initialises
 * the chat SDK. It then either reuses an existing chat session or logs in with an account built
 * from the stored phone number, showing a loading view while it waits. A login error with code 204
 * registers that account and reruns the whole flow, while other failures hide the loading view and
 * show a toast on the main thread. Once a session exists, any pending static message is sent to
 * the service number before the chat activity starts on the UI thread.
 */
package com.valrarel.xiaotuan.im.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.hjq.toast.ToastUtils;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.valrarel.baselib.base.BaseApplication;
import com.valrarel.baselib.common.utils.SpUtil;
import com.valrarel.baselib.common.widget.loading.LoadingUtil;
import com.valrarel.xiaotuan.im.utils.ChatUtils;
import com.valrarel.xiaotuan.login.helper.UserDataHelper;

public class ChatInitManager {

    /**
     * Volatile so the double-checked lock in getInstance never hands out a partly built instance.
     */
    private static volatile ChatInitManager singleClazz;
    /**
     * Text to send to the service number the next time the chat opens; it is cleared once sent.
     */
    public static String message;
    /**
     * Last text sent; it starts empty, so any non-empty first message is sent.
     */
    private String localMessage = "";

    public static ChatInitManager getInstance() {
        if (singleClazz == null) {
            synchronized (ChatInitManager.class) {
                if (singleClazz == null) {
                    singleClazz = new ChatInitManager();
                }
            }
        }
        return singleClazz;
    }

    // 注册登录，环信SDK
    public void startServerView(Activity mContext, boolean isBbOrder) {
        // The listener may run inside the SDK login callback, so hiding the loading view and
        // starting the activity are posted with runOnUiThread.
        startServerView(mContext, () -> {
            mContext.runOnUiThread(() -> startChatActivity(mContext));
        });
    }

    private void startServerView(Context mContext, StartServerViewListener listener) {
        if (listener == null) {
            return;
        }
        // A user not logged into the app gets a toast and no chat attempt.
        if (!UserDataHelper.isLogin()) {
            ToastUtils.show("请先登录");
            return;
        }
        init();
        // An existing chat session skips both the login and the loading view.
        if (ChatUtils.getChClient().isLoggedInBefore()) {
            listener.doSomething();
        } else {
            LoadingUtil.showLoading(mContext);
            // Both credentials come from the stored phone number, e.g. a stored value of 12345
            // gives user wxt-12345 and password wxt12345.
            final String userName = "wxt-" + SpUtil.find("CURRENT_PHONE_NUM");
            final String passWord = "wxt" + SpUtil.find("CURRENT_PHONE_NUM");
            ChatClient.getInstance().login(userName, passWord, new Callback() {
                @Override
                public void onSuccess() {
                    Log.d("main", "登录聊天服务器成功！");
                    listener.doSomething();
                }

                @Override
                public void onError(int i, String s) {
                    Log.d("main", "登录聊天服务器失败！");
                    // Only code 204 leads to registration; any other code ends in the failure
                    // toast.
                    if (i == 204) {
                        try {
                            ChatClient.getInstance().register(userName, passWord, new Callback() {
                                @Override
                                public void onSuccess() {
                                    Log.d("main", "登录注册成功！");
                                    // Reruns the whole flow, which tries the login again with the
                                    // new account and shows the loading view again.
                                    startServerView(mContext, listener);
                                }

                                @Override
                                public void onError(int i, String s) {
                                    onChatLoginFailed(mContext);
                                }

                                @Override
                                public void onProgress(int i, String s) {

                                }
                            });
                        } catch (Exception e) {
                            Log.e("hx", "emchat logs 注册聊天服务器失败！" + e.getMessage());
                        }
                    } else {
                        onChatLoginFailed(mContext);
                    }
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        }

    }

    private void onChatLoginFailed(Context mContext) {
        // Posted to the main looper because this runs from SDK callbacks.
        new Handler(Looper.getMainLooper()).post(() -> {
            LoadingUtil.hideLoading(mContext);
            ToastUtils.show("连接客服失败，请稍后重试");
        });
    }

    private void init() {
        try {
            ChatClient.Options options = new ChatClient.Options();
            options.setAppkey(ChatConstants.EASEMOB_KEY);
            options.setTenantId(ChatConstants.EASEMOB_TENANTID);
            // A false return skips the UI provider init, and exceptions are swallowed so the
            // caller's flow still continues.
            if (!ChatClient.getInstance().init(BaseApplication.getContext(), options)) {
                return;
            }
            UIProvider.getInstance().init(BaseApplication.getContext());
        } catch (Exception ignored) {
        }
    }

    public static void logout() {
        try {
            // Every outcome of the logout callback is ignored.
            ChatClient.getInstance().logout(true, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(int i, String s) {

                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startChatActivity(Context mContext) {
        LoadingUtil.hideLoading(mContext);
        if (!TextUtils.isEmpty(message)) {
            // Text equal to the last one sent is neither sent nor cleared, so it stays pending.
            if (!localMessage.equals(message)) {
                localMessage = message;
                Message customMessage = Message.createTxtSendMessage(message, ChatConstants.EASEMOB_IM_SERVER);
                ChatClient.getInstance().chatManager().sendMessage(customMessage);
                message = null;
            }
        }
        Intent chatIntent = new IntentBuilder(mContext)
                .setServiceIMNumber(ChatConstants.EASEMOB_IM_SERVER)
                .setTitleName(ChatConstants.EASEMOB_IM_Title)
                .build();
        mContext.startActivity(chatIntent);
    }

    /**
     * Run once a chat session is ready.
     */
    interface StartServerViewListener {
        void doSomething();
    }
}
