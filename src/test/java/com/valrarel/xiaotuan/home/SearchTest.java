/*
 * Tests the search screen, the results screen with its sort sheet and filter dialog, and the
 * coupon goods list against a seeded shelf of five goods. openSearch waits for four hot keys and
 * four guessed categories. allResults launches an empty-key search through IntentUtils and waits
 * for all five goods. Filter and sort choices are made by tapping rows or options found by their
 * text. Each change to the list is awaited through Views.listed, because results arrive
 * asynchronously. After every test, finishAll closes the activities AppManager tracks.
 */
package com.valrarel.xiaotuan.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.search.ui.activity.CouponApplyGoodsActivity;
import com.valrarel.xiaotuan.search.ui.activity.SearchActivity;
import com.valrarel.xiaotuan.search.ui.activity.SearchGoodsResultActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** Search: hot keys, recent searches, guessed categories, results with sort and filter; coupon goods. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @After
    public void finishAll() {
        // Closes the tracked activities, so a leftover screen or dialog cannot be found by the
        // next test.
        AppManager.getInstance().finishAllActivity();
    }

    private static Activity openSearch() throws Exception {
        Activity search = Views.start(Views.intent(SearchActivity.class));
        // Four hot keys and four categories are the seeded counts, and the tests below expect both
        // loaded before they tap.
        Views.waitFor("hot keys and categories", () ->
                ((ViewGroup) search.findViewById(R.id.search_list_hot_container)).getChildCount() == 4
                        && ((RecyclerView) search.findViewById(R.id.rv_common)).getChildCount() == 4);
        return search;
    }

    /** The results of an empty search, once all five goods are listed. */
    private static Activity allResults() throws Exception {
        Activity caller = Views.caller();
        // Null ids and an empty key ask for everything, which the wait then expects as five goods.
        IntentUtils.startSearchActivityNoId(caller, null, null, "");
        Activity found = Views.start(shadowOf(caller).getNextStartedActivity());
        RecyclerView list = found.findViewById(R.id.rv_search_goods);
        Views.waitFor("all goods", () -> Views.listed(list).size() == 5);
        return found;
    }

    private static Dialog openFilter(Activity results) throws Exception {
        results.findViewById(R.id.rb_bar_filtrate).performClick();
        // Checking for rv_brand tells the filter dialog apart from any other dialog that may be
        // showing.
        Views.waitFor("filter dialog", () -> Screens.shownDialog() != null
                && Screens.shownDialog().findViewById(R.id.rv_brand) != null);
        return Screens.shownDialog();
    }

    private static void tapRow(Dialog dialog, int list, String text) {
        // Clicks the row that holds the text, since the click is handled on the row.
        Views.row(Views.withText(dialog.findViewById(list), text)).performClick();
    }

    @Test
    public void hotKeySearchesAndIsKeptAsRecent() throws Exception {
        Screens.server();
        // Clears stored recent searches, so that the first recent entry checked later is the one
        // this test makes.
        Hawk.delete("recentSearch");
        Activity search = openSearch();
        Views.withText(search.findViewById(R.id.search_list_hot_container), "面霜").performClick();
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals("面霜", results.getStringExtra("searchKey"));
        // The search screen finishes once it has started the results.
        assertTrue(search.isFinishing());
        Activity found = Views.start(results);
        RecyclerView list = found.findViewById(R.id.rv_search_goods);
        Views.waitFor("results", () -> !Views.listed(list).isEmpty());
        assertEquals(Collections.singletonList("保湿修护面霜"), Views.listed(list));

        // A fresh search screen reads the recent list back from storage.
        Activity again = openSearch();
        ViewGroup recent = again.findViewById(R.id.search_list_recent_container);
        assertEquals("面霜", ((TextView) recent.getChildAt(0)).getText().toString());
        again.findViewById(R.id.iv_delete_recent).performClick();
        assertEquals(0, recent.getChildCount());
        // Deleting clears the stored entry as well as the views.
        assertNull(Hawk.get("recentSearch"));
    }

    @Test
    public void guessedCategorySearchesByCategory() throws Exception {
        Screens.server();
        Activity search = openSearch();
        RecyclerView cates = search.findViewById(R.id.rv_common);
        Views.row(Views.withText(cates, "母婴")).performClick();
        Intent intent = shadowOf(search).getNextStartedActivity();
        // The category id is the string "3", and the search key is empty rather than missing.
        assertEquals("3", intent.getStringExtra("cateId"));
        assertEquals("", intent.getStringExtra("searchKey"));
        Activity found = Views.start(intent);
        RecyclerView list = found.findViewById(R.id.rv_search_goods);
        Views.waitFor("category results", () -> Views.listed(list)
                .equals(Collections.singletonList("婴儿配方奶粉")));
    }

    @Test
    public void emptyKeySearchesEverything() throws Exception {
        Screens.server();
        Activity search = openSearch();
        // Searching with an empty field still opens the results, with an empty key.
        search.findViewById(R.id.tv_search).performClick();
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchGoodsResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("", intent.getStringExtra("searchKey"));
        assertTrue(search.isFinishing());
        Activity found = Views.start(intent);
        RecyclerView list = found.findViewById(R.id.rv_search_goods);
        Views.waitFor("all goods on the shelf", () -> Views.listed(list).size() == 5);
    }

    @Test
    public void resultsSortAndFilter() throws Exception {
        Screens.server();
        Activity found = allResults();
        RecyclerView list = found.findViewById(R.id.rv_search_goods);

        found.findViewById(R.id.rb_price).performClick();
        // Price sort puts the dearest first and the cheapest (纯棉圆领T恤) fifth.
        Views.waitFor("dearest first", () -> Views.listed(list).get(0).equals("婴儿配方奶粉"));
        assertEquals("纯棉圆领T恤", Views.listed(list).get(4));

        Dialog filter = openFilter(found);
        tapRow(filter, R.id.rv_brand, "澜肌");
        Views.waitFor("brand", () -> Views.listed(list).size() == 2);
        // A price range narrows the brand's two goods to one, so the filters combine.
        tapRow(filter, R.id.rv_price_range, "133-377");
        Views.waitFor("brand and price", () -> Views.listed(list)
                .equals(Collections.singletonList("保湿修护面霜")));
        filter.findViewById(R.id.tv_reset).performClick();
        // Reset drops both the brand and the price, bringing back all five goods.
        Views.waitFor("reset", () -> Views.listed(list).size() == 5);
        tapRow(filter, R.id.rv_category, "服饰");
        Views.waitFor("category", () -> Views.listed(list)
                .equals(Collections.singletonList("纯棉圆领T恤")));
        // Tapping the same category a second time deselects it.
        tapRow(filter, R.id.rv_category, "服饰");
        Views.waitFor("category off", () -> Views.listed(list).size() == 5);
        tapRow(filter, R.id.rv_discount, "新品");
        Views.waitFor("new goods", () -> Views.listed(list)
                .equals(Arrays.asList("保湿修护面霜", "纯棉圆领T恤")));
    }

    private static void sortBy(Activity results, String option) throws Exception {
        // Opens the sort sheet, recognised by its tv_new_first option, then taps the option with
        // the given text.
        results.findViewById(R.id.rb_bar_total).performClick();
        Views.waitFor("sort sheet", () -> Screens.shownDialog() != null
                && Screens.shownDialog().findViewById(R.id.tv_new_first) != null);
        Views.withText(Screens.shownDialog().getWindow().getDecorView(), option).performClick();
    }

    @Test
    public void newGoodsSortListsOnlyNewGoodsAndSynthesisAllAgain() throws Exception {
        Screens.server();
        Activity search = openSearch();
        search.findViewById(R.id.tv_search).performClick();
        Activity found = Views.start(shadowOf(search).getNextStartedActivity());
        RecyclerView list = found.findViewById(R.id.rv_search_goods);
        Views.waitFor("all goods", () -> Views.listed(list).size() == 5);
        // before and after the filter dialog was opened (and closed unchanged)
        for (int round = 0; round < 2; round++) {
            sortBy(found, "新品");
            Views.waitFor("new goods", () -> Views.listed(list).equals(Arrays.asList("保湿修护面霜", "纯棉圆领T恤")));
            sortBy(found, "综合");
            Views.waitFor("all goods again", () -> Views.listed(list).size() == 5);
            // Confirming the filter unchanged between rounds checks that the second round's
            // sorting still works afterwards.
            openFilter(found).findViewById(R.id.tv_sure).performClick();
        }
    }

    @Test
    public void aTypedLowestPriceAppliesOnConfirm() throws Exception {
        Screens.server();
        Activity found = allResults();
        RecyclerView list = found.findViewById(R.id.rv_search_goods);
        Dialog filter = openFilter(found);
        ((TextView) filter.findViewById(R.id.et_low_price)).setText("150");
        filter.findViewById(R.id.tv_sure).performClick();
        Views.waitFor("goods from ¥150 up", () -> Views.listed(list).size() == 2
                && Views.listed(list).containsAll(Arrays.asList("保湿修护面霜", "婴儿配方奶粉")));
    }

    @Test
    public void aFourthBrandIsRefused() throws Exception {
        Screens.server();
        Activity found = allResults();
        RecyclerView list = found.findViewById(R.id.rv_search_goods);
        Dialog filter = openFilter(found);
        String[] brands = {"果然鲜", "澜肌", "贝儿乐"};
        // The counts accumulate, because the brands combine: 1 good after the first brand, 3 after
        // two brands, and 4 after three.
        int[] goods = {1, 3, 4};
        for (int i = 0; i < brands.length; i++) {
            // Copied into a local so the lambda can capture it.
            int count = goods[i];
            tapRow(filter, R.id.rv_brand, brands[i]);
            Views.waitFor(brands[i], () -> Views.listed(list).size() == count);
        }
        tapRow(filter, R.id.rv_brand, "棉语");
        // The refusal toast shows at once, before any reply.
        assertEquals("最多选三个", ShadowToast.getTextOfLatestToast());
        // Gives any request from the refused tap time to land, so the following wait shows the
        // list really kept the three brands' four goods.
        Thread.sleep(200);
        Views.waitFor("still three brands", () -> Views.listed(list).size() == 4);
    }

    @Test
    public void couponGoodsListsWhatTheCouponCovers() throws Exception {
        Screens.server();
        // The coupon id is passed as a long.
        Intent intent = Views.intent(CouponApplyGoodsActivity.class).putExtra("couponId", 2L);
        Activity goods = Views.start(intent);
        RecyclerView list = goods.findViewById(R.id.rv_search_goods);
        Views.waitFor("coupon goods", () -> !Views.listed(list).isEmpty());
        // The results screen is reused here, and it shows its coupon-goods title instead of a
        // search bar.
        assertEquals("适用商品", ((TextView) goods.findViewById(R.id.normal_title)).getText().toString());
        assertEquals(Collections.singletonList("每日坚果礼盒"), Views.listed(list));
    }
}
