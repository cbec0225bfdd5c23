/*
 * Checks which after-sales types the type screen offers and what it hands to the next screen. One
 * test reaches the screen through the order detail, for a paid order waiting to ship, where only
 * refund should show. The other starts it directly for an order created with status 100, which
 * should offer return and compensation. The options are polled for because they appear only after
 * the screen has loaded. A tap on an option starts the next screen with a numeric type: 1 for the
 * refund and 3 for compensation.
 */
package com.valrarel.xiaotuan.saleservice;

import static com.valrarel.xiaotuan.saleservice.AfterSales.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.valrarel.baselib.base.AppManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.saleservice.ui.ChooseSalesTypeActivity;
import com.valrarel.xiaotuan.saleservice.ui.SalesChooseGoodsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Choosing the after-sales type for an order, as the order detail's "申请售后" opens it. */
@RunWith(RobolectricTestRunner.class)
public class ChooseSalesTypeTest {

    @After
    public void closeScreens() {
        AppManager.getInstance().finishAllActivity();
    }

    /**
     * The status is passed both to create the order and to the screen, so the options shown match
     * that order.
     */
    private Activity open(int orderStatus) throws Exception {
        String token = Screens.signIn(AfterSales.MEMBER);
        String orderNo = AfterSales.order(token, orderStatus).getString("orderNo");
        Activity host = AfterSales.host();
        IntentUtils.startChooseSalesType(host, orderStatus, orderNo);
        ChooseSalesTypeActivity screen = AfterSales.next(host);
        // The orderNo extra is checked so that later assertions compare against the right order.
        assertEquals(orderNo, screen.getIntent().getStringExtra("orderNo"));
        return screen;
    }

    @Test
    public void aPaidOrderWaitingToShipOffersRefundOnly() throws Exception {
        String token = Screens.signIn(AfterSales.MEMBER);
        // applyFromOrderDetail returns the type screen reached from the order detail's "申请售后".
        Activity screen = AfterSales.applyFromOrderDetail(token);
        Screens.waitFor("the refund option", () -> shows(screen, R.id.rl_refund));
        assertFalse(shows(screen, R.id.rl_refund_product));
        assertFalse(shows(screen, R.id.rl_compensate));

        screen.findViewById(R.id.rl_refund).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SalesChooseGoodsActivity.class.getName(), next.getComponent().getClassName());
        // A refund is handed on as type 1, and the orderNo passes through unchanged.
        assertEquals(1, next.getIntExtra("type", 0));
        assertEquals(screen.getIntent().getStringExtra("orderNo"), next.getStringExtra("orderNo"));
        // The type screen finishes once it hands on, so back does not return to it.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aCompletedOrderOffersReturnAndCompensation() throws Exception {
        Activity screen = open(100);
        // The compensation row is polled for, and only after it shows are the other two rows
        // checked.
        Screens.waitFor("the compensation option", () -> shows(screen, R.id.rl_compensate));
        assertTrue(shows(screen, R.id.rl_refund_product));
        assertFalse(shows(screen, R.id.rl_refund));

        screen.findViewById(R.id.rl_compensate).performClick();
        // Compensation is handed on as type 3.
        assertEquals(3, shadowOf(screen).getNextStartedActivity().getIntExtra("type", 0));
    }
}
