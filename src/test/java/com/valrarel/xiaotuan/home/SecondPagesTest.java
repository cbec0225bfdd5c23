/*
 * Robolectric tests that open the home's second-level screens through the IntentUtils launchers
 * and check what those screens render. Each test launches from a bare caller activity and takes
 * the intent the caller's shadow recorded. It builds that activity with Views.start, then polls
 * with Views.waitFor until the lists fill before asserting names, order or the intent a tap
 * starts. After each test every activity is finished through AppManager, so no screen is left over
 * for the next test.
 */
package com.valrarel.xiaotuan.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.baselib.base.AppManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.classification.ui.activity.BrandDetailListActivity;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The home's second-level goods pages (by goods zone and by url) and its template sub-page. */
@RunWith(RobolectricTestRunner.class)
public class SecondPagesTest {

    @After
    public void finishAll() {
        AppManager.getInstance().finishAllActivity();
    }

    private static List<String> names(RecyclerView list) {
        // Rows are matched by suffix against the seeded goods names, so tag prefixes in the text
        // are ignored and rows naming no seeded goods are dropped.
        return Views.goods(list, R.id.tv_goods_msg);
    }

    @Test
    public void goodsZoneShowsItsTitleAndGoods() throws Exception {
        Screens.server();
        Activity caller = Views.caller();
        IntentUtils.startHomeSecond(caller, 1);
        // Robolectric does not start activities by itself: the caller's shadow only records the
        // intent, and Views.start builds and sets up the activity it names.
        Activity zone = Views.start(shadowOf(caller).getNextStartedActivity());
        RecyclerView list = zone.findViewById(R.id.rv_brand);
        TextView title = zone.findViewById(R.id.normal_title);
        // Both the list and the title must be filled before asserting, since checking only one
        // could pass while the other is still empty.
        Views.waitFor("zone goods", () -> !names(list).isEmpty() && title.getText().length() > 0);
        assertEquals("食品专区", title.getText().toString());
        // goods 6 of the zone is off the shelf
        assertEquals(Arrays.asList("每日坚果礼盒"), names(list));
    }

    @Test
    public void teamPicksSortByPriceAndFilterNew() throws Exception {
        Screens.server();
        Screens.signIn("13800000001");
        Activity caller = Views.caller();
        IntentUtils.startGroupSecond(caller, "team/goods/suggest");
        Activity picks = Views.start(shadowOf(caller).getNextStartedActivity());
        RecyclerView list = picks.findViewById(R.id.rv_brand);
        // Exactly two rows must be laid out before the first tap, so the sorts below reorder a
        // complete list.
        Views.waitFor("team picks", () -> list.getChildCount() == 2);

        // The first tap on price orders the list dearest first and the second tap flips it to
        // cheapest first. Each wait must pass before the next click, or a click could land before
        // the previous reorder is shown.
        picks.findViewById(R.id.tv_search_price).performClick();
        Views.waitFor("dearest first", () -> names(list).equals(Arrays.asList("保湿修护面霜", "每日坚果礼盒")));
        picks.findViewById(R.id.tv_search_price).performClick();
        Views.waitFor("cheapest first", () -> names(list).equals(Arrays.asList("每日坚果礼盒", "保湿修护面霜")));
        picks.findViewById(R.id.tv_search_filtrate).performClick();
        Views.waitFor("new goods only", () -> names(list).equals(Arrays.asList("保湿修护面霜")));
    }

    /** The template page of the given id, opened as a home element opens it. */
    private static Activity openTemplate(String id) throws Exception {
        Screens.server();
        Activity caller = Views.caller();
        IntentUtils.startHomeTemplate(caller, id);
        return Views.start(shadowOf(caller).getNextStartedActivity());
    }

    @Test
    public void templatePageShowsItsModulesAndJumps() throws Exception {
        Activity page = openTemplate("2");
        // The template page holds its modules in the list with id rv_address, one row per module.
        RecyclerView modules = page.findViewById(R.id.rv_address);
        TextView title = page.findViewById(R.id.normal_title);
        Views.waitFor("template", () -> modules.getChildCount() == 2);
        assertEquals("美妆个护专场", title.getText().toString());
        // Each module row holds its own nested goods list with id recyclerview. Here row 1 is the
        // goods module and row 0 is the banner.
        RecyclerView goods = modules.getChildAt(1).findViewById(R.id.recyclerview);
        assertEquals(Arrays.asList("保湿修护面霜", "声波电动牙刷"), Views.goods(goods, R.id.tv_title));
        // the banner opens the brand zone
        Banner banner = modules.getChildAt(0).findViewById(R.id.banner);
        ((RecyclerView) banner.getViewPager2().getChildAt(0)).getChildAt(0).performClick();
        Intent brand = shadowOf(page).getNextStartedActivity();
        assertEquals(BrandDetailListActivity.class.getName(), brand.getComponent().getClassName());
        // The default of 0 means a missing brandId extra fails the assertion instead of matching.
        assertEquals(2, brand.getIntExtra("brandId", 0));
    }

    @Test
    public void aFiveColumnGoodsModuleShowsItsGoods() throws Exception {
        Activity page = openTemplate("3");
        RecyclerView modules = page.findViewById(R.id.rv_address);
        Views.waitFor("template", () -> modules.getChildCount() == 1);
        RecyclerView goods = modules.getChildAt(0).findViewById(R.id.recyclerview);
        // The five-column module lists five of the six seeded goods, in this order, without
        // 婴儿配方奶粉.
        assertEquals(Arrays.asList("每日坚果礼盒", "保湿修护面霜", "纯棉圆领T恤", "声波电动牙刷", "明前绿茶礼盒"),
                Views.goods(goods, R.id.tv_title));
    }
}
