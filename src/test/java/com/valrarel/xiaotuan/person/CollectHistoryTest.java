/*
 * Covers the collected goods list, browsing history and the frequently bought list, each opened
 * from a row on the mine tab. Tests seed server state directly with Screens.post and the signed-in
 * token, then poll with Screens.waitFor until the adapter shows it. After acting in the UI, the
 * count and collected helpers query the server again. Each test therefore checks both what the
 * screen shows and what was stored.
 */
package com.valrarel.xiaotuan.person;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.baselib.common.utils.SpUtil;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.goods.ui.GeneralGoodsDetailActivity;
import com.valrarel.xiaotuan.main.ui.HomeActivity;
import com.valrarel.xiaotuan.person.ui.AlwaysBuyActivity;
import com.valrarel.xiaotuan.person.ui.MyBrowsingHistoryActivity;
import com.valrarel.xiaotuan.person.ui.MyCollectActivity;
import com.valrarel.xiaotuan.search.bean.SearchGoodsBean;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ExtraGoods;

/** Collected goods, browsing history and the frequently bought list, from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class CollectHistoryTest {

    /**
     * Closes every activity so later tests do not find this test's screens still open.
     */
    @After
    public void finishAll() {
        AppManager.getInstance().finishAllActivity();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Fetches page 1 with up to 50 records from a paged list endpoint and returns the record
     * count. A null records array counts as zero, so an emptied list does not throw.
     */
    private static int count(String path) throws Exception {
        JSONObject data = JSON.parseObject(Screens.post(path, "token=" + SpUtil.find("token") + "&page=1&pageSize=50"))
                .getJSONObject("data");
        return data.getJSONArray("records") == null ? 0 : data.getJSONArray("records").size();
    }

    /**
     * Asks the server whether the current member has collected the goods. fastjson's
     * getBooleanValue gives false when data is absent.
     */
    private static boolean collected(int goodsId) throws Exception {
        return JSON.parseObject(Screens.post("user/collect/status", "token=" + SpUtil.find("token") + "&goodsId=" + goodsId))
                .getBooleanValue("data");
    }

    @Test
    public void collectsAreListedAndTheCheckedOnesRemoved() throws Exception {
        PersonScreens.newMember();
        // A fresh member has no collects, so one call per goods leaves goods 1, 2 and 3 collected,
        // matching the count of 3 awaited below.
        for (int id : new int[]{1, 2, 3}) {
            Screens.post("user/collect/insertOrCancelCollect", "token=" + SpUtil.find("token") + "&goodsId=" + id);
        }
        HomeActivity home = PersonScreens.mineTab();
        // Row 1 of the member menu is the goods-collection entry.
        PersonScreens.row(home.findViewById(R.id.rv_person), 1).performClick();
        MyCollectActivity screen = PersonScreens.next(home, MyCollectActivity.class);
        RecyclerView rows = screen.findViewById(R.id.rv_collect);
        // Both the adapter and the tv_num counter must reach 3 before the list is used.
        Screens.waitFor("collects", () -> rows.getAdapter().getItemCount() == 3 && "3".equals(text(screen, R.id.tv_num)));
        // The top row holds goods 3, the last one collected, so the list is newest first. Tapping
        // it must start the goods detail with that id.
        PersonScreens.row(rows, 0).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(GeneralGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("goodsId", 0));

        // Edit mode relabels the button and shows the bottom bar that holds delete.
        screen.findViewById(R.id.tv_edit).performClick();
        assertEquals("完成", text(screen, R.id.tv_edit));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_bottom).getVisibility());
        // Delete with nothing checked only shows a toast and removes nothing.
        screen.findViewById(R.id.tv_delete).performClick();
        assertEquals("请选择收藏的商品", PersonScreens.toast());
        // In newest-first order, rows 0 and 2 are goods 3 and 1. Those two must end up
        // uncollected, and goods 2 must stay.
        PersonScreens.row(rows, 0).findViewById(R.id.iv_check).performClick();
        PersonScreens.row(rows, 2).findViewById(R.id.iv_check).performClick();
        assertEquals("取消收藏(2)", text(screen, R.id.tv_delete));
        screen.findViewById(R.id.tv_delete).performClick();
        // After deletion the list reloads to one row, and the delete label's count resets to zero.
        Screens.waitFor("one left", () -> rows.getAdapter().getItemCount() == 1 && "1".equals(text(screen, R.id.tv_num)));
        assertEquals("取消收藏(0)", text(screen, R.id.tv_delete));
        assertEquals(false, collected(1));
        assertEquals(true, collected(2));
        assertEquals(false, collected(3));
    }

    @Test
    public void collectsPastTheFirstPageAreLoadedAtTheEndOfTheList() throws Exception {
        PersonScreens.newMember();
        // ExtraGoods is closed by try-with-resources once the checks finish.
        try (ExtraGoods extra = new ExtraGoods(Screens.server(), 1, 7)) {
            // A set merges the extra ids with goods 1 to 6. The assertions below expect 13
            // distinct collects in total.
            Set<Integer> all = new HashSet<>(extra.ids);
            all.addAll(Arrays.asList(1, 2, 3, 4, 5, 6));
            // batchInsert takes all ids in one comma-joined parameter.
            Screens.post("user/collect/batchInsert", "token=" + SpUtil.find("token") + "&goodsIds="
                    + all.stream().map(String::valueOf).collect(Collectors.joining(",")));
            HomeActivity home = PersonScreens.mineTab();
            PersonScreens.row(home.findViewById(R.id.rv_person), 1).performClick();
            MyCollectActivity screen = PersonScreens.next(home, MyCollectActivity.class);
            RecyclerView rows = screen.findViewById(R.id.rv_collect);
            // This is the adapter's own data list, read again on every poll, so later pages
            // appended to it are seen.
            List<?> listed = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
            // The first page holds 12 of the 13 collects.
            Screens.waitFor("first page", () -> listed.size() == 12);
            // Scrolling to the last row makes the adapter load the next page, which brings the
            // 13th collect.
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            Screens.waitFor("all collects", () -> listed.size() == 13 && "13".equals(text(screen, R.id.tv_num)));
            // Ids are compared as sets, so order does not matter but every seeded goods must be
            // listed.
            assertEquals(all, listed.stream().map(b -> ((SearchGoodsBean) b).goodsId).collect(Collectors.toSet()));
        }
    }

    @Test
    public void historyIsListedAndAllOfItDeleted() throws Exception {
        PersonScreens.newMember();
        // Opening goods detail with a token records a footprint, so goods 4 and 5 become the
        // member's history.
        for (int id : new int[]{4, 5}) {
            Screens.post("goods/info/detail", "token=" + SpUtil.find("token") + "&goodsId=" + id);
        }
        HomeActivity home = PersonScreens.mineTab();
        PersonScreens.row(home.findViewById(R.id.rv_person), 3).performClick();
        MyBrowsingHistoryActivity screen = PersonScreens.next(home, MyBrowsingHistoryActivity.class);
        RecyclerView rows = screen.findViewById(R.id.rv_history);
        Screens.waitFor("history", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals("共2条，最多为您保存50条", text(screen, R.id.tv_num));
        // Row 0 is goods 5, the most recent view.
        PersonScreens.row(rows, 0).performClick();
        assertEquals(5, shadowOf(screen).getNextStartedActivity().getIntExtra("goodsId", 0));

        screen.findViewById(R.id.tv_edit).performClick();
        // Check-all selects both entries, which the delete label reports as 2.
        screen.findViewById(R.id.tv_check_all).performClick();
        assertEquals("删除(2)", text(screen, R.id.tv_delete));
        screen.findViewById(R.id.tv_delete).performClick();
        // The counter text is polled here, since it is what shows the list was emptied.
        Screens.waitFor("emptied", () -> text(screen, R.id.tv_num).equals("共0条，最多为您保存50条"));
        // The server-side footprint list must be empty as well.
        assertEquals(0, count("user/footPrint/selectPage"));
    }

    @Test
    public void frequentlyBoughtGoodsCanBeCollectedAndUncollected() throws Exception {
        // A seeded account is used instead of newMember because this list needs past purchases,
        // shown by the bought label in the first row.
        Screens.signIn("13800000002");
        HomeActivity home = PersonScreens.mineTab();
        PersonScreens.row(home.findViewById(R.id.rv_person), 0).performClick();
        AlwaysBuyActivity screen = PersonScreens.next(home, AlwaysBuyActivity.class);
        RecyclerView rows = screen.findViewById(R.id.rv_always_buy);
        Screens.waitFor("bought goods", () -> PersonScreens.texts(PersonScreens.row(rows, 0)).contains("已买"));
        com.valrarel.xiaotuan.person.bean.AlwaysBuyBean first =
                (com.valrarel.xiaotuan.person.bean.AlwaysBuyBean) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(0);
        // The starting collect state is read from the server rather than assumed, so the toggles
        // work whichever way it begins.
        boolean before = collected(first.goodsId);
        PersonScreens.row(rows, 0).findViewById(R.id.tv_collect).performClick();
        // Polls the bean's collect field until it differs from the starting value, then confirms
        // the server agrees. The second tap must restore both.
        Screens.waitFor("collect flipped", () -> first.collect != before);
        assertEquals(!before, collected(first.goodsId));
        PersonScreens.row(rows, 0).findViewById(R.id.tv_collect).performClick();
        Screens.waitFor("collect back", () -> first.collect == before);
        assertEquals(before, collected(first.goodsId));
    }
}
