/*
 * Checks the customer-service chat that the order screen and ChatInitManager open. Each test signs
 * in a shopper, then drives the screen or calls startServerView. It then reads the started
 * intents, the chat client's login state and its sent messages, toasts and dialogs. The three
 * tests cover three cases: a chat that carries the order, a refusal after log out, and a chat
 * login that fails. Started intents are read with getNextStartedActivity, which removes each one
 * from the queue, so each intent can be read only once.
 */
package com.valrarel.xiaotuan.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.im.manager.ChatInitManager;
import com.valrarel.xiaotuan.login.helper.UserDataHelper;
import com.valrarel.xiaotuan.login.ui.LoginActivity;
import com.valrarel.xiaotuan.order.ui.OrderDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The customer-service chat: opened with the order in hand, refused once logged out. */
@RunWith(RobolectricTestRunner.class)
public class HelpdeskChatTest {

    /**
     * Finishes the activities AppManager tracks, so no screen from one test is left open in the
     * next.
     */
    @After
    public void tearDown() {
        AppManager.getInstance().finishAllActivity();
    }

    @Test
    public void orderServiceOpensTheChatWithTheOrder() throws Exception {
        // The token is needed to list this shopper's orders from the server.
        String token = Screens.signIn("13800000002");
        // Takes the first orderNo in the order list JSON, so the test works on whichever order the
        // server lists first.
        Matcher first = Pattern.compile("\"orderNo\":\"(\\w+)\"").matcher(Screens.post("order/list", "token=" + token));
        assertTrue(first.find());
        String orderNo = first.group(1);
        // A bare host activity records the intent that IntentUtils starts, so the test can build
        // the order screen from the intent the app itself built.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentUtils.startOrderDeatil(host, orderNo, 0);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TextView number = detail.findViewById(R.id.tv_order_num);
        // The number appears only once the detail request answers, so the test polls for it.
        Screens.waitFor("order shown", () -> number.getText().toString().contains(orderNo));

        detail.findViewById(R.id.tv_kefu).performClick();
        Intent[] chat = new Intent[1];
        // The lambda stores the intent in an array slot because it cannot assign a local. It keeps
        // the intent that ended the wait, because that intent has already left the queue and a
        // second read would miss it.
        Screens.waitFor("chat started", () -> (chat[0] = shadowOf(detail).getNextStartedActivity()) != null);
        assertEquals("com.hyphenate.helpdesk.CHAT", chat[0].getAction());
        assertEquals("merchant_chat", chat[0].getStringExtra("im_service_number"));
        assertEquals("示例商城官方客服", chat[0].getStringExtra("title_name"));
        assertTrue(ChatClient.getInstance().isLoggedInBefore());
        // The sent message list is in sending order, so the order details are expected in the last
        // message, addressed to the same service number as the intent extra.
        List<Message> sent = ChatClient.getInstance().chatManager().getSentMessages();
        String last = sent.get(sent.size() - 1).toString();
        assertTrue(last, last.contains("to=merchant_chat") && last.contains("订单编号:" + orderNo));
    }

    @Test
    public void loggedOutUserIsRefusedTheChat() throws Exception {
        Screens.signIn("13800000004");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The first open proves the chat login works for this shopper before the log out is
        // tested.
        ChatInitManager.getInstance().startServerView(host, true);
        Screens.waitFor("chat started", () -> shadowOf(host).getNextStartedActivity() != null);
        assertTrue(ChatClient.getInstance().isLoggedInBefore());

        // Logging out must also end the chat session and start the login screen from the
        // application rather than from the host.
        UserDataHelper.logOut();
        assertFalse(ChatClient.getInstance().isLoggedInBefore());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(host.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Once the shopper is logged out, startServerView only shows a toast and starts nothing.
        ChatInitManager.getInstance().startServerView(host, true);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void aFailedChatLoginClosesTheLoadingAndSaysSo() throws Exception {
        Screens.signIn("13800000013");
        // Ends any chat session left from signing in, so startServerView has to log in again.
        ChatInitManager.logout();
        // the chat account exists with another password, so the login is refused
        ChatClient.getInstance().register("wxt-13800000013", "another", null);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChatInitManager.getInstance().startServerView(host, true);
        Screens.waitFor("failure told", () -> "连接客服失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog shown while connecting must be closed when the login fails, not left
        // showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
