/*
 * Drives the after-sales list screen under Robolectric against the backend the AfterSales helpers
 * call. Each test signs a member in, starts the list from a host activity through IntentUtils, and
 * waits for the aftersale/page request before it reads the rows. One test files a return first, so
 * the list has a newest entry to show and open. The other test uses a fresh member to reach the
 * empty view. After each test, the screens AppManager holds are finished so they do not carry into
 * the next test.
 */
package com.valrarel.xiaotuan.saleservice;

import static com.valrarel.xiaotuan.saleservice.AfterSales.row;
import static com.valrarel.xiaotuan.saleservice.AfterSales.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.baselib.base.AppManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.saleservice.ui.AfterSalesDetailActivity;
import com.valrarel.xiaotuan.saleservice.ui.AfterSalesListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The member's after-sales list, as the mine page's "售后" opens it. */
@RunWith(RobolectricTestRunner.class)
public class AfterSalesListTest {

    @After
    public void closeScreens() {
        // Finishing the screens here keeps a list opened in one test from being found by
        // AfterSales.next in a later one.
        AppManager.getInstance().finishAllActivity();
    }

    /**
     * Asserting the title right after the start fails fast if IntentUtils opened some other
     * screen.
     */
    private AfterSalesListActivity open() throws Exception {
        Activity host = AfterSales.host();
        IntentUtils.startSalesList(host, 0);
        AfterSalesListActivity screen = AfterSales.next(host);
        assertEquals("售后", text(screen, R.id.normal_title));
        return screen;
    }

    @Test
    public void theListShowsTheNewestAfterSaleAndOpensIt() throws Exception {
        String token = Screens.signIn(AfterSales.MEMBER);
        // The return is filed on an order created with status 80, so it becomes the newest
        // after-sale and should fill row 0.
        String aftersaleNo = AfterSales.applyReturn(token, AfterSales.order(token, 80));
        // The count of aftersale/page requests is read before the screen opens, so answered can
        // tell the request this screen makes from earlier ones.
        int asked = AfterSales.asked("aftersale/page");
        AfterSalesListActivity screen = open();
        AfterSales.answered("aftersale/page", asked);
        // The after-sales rows live in the RecyclerView whose id is rv_address.
        RecyclerView list = screen.findViewById(R.id.rv_address);
        View first = row(list, 0);
        assertEquals("退货", text(first, R.id.tv_state));
        assertEquals("待团长审核", text(first, R.id.tv_money_left));
        // the two days left to decide have just begun
        assertNotNull(Screens.withText(first, "平台将在01天23时59分内处理"));
        View goods = row(first.findViewById(R.id.rv_sub_order), 0);
        assertEquals("数量：1", text(goods, R.id.tv_title_num));
        // One unit of the goods refunds ¥39; the refund tests show two units giving ¥78.
        assertEquals("退款：¥39", text(goods, R.id.tv_money));

        first.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(AfterSalesDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the same aftersaleNo that applyReturn returned, which ties the
        // clicked row to the after-sale just filed.
        assertEquals(aftersaleNo, detail.getStringExtra("aftersaleNo"));
        assertEquals(0, detail.getIntExtra("groupType", -1));
    }

    @Test
    public void aMemberWithoutAfterSalesSeesTheEmptyView() throws Exception {
        Screens.signIn(AfterSales.newMember());
        int asked = AfterSales.asked("aftersale/page");
        AfterSalesListActivity screen = open();
        AfterSales.answered("aftersale/page", asked);
        RecyclerView list = screen.findViewById(R.id.rv_address);
        // With no after-sales, row 0 holds the empty-state view rather than an after-sale.
        assertEquals("您还没有售后订单哦", text(row(list, 0), R.id.tv_title));
    }
}
