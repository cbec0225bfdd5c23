/*
 * Robolectric tests of a team's goods management screen, checked against the server's team/goods
 * on, down and full lists read through Team. open waits for the on-sale rows. position finds a
 * goods' row index, or -1, and the waits use it as a presence test. popupView and popupAction tap
 * a row's edit button and reach an action in the popup it opens. Tests cover markup, take-down and
 * put-back, recommend, delete, refusals of bulk actions without a selection, corner marks for each
 * kind of pick, and a price filter.
 */
package com.valrarel.xiaotuan.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.group.adapter.GoodsManageListAdapter;
import com.valrarel.xiaotuan.group.bean.GoodsManageBean;
import com.valrarel.xiaotuan.group.ui.activity.GoodsManageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The shop's goods as the dashboard's 商品管理 opens them: markup, shelf moves and their refusals. */
@RunWith(RobolectricTestRunner.class)
public class GoodsManageTest {

    /**
     * Returns only after the adapter holds at least one on-sale row, so the helpers below have
     * data to search.
     */
    static GoodsManageActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsManageActivity.class);
        GoodsManageActivity activity = Robolectric.buildActivity(GoodsManageActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_goods_manage);
        Screens.waitFor("on-sale goods", () -> !adapter(list).getData().isEmpty());
        return activity;
    }

    static GoodsManageListAdapter adapter(RecyclerView list) {
        return (GoodsManageListAdapter) list.getAdapter();
    }

    /**
     * A linear scan returns the first row with that goodsId, or -1 while a reload has not brought
     * it in yet.
     */
    static int position(RecyclerView list, int goodsId) {
        List<GoodsManageBean> rows = adapter(list).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).goodsId == goodsId) {
                return i;
            }
        }
        return -1;
    }

    /** Taps the row's edit button; answers the popup's view of that action. */
    static View popupView(RecyclerView list, int goodsId, int action) {
        // The goods must be in the list; position gives -1 otherwise.
        Team.row(list, position(list, goodsId)).findViewById(R.id.iv_edit).performClick();
        // The popup is not a dialog, so the latest PopupWindow is read from the application
        // shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(action);
    }

    /** Taps the row's edit button and then the popup's action. */
    static void popupAction(RecyclerView list, int goodsId, int action) {
        popupView(list, goodsId, action).performClick();
    }

    /** The resource of the row's recommend corner mark. */
    static int cornerMark(RecyclerView list, int goodsId) {
        ImageView mark = Team.row(list, position(list, goodsId)).findViewById(R.id.iv_group_recommend_corner_mark);
        // The drawable's shadow tells which resource it was created from, so tests compare
        // resource ids instead of bitmaps.
        return shadowOf(mark.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void leaderSetsMarkupTakesDownAndPutsBack() throws Exception {
        String token = Team.signIn(Team.LEADER);
        GoodsManageActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_goods_manage);
        TextView onSale = activity.findViewById(R.id.rb_bar_sales);
        TextView soldOut = activity.findViewById(R.id.rb_sold_out);
        int onCount = Team.records("team/goods/on/list", token, "").size();
        assertEquals("出售中(" + onCount + ")", onSale.getText().toString());
        // The commission before the edit is read from the server, so the change is checked there
        // too.
        String before = Team.goods(Team.records("team/goods/on/list", token, ""), 5).getString("commissionPriceYUAN");

        popupAction(list, 5, R.id.tv_earnings);
        Dialog dialog = Screens.shownDialog();
        ((EditText) dialog.findViewById(R.id.et_profit)).setText("12");
        dialog.findViewById(R.id.tv_sure).performClick();
        // The toast marks the save, and only after it does the server value get reread.
        Screens.waitFor("markup saved", () -> "佣金修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String after = Team.goods(Team.records("team/goods/on/list", token, ""), 5).getString("commissionPriceYUAN");
        assertNotEquals(before, after);
        // position is checked first because the row can be briefly absent during the reload; the
        // && skips get(-1).
        Screens.waitFor("list reloaded", () -> position(list, 5) >= 0
                && after.equals(adapter(list).getData().get(position(list, 5)).commissionPriceYUAN));

        popupAction(list, 5, R.id.tv_remove);
        Screens.waitFor("row taken down", () -> position(list, 5) < 0);
        // Taking goods 5 down lowers the on-sale count by one, e.g. from 5 to 4.
        assertEquals("出售中(" + (onCount - 1) + ")", onSale.getText().toString());
        assertNotNull(Team.goods(Team.records("team/goods/down/list", token, ""), 5));

        soldOut.performClick();
        // The sold-out tab loads asynchronously, so goods 5 is awaited there before its popup is
        // used.
        Screens.waitFor("off-shelf goods", () -> position(list, 5) >= 0);
        popupAction(list, 5, R.id.tv_goods_on);
        Screens.waitFor("row put back", () -> position(list, 5) < 0);
        assertNotNull(Team.goods(Team.records("team/goods/on/list", token, ""), 5));
        // Goods 5 is back in the on-sale list and gone from the down list.
        assertNull(Team.goods(Team.records("team/goods/down/list", token, ""), 5));
    }

    @Test
    public void recommendTogglesTheRowAndShareStaysOnScreen() throws Exception {
        String token = Team.signIn(Team.LEADER);
        GoodsManageActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_goods_manage);
        int was = Team.goods(Team.records("team/goods/on/list", token, ""), 2).getIntValue("recommend");

        popupAction(list, 2, R.id.tv_recommend);
        // The wait compares with the flag read from the server before the tap, so the test holds
        // whichever value it starts with.
        Screens.waitFor("recommend saved", () -> adapter(list).getData().get(position(list, 2)).recommend != was);
        assertEquals(1 - was, Team.goods(Team.records("team/goods/on/list", token, ""), 2).getIntValue("recommend"));
        popupAction(list, 2, R.id.tv_recommend);
        Screens.waitFor("recommend restored", () -> adapter(list).getData().get(position(list, 2)).recommend == was);

        popupAction(list, 2, R.id.tv_expand);
        // Share is expected to keep the activity open, not finish it.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void bulkActionsNeedASelectionAndMarkupNeedsAValue() throws Exception {
        // Guards: bulk remove with nothing selected only shows a toast, and a markup with no value
        // keeps the dialog open.
        String token = Team.signIn(Team.LEADER);
        GoodsManageActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_goods_manage);
        int onCount = Team.records("team/goods/on/list", token, "").size();

        activity.findViewById(R.id.bt_manage).performClick();
        // bt_manage shows the bulk action bar rl_act.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_act).getVisibility());
        activity.findViewById(R.id.rl_act).findViewById(R.id.tv_remove).performClick();
        assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());
        // The on-sale count is unchanged, so the refused bulk remove sent nothing to the server.
        assertEquals(onCount, Team.records("team/goods/on/list", token, "").size());

        popupAction(list, 1, R.id.tv_earnings);
        Dialog dialog = Screens.shownDialog();
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入数值", ShadowToast.getTextOfLatestToast());
        // The empty value is refused before any request, and the dialog stays open for input.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void rowsMarkPlatformPicksAndControlledPrices() throws Exception {
        // 海风小团 sells the platform's pick 1 and its own pick 3, which it recommends
        Team.signIn("13800000011");
        GoodsManageActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_goods_manage);
        // Goods 1, the platform's pick, shows the platform mark; goods 3, the team's own
        // recommended pick, shows the team mark.
        assertEquals(R.mipmap.xiaotuan_recommend, cornerMark(list, 1));
        assertEquals(R.mipmap.group_recommend_corner_mark, cornerMark(list, 3));

        activity.findViewById(R.id.rb_platform_recommend).performClick();
        // The platform tab loads asynchronously, so goods 5 and 2 are both awaited.
        Screens.waitFor("platform picks", () -> position(list, 5) >= 0 && position(list, 2) >= 0);
        // the platform controls the price of 5: no profit to edit there, unlike 2
        assertEquals(View.GONE, popupView(list, 5, R.id.tv_earnings).getVisibility());
        assertEquals(View.VISIBLE, popupView(list, 2, R.id.tv_earnings).getVisibility());
    }

    @Test
    public void deleteOnTheOffShelfTabRemovesTheGoods() throws Exception {
        String token = Team.signIn(Team.LEADER);
        GoodsManageActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_goods_manage);
        activity.findViewById(R.id.rb_sold_out).performClick();
        Screens.waitFor("off-shelf goods", () -> position(list, 4) >= 0);

        popupAction(list, 4, R.id.tv_delete);
        Screens.waitFor("row deleted", () -> position(list, 4) < 0);
        JSONArray down = Team.records("team/goods/down/list", token, "");
        assertNull(Team.goods(down, 4));
        assertNotNull(Team.goods(Team.records("team/goods/list", token, ""), 4));
    }

    @Test
    public void aMaximumPriceAloneFiltersTheList() throws Exception {
        // Signed in as leader; the filter needs only the maximum field to narrow the list.
        Team.signIn(Team.LEADER);
        GoodsManageActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_goods_manage);
        Screens.waitFor("on-sale goods", () -> position(list, 1) >= 0 && position(list, 2) >= 0);

        // the nuts cost 59.90, the face cream 158: only the nuts stay under 100
        activity.findViewById(R.id.rb_bar_filtrate).performClick();
        EditText high = activity.findViewById(R.id.et_high_price);
        // The field is focused, filled, then left by focusing the minimum field; that focus change
        // is when the filter is expected to run.
        high.requestFocus();
        high.setText("100");
        activity.findViewById(R.id.et_low_price).requestFocus();
        // Goods 2 at 158 is over 100 and drops out, while goods 1 at 59.90 stays.
        Screens.waitFor("goods up to 100", () -> position(list, 2) < 0);
        assertTrue(position(list, 1) >= 0);
    }
}
