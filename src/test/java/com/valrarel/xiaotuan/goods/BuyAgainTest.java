/*
 * A single Robolectric test of buy again. It signs a seeded user in and takes the first record
 * from order/list with status filter 100. It opens that order's OrderDetailActivity from the
 * intent home recorded and taps buy again. The resulting HomeActivity intent is fed back to the
 * same home, and the test checks that the cart tab shows and that the cart holds the line, both on
 * screen and on the server.
 */
package com.valrarel.xiaotuan.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.databinding.FragmentCartBinding;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.main.ui.HomeActivity;
import com.valrarel.xiaotuan.order.ui.OrderDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Buy again on a finished order puts its lines in the cart and shows the cart tab. */
@RunWith(RobolectricTestRunner.class)
public class BuyAgainTest {

    @After
    public void finishAll() {
        // Closes all tracked activities, so this test's screens do not outlive it.
        AppManager.getInstance().finishAllActivity();
    }

    @Test
    public void buyAgainFillsTheCart() throws Exception {
        String token = Screens.signIn("13800000002");
        JSONObject order = JSON.parseObject(Screens.post("order/list",
                "token=" + token + "&orderInfoStatusList=100&page=1&pageSize=10"))
                .getJSONObject("data").getJSONArray("records").getJSONObject(0);
        String orderNo = order.getString("orderNo");
        // The controller is kept so newIntent can later deliver the returned intent to this same
        // home instance.
        ActivityController<HomeActivity> homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeController.get();
        IntentUtils.startOrderDeatil(home, orderNo, 0);
        // Under Robolectric, startOrderDeatil only records the intent; building the activity from
        // it is what opens the detail.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        View buyAgain = detail.findViewById(R.id.tv_buy_again);
        // The button shows only once the order detail has loaded, so clicking earlier would do
        // nothing visible.
        Screens.waitFor("buy again button", () -> buyAgain.getVisibility() == View.VISIBLE);
        buyAgain.performClick();
        Intent back = GoodsDetailTest.waitForStart(detail, HomeActivity.class);
        // The content extra "cart" tells home which tab to show.
        assertEquals("cart", back.getStringExtra("content"));

        // newIntent routes the intent through onNewIntent of the existing home instead of building
        // a second one.
        homeController.newIntent(back);
        ViewPager pager = home.findViewById(R.id.view_pager);
        // Page index 2 is the cart tab.
        Screens.waitFor("cart tab", () -> pager.getCurrentItem() == 2);
        FragmentCartBinding cart = ShopCartTest.openCart(home);
        Screens.waitFor("bought line in the cart", () -> GoodsDetailTest.findText(cart.rvCartOrder, "规格：1kg") != null);
        // The server must also list skuId 102, the 1kg line from the order.
        assertTrue(Screens.post("user/cart/listNew", "token=" + token).contains("\"skuId\":102"));
    }
}
