/*
 * Exercises the coupon centre and the member's own coupon list. The first test draws coupons with
 * the centre's buttons and follows one through to use. The second draws through the API, places an
 * order that spends one coupon, then checks the unused, used and expired tabs. rowTitled finds
 * rows by title text instead of position. mine reads coupon/drawList by status code; the tests'
 * counts show drawn coupons under status 1 and the one spent on the order under status 4.
 */
package com.valrarel.xiaotuan.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.baselib.common.utils.SpUtil;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.main.ui.HomeActivity;
import com.valrarel.xiaotuan.person.ui.CouponListActivity;
import com.valrarel.xiaotuan.person.ui.GetCouponCenterActivity;
import com.valrarel.xiaotuan.search.ui.activity.SearchGoodsResultActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The coupon centre and my coupons. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    @After
    public void finishAll() {
        AppManager.getInstance().finishAllActivity();
    }

    /**
     * Scans adapter positions in order and returns the first row containing the title. A missing
     * title throws AssertionError, so the test fails naming the coupon it expected.
     */
    private static View rowTitled(RecyclerView rows, String title) {
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = PersonScreens.row(rows, i);
            if (Screens.withText(row, title) != null) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * Returns the member's coupons with the given status from the server's data array.
     */
    private static JSONArray mine(int status) throws Exception {
        return JSON.parseObject(Screens.post("coupon/drawList", "token=" + SpUtil.find("token") + "&status=" + status)).getJSONArray("data");
    }

    @Test
    public void drawInTheCentreThenUseFromMyCoupons() throws Exception {
        PersonScreens.newMember();
        // Home is built directly because the centre is opened through IntentUtils rather than a
        // menu row.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        IntentUtils.startCouponCenter(home);
        GetCouponCenterActivity centre = PersonScreens.next(home, GetCouponCenterActivity.class);
        RecyclerView rows = centre.findViewById(R.id.rv_address);
        // The adapter can still be null before the first response, so it is checked before
        // counting rows.
        Screens.waitFor("coupons", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);

        // This coupon allows two draws. One draw takes the count from 2 to 1, and the row stays in
        // the list.
        View food = rowTitled(rows, "食品专区券");
        assertEquals("可领2张", ((TextView) food.findViewById(R.id.tv_count)).getText().toString());
        food.findViewById(R.id.tv_get_now).performClick();
        PersonScreens.waitToast("领取成功");
        assertEquals("可领1张", ((TextView) food.findViewById(R.id.tv_count)).getText().toString());
        // Once this coupon is drawn out, its row leaves the list, taking it from 3 rows to 2.
        rowTitled(rows, "新人专享券").findViewById(R.id.tv_get_now).performClick();
        Screens.waitFor("drawn out row removed", () -> rows.getAdapter().getItemCount() == 2);
        // The server now holds two drawn coupons, one of each kind.
        assertEquals(2, mine(1).size());

        IntentUtils.startCouponList(home, 1);
        CouponListActivity list = PersonScreens.next(home, CouponListActivity.class);
        RecyclerView coupons = list.findViewById(R.id.rv_use);
        // The list screen keeps separate storeAdapter and outDateAdapter objects. The unused list
        // is awaited through storeAdapter's data.
        Screens.waitFor("my coupons", () -> list.storeAdapter.getData().size() == 2);
        View row = rowTitled(coupons, "食品专区券");
        assertEquals("10", ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tv_date)).getText().toString().startsWith("有效期至"));
        // Go-use opens search results limited to the coupon's goods map, passed as the string
        // extra "1".
        row.findViewById(R.id.tv_go_use).performClick();
        Intent use = shadowOf(list).getNextStartedActivity();
        assertEquals(SearchGoodsResultActivity.class.getName(), use.getComponent().getClassName());
        assertEquals("1", use.getStringExtra("goodsMapId"));
    }

    @Test
    public void usedAndExpiredTabsListTheirOwnCoupons() throws Exception {
        PersonScreens.newMember();
        String token = SpUtil.find("token");
        Screens.post("coupon/drawCoupon", "token=" + token + "&couponId=1&drawPoint=couponCenter");
        Screens.post("coupon/drawCoupon", "token=" + token + "&couponId=3&drawPoint=couponCenter");
        // an order of one 59.9 goods takes the 50-5 coupon
        String order = Screens.post("order/add", "token=" + token + "&province=江苏省&city=苏州市&area=昆山市&address=前进路8号"
                + "&consignee=王小明&consigneePhone=13912345678&orderType=1&goods="
                + "[{\"goodsBuyType\":1,\"goodsBuyTypeValue\":2,\"goodsId\":1,\"skuId\":101,\"buyNum\":1}]");
        // The order response is the failure message, so the server's answer shows if no coupon
        // became used.
        assertEquals(order, 1, mine(4).size());
        CouponListActivity list = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        Screens.waitFor("unused", () -> list.storeAdapter.getData().size() == 1);
        // With coupon 3 spent, the unused tab keeps only the other drawn coupon.
        assertEquals("母婴专区券", list.storeAdapter.getData().get(0).couponVO.couponName);

        // The used tab swaps the RecyclerView to outDateAdapter. The wait covers both the swap and
        // the arrival of its one row.
        list.findViewById(R.id.used).performClick();
        RecyclerView rows = list.findViewById(R.id.rv_use);
        Screens.waitFor("used tab", () -> rows.getAdapter() == list.outDateAdapter && list.outDateAdapter.getData().size() == 1);
        assertEquals(View.VISIBLE, list.findViewById(R.id.iv_used).getVisibility());
        String used = PersonScreens.texts(PersonScreens.row(rows, 0));
        // texts joins a row's texts with "|", so this prefix fixes the amount, threshold, name and
        // date label in that order.
        assertTrue(used, used.startsWith("¥5|满50减5|新人专享券|有效期至"));

        list.findViewById(R.id.out_date).performClick();
        // The expired tab reuses outDateAdapter. With no expired coupons it is emptied and shows
        // its empty view, read below as row 0.
        Screens.waitFor("expired tab", () -> list.outDateAdapter.getData().isEmpty() && list.outDateAdapter.hasEmptyView());
        assertTrue(PersonScreens.texts(PersonScreens.row(rows, 0)).contains("您还没有任何优惠券哦~"));
        // The tab indicators follow the selected tab: the expired marker shows and the used marker
        // hides.
        assertEquals(View.VISIBLE, list.findViewById(R.id.iv_out_state).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.iv_used).getVisibility());
    }
}
