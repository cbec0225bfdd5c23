/*
 * Drives the categories tab of the home screen, the hot-sale list screen and the brand zone
 * against the seeded server. Each test calls Screens.server() before building any activity. It
 * then reads started intents from Robolectric shadows, and uses Views helpers to find rows by
 * their text and to wait for lists to fill. The hot-sale tests launch their screen through
 * IntentUtils from a caller activity, and one test recreates that screen to check that the
 * selected tab and its goods survive. After every test, finishAll closes the activities AppManager
 * tracks, so that none carries into the next test.
 */
package com.valrarel.xiaotuan.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.classification.ui.activity.BrandDetailListActivity;
import com.valrarel.xiaotuan.classification.ui.activity.HotSellListActivity;
import com.valrarel.xiaotuan.goods.ui.GeneralGoodsDetailActivity;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.main.ui.HomeActivity;
import com.valrarel.xiaotuan.search.ui.activity.SearchGoodsResultActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

/** Categories tab, hot-sale lists by category and the brand zone. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    @After
    public void finishAll() {
        // AppManager is a singleton, so without this the activities of one test would stay
        // registered into the next.
        AppManager.getInstance().finishAllActivity();
    }

    @Test
    public void categoriesTabOpensResultsBrandsAndHotLists() throws Exception {
        // Called before the activity is built, so the server is up when the activity sends its
        // first requests.
        Screens.server();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rb_bar_cate).performClick();
        // The second child view of the pager is taken as the categories page after the tab click.
        View page = ((ViewPager) home.findViewById(R.id.view_pager)).getChildAt(1);
        RecyclerView left = page.findViewById(R.id.rv_left);
        RecyclerView right = page.findViewById(R.id.rv_right);
        // Both sides load separately, so the test waits until each has rows before reading either.
        Views.waitFor("categories", () -> left.getChildCount() > 0 && right.getChildCount() > 0);
        // The order here is the server's category order; indexes 1 and 2 used below rely on it
        // (品牌墙 at 1, 食品 at 2).
        assertEquals(Arrays.asList("为你推荐", "品牌墙", "食品", "美妆个护", "母婴", "服饰"), Views.texts(left, R.id.tv_title));
        assertEquals("热门分类", ((TextView) right.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        // a hot sub-category opens its search results
        Views.row(Views.withText(right, "护肤")).performClick();
        Intent results = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchGoodsResultActivity.class.getName(), results.getComponent().getClassName());
        // The category id travels as the string "21", not as a number.
        assertEquals("21", results.getStringExtra("cateMids"));

        // the brand wall opens a brand zone, once its own reply is in
        Views.waitFor("brand wall reply", () -> ShadowLog.getLogsForTag("register").stream().anyMatch(l -> l.msg.startsWith("classify===brandwall")));
        // Index 1 is 品牌墙 in the list checked above.
        left.getChildAt(1).performClick();
        Views.waitFor("brand wall", () -> Views.withText(right, "澜肌") != null);
        Views.row(Views.withText(right, "澜肌")).performClick();
        // The default 0 would mean the extra was missing; 2 is the id of the tapped brand.
        assertEquals(2, shadowOf(home).getNextStartedActivity().getIntExtra("brandId", 0));

        // a category's hot list
        left.getChildAt(2).performClick();
        // 休闲零食 is awaited because it appears only once the food category's content has replaced
        // the previous right-hand list.
        Views.waitFor("food", () -> Views.withText(right, "休闲零食") != null);
        right.getChildAt(0).findViewById(R.id.tv_hot).performClick();
        Intent hot = shadowOf(home).getNextStartedActivity();
        assertEquals(HotSellListActivity.class.getName(), hot.getComponent().getClassName());
        // Food's category id is 1, passed as an int extra, unlike cateMids above.
        assertEquals(1, hot.getIntExtra("cateId", 0));
    }

    @Test
    public void hotSaleTabsListTheirCategoryGoods() throws Exception {
        Screens.server();
        // Views.caller() gives an activity to start from; startHotSell records its intent on the
        // caller's shadow, and Views.start launches it.
        Activity caller = Views.caller();
        IntentUtils.startHotSell(caller, 2);
        Activity hot = Views.start(shadowOf(caller).getNextStartedActivity());
        ViewPager pager = hot.findViewById(R.id.view_pager);
        Views.waitFor("tabs", () -> pager.getAdapter() != null && pager.getChildCount() > 0);
        // Three tabs for category 2, the first listing all of its goods.
        assertEquals(3, pager.getAdapter().getCount());
        RecyclerView all = pager.getChildAt(0).findViewById(R.id.rv_order);
        // Waits for exactly two rows, so the order assertion that follows sees the full list.
        Views.waitFor("all goods", () -> all.getChildCount() == 2);
        assertEquals(Arrays.asList("声波电动牙刷", "保湿修护面霜"), Views.goods(all, R.id.tv_goods_msg));

        // The tab is found by its text anywhere in the window, and selecting it moves the pager to
        // position 2.
        Views.withText(hot.getWindow().getDecorView(), "口腔护理").performClick();
        assertEquals(2, pager.getCurrentItem());
        // listsOralCare scans every page, because a page's child index in the pager is not its tab
        // position.
        Views.waitFor("oral care", () -> listsOralCare(pager));
    }

    /** Whether a page of the pager lists the oral-care goods alone. */
    private static boolean listsOralCare(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView list = pager.getChildAt(i).findViewById(R.id.rv_order);
            // Requires the page to list exactly the one oral-care item, so a page still showing
            // all goods does not match.
            if (Views.goods(list, R.id.tv_goods_msg).equals(Collections.singletonList("声波电动牙刷"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void hotSaleTabKeepsItsGoodsWhenTheScreenIsRecreated() throws Exception {
        Screens.server();
        Activity caller = Views.caller();
        IntentUtils.startHotSell(caller, 2);
        // The controller is kept so the same activity can be recreated below.
        ActivityController<HotSellListActivity> controller =
                Robolectric.buildActivity(HotSellListActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        ViewPager before = controller.get().findViewById(R.id.view_pager);
        Views.waitFor("tabs", () -> before.getAdapter() != null && before.getChildCount() > 0);
        // The tab is chosen before recreation, so that the restored state holds position 2.
        Views.withText(controller.get().getWindow().getDecorView(), "口腔护理").performClick();

        // a rotation: the restored pages are made anew by the system
        ViewPager pager = controller.recreate().get().findViewById(R.id.view_pager);
        // The pager is looked up again on the recreated activity, because the old reference
        // belongs to the destroyed one; the restored pages must fetch the oral-care goods again.
        Views.waitFor("oral care after recreation", () -> listsOralCare(pager));
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void brandZoneSortsAndOpensTheTappedGoods() throws Exception {
        Screens.server();
        Activity caller = Views.caller();
        IntentUtils.startBrand(caller, 2);
        BrandDetailListActivity zone = Views.start(shadowOf(caller).getNextStartedActivity());
        RecyclerView list = zone.findViewById(R.id.rv_brand);
        // Exactly two goods in brand 2's zone before any sort or filter.
        Views.waitFor("brand goods", () -> list.getChildCount() == 2);
        assertEquals("澜肌", ((TextView) zone.findViewById(R.id.tv_brand_name)).getText().toString());

        // the sort's own answer, so that it cannot overtake the filter's
        Object before = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        zone.findViewById(R.id.tv_search_sales).performClick();
        // The != compares object identity, so the wait ends only once new data has been set, even
        // if the new order matched the old one.
        Views.waitFor("best sellers first", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0) != before
                && Views.goods(list, R.id.tv_goods_msg).equals(Arrays.asList("声波电动牙刷", "保湿修护面霜")));
        // The filter is clicked only after the sort's result is in, and narrows the list to the
        // one new product.
        zone.findViewById(R.id.tv_search_filtrate).performClick();
        Views.waitFor("new goods", () -> Views.goods(list, R.id.tv_goods_msg)
                .equals(Collections.singletonList("保湿修护面霜")));

        // After the filter, the first row is 保湿修护面霜, whose goodsId the next assertions expect to
        // be 2.
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(zone).getNextStartedActivity();
        assertNotNull(detail);
        assertEquals(GeneralGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("goodsId", 0));
        assertTrue(detail.hasExtra("goodsId"));
    }
}
