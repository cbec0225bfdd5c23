/*
 * Drives the pay-centre screen under Robolectric against the test server. Each test signs in,
 * submits a new order through OrderScreens, and builds PayCenterActivity from the Intent that
 * IntentUtils.startPayCenter starts on a host activity. open() fills the shared token and bean
 * fields, and choose() and payAndReturn() read them, so open() must run first in every test.
 * choose() taps a pay type by the code that the server's pay/type/list answers. payAndReturn()
 * presses pay, waits for the server log to show that the pay started, then pauses and resumes the
 * screen so it asks the server again. Four of the tests check that the order is still at status 3
 * on the server afterwards.
 */
package com.valrarel.xiaotuan.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.order.ui.MyOrderListActivity;
import com.valrarel.xiaotuan.pay.alipay.AlipayMiniProgramCallbackActivity;
import com.valrarel.xiaotuan.pay.bean.PayCenterBean;
import com.valrarel.xiaotuan.pay.ui.PayCenterActivity;
import com.valrarel.xiaotuan.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The pay centre: the server's pay types, the pay SDKs (none of which pays here) and the unpaid answer. */
@RunWith(RobolectricTestRunner.class)
public class PayCenterTest {

    /**
     * Set by open() for the signed-in member; choose() reads it to ask pay/type/list, and the
     * tests read it to look up the order status.
     */
    private String token;
    /**
     * The pay-centre extra, parsed from the order/add answer. Its orderId and totalPrice feed the
     * pay/type/list call, and its orderNo is matched against the server log and the status
     * lookups.
     */
    private PayCenterBean bean;

    /**
     * Runs after each test so that activities opened in one test are finished through AppManager
     * before the next test opens its own.
     */
    @After
    public void finishAll() {
        AppManager.getInstance().finishAllActivity();
    }

    /** A new unpaid order's pay centre, opened as confirm order opens it, with its pay types shown. */
    private ActivityController<PayCenterActivity> open() throws Exception {
        token = Screens.signIn("13800000002");
        bean = OrderScreens.payBean(OrderScreens.newOrder(token, "李青"));
        Activity host = OrderScreens.host();
        IntentUtils.startPayCenter(host, bean);
        // The screen is built from the Intent that the helper started on the host, so it receives
        // the same extras that confirm order passes.
        ActivityController<PayCenterActivity> controller = Robolectric.buildActivity(PayCenterActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        RecyclerView types = controller.get().findViewById(R.id.rv_pay_way);
        // Pay types arrive from the server after setup. choose() finds rows by adapter position,
        // so this waits until a row is laid out as well as counted.
        Screens.waitFor("pay types", () -> types.getAdapter().getItemCount() > 0 && OrderScreens.row(types, 0) != null);
        return controller;
    }

    /** Taps the pay type with the code, found at the place the server lists it. */
    private void choose(Activity pay, int code) throws Exception {
        // Asks the server for the same list the screen shows, so a code's index in this array is
        // its row's adapter position. For example, if code 3 is the fourth entry, position 3 is
        // tapped.
        JSONArray types = JSON.parseObject(Screens.post("pay/type/list", "token=" + token + "&orderId=" + bean.orderId
                + "&orderPrice=" + bean.totalPrice)).getJSONObject("data").getJSONArray("payTypeVOList");
        RecyclerView list = pay.findViewById(R.id.rv_pay_way);
        for (int i = 0; i < types.size(); i++) {
            if (types.getJSONObject(i).getIntValue("code") == code) {
                // The loop index is copied because the lambda below needs an effectively final
                // value.
                int position = i;
                // A row that is off screen has no view holder, so row() would answer null. The
                // list is scrolled first, then polled until the holder exists.
                list.scrollToPosition(position);
                Screens.waitFor("pay type row", () -> OrderScreens.row(list, position) != null);
                // The loop does not stop at a match, so a code listed twice would be tapped twice.
                OrderScreens.row(list, position).performClick();
            }
        }
    }

    /** Pays, then comes back to the screen as after the pay app, which asks the server again. */
    private void payAndReturn(ActivityController<PayCenterActivity> controller) throws Exception {
        controller.get().findViewById(R.id.bt_pay).performClick();
        // The server logs a "started for order" line once the pay request reaches it. Waiting for
        // that line keeps the return below from running before the request has been made.
        Screens.waitFor("pay started", () -> Screens.server().log().stream().anyMatch(l -> l.contains("started for order " + bean.orderNo)));
        // Clears earlier toasts so the check below can only match a toast shown after the return.
        ShadowToast.reset();
        // Pausing and resuming plays the trip out to the pay app and back. On resume the screen
        // asks the server again, and for this unpaid order it toasts 订单尚未支付 (order not yet paid).
        controller.pause().resume();
        Screens.waitFor("unpaid answer", () -> ShadowToast.showedToast("订单尚未支付"));
    }

    @Test
    public void weChatPayResultReachesTheScreenAndTheOrderStaysUnpaid() throws Exception {
        ActivityController<PayCenterActivity> controller = open();
        PayCenterActivity pay = controller.get();
        // The price label shows the bean's yuan amount exactly as the bean holds it.
        assertEquals(bean.totalPriceYUAN, ((TextView) pay.findViewById(R.id.tv_pay_price)).getText().toString());
        assertEquals(8, ((RecyclerView) pay.findViewById(R.id.rv_pay_way)).getAdapter().getItemCount());
        // Pay stays disabled until a pay type has been tapped; the check after choose() shows the
        // tap enables it.
        assertFalse(pay.findViewById(R.id.bt_pay).isEnabled());
        choose(pay, 3);
        assertTrue(pay.findViewById(R.id.bt_pay).isEnabled());
        payAndReturn(controller);

        // WeChat answers the pay request by starting WXPayEntryActivity through the SDK's channel.
        PayResp resp = new PayResp();
        // ERR_COMM is the SDK's generic failure; the entry screen answers it with the 支付失败
        // (payment failed) toast checked below.
        resp.errCode = BaseResp.ErrCode.ERR_COMM;
        resp.prepayId = "wx1";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The SDK's token key and value are added as its message channel adds them, so the bundle
        // reads as a genuine SDK response.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = pay.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=stand-in-app";
        args.bundle = bundle;
        Activity weChat = OrderScreens.host();
        // send() starts the target from the weChat host. The started Intent is then read back from
        // that host and launched with OrderScreens.start.
        MMessageActV2.send(weChat, args);
        ShadowToast.reset();
        Activity entry = OrderScreens.start(shadowOf(weChat).getNextStartedActivity());
        // The entry screen finishes itself once it has handled the response.
        assertTrue(entry.isFinishing());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // A failed SDK answer leaves the server order unpaid, still at status 3.
        assertEquals(3, OrderScreens.status(token, bean.orderNo));
    }

    @Test
    public void alipayRunsThroughPayTaskAndItsRefusalReachesTheScreen() throws Exception {
        ActivityController<PayCenterActivity> controller = open();
        choose(controller.get(), 4);
        controller.get().findViewById(R.id.bt_pay).performClick();
        // The real PayTask answers off the main thread. It refuses at once here (a clock under 3 s since
        // boot reads as a repeated request), so no Alipay server is contacted.
        Screens.waitFor("Alipay answer", () -> ShadowToast.showedToast("支付失败"));
        // The request still reached the server before PayTask refused it, so the server log shows
        // that the pay started.
        assertTrue(Screens.server().log().stream().anyMatch(l -> l.contains("started for order " + bean.orderNo)));
        assertEquals(3, OrderScreens.status(token, bean.orderNo));
    }

    @Test
    public void unionPayNeverPaysAndTheScreenSaysSo() throws Exception {
        ActivityController<PayCenterActivity> controller = open();
        choose(controller.get(), 7);
        payAndReturn(controller);
        // After the unpaid answer the screen stays open rather than closing.
        assertFalse(controller.get().isFinishing());
        assertEquals(3, OrderScreens.status(token, bean.orderNo));
    }

    @Test
    public void alipayMiniProgramReturnHandsTheResultOnAndTheServerIsAskedAgain() throws Exception {
        ActivityController<PayCenterActivity> controller = open();
        choose(controller.get(), 13);
        controller.get().findViewById(R.id.bt_pay).performClick();
        Screens.waitFor("pay started", () -> Screens.server().log().stream().anyMatch(l -> l.contains("started for order " + bean.orderNo)));
        // Only pause here: the resume comes after the callback screen has run, as when the user
        // returns from the mini program.
        controller.pause();

        // The static field is reset first so that the assertion below can only pass if the
        // callback set it.
        WXPayEntryActivity.WEIXINPAY_RESULT_CODE = 0;
        // A view Intent on the app's own scheme, carrying errCode and a URL-encoded errStr, aimed
        // at the callback activity by class name.
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("xiaotuan://pay?errCode=0000&errStr=" + Uri.encode("支付取消")));
        back.setClassName(controller.get().getPackageName(), AlipayMiniProgramCallbackActivity.class.getName());
        Activity callback = OrderScreens.start(back);
        assertTrue(callback.isFinishing());
        // The callback leaves 13, the same code chosen above, in the shared static field, which
        // the pay centre then sees on resume.
        assertEquals(13, WXPayEntryActivity.WEIXINPAY_RESULT_CODE);

        ShadowToast.reset();
        controller.resume();
        Screens.waitFor("unpaid answer", () -> ShadowToast.showedToast("订单尚未支付"));
        assertEquals(3, OrderScreens.status(token, bean.orderNo));
    }

    @Test
    public void weChatMiniProgramPayAsksTheServerNothingUntilTheScreenReturns() throws Exception {
        ActivityController<PayCenterActivity> controller = open();
        choose(controller.get(), 20);
        // Log size is recorded before paying; an unchanged size after the tap and an idle shows
        // that the tap sent nothing to the server.
        int before = Screens.server().log().size();
        controller.get().findViewById(R.id.bt_pay).performClick();
        // Idling the main looper runs any work the tap posted, so a server call, if there were
        // one, would be logged before the size is compared.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(before, Screens.server().log().size());
        ShadowToast.reset();
        controller.pause().resume();
        Screens.waitFor("unpaid answer", () -> ShadowToast.showedToast("订单尚未支付"));
    }

    @Test
    public void leavingAsksFirstAndOpensTheUnpaidOrders() throws Exception {
        PayCenterActivity pay = open().get();
        // The title's back button does not leave at once; it opens the confirm dialog checked
        // below.
        pay.findViewById(R.id.normal_title_back).performClick();
        Screens.waitFor("leave dialog", () -> Screens.shownDialog() != null);
        assertEquals("确定要离开支付页面吗？", ((TextView) Screens.shownDialog().findViewById(R.id.tv_content)).getText().toString());
        // The dialog's left button confirms leaving: the screen finishes and starts the order
        // list.
        Screens.shownDialog().findViewById(R.id.tv_left).performClick();
        Intent orders = shadowOf(pay).getNextStartedActivity();
        assertEquals(MyOrderListActivity.class.getName(), orders.getComponent().getClassName());
        // The list is opened with type 1; a missing extra would read as the default 0 and fail
        // this check.
        assertEquals(1, orders.getIntExtra("type", 0));
        assertTrue(pay.isFinishing());
    }
}
