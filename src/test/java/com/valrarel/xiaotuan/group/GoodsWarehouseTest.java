/*
 * Drives the goods warehouse screen under Robolectric, reached the same way the goods manage
 * screen reaches it. The results are checked both on screen and against the server's lists. Each
 * test signs in as the team leader, opens the warehouse through open(), waits for rows, and then
 * acts through clicks and dialogs. Afterwards it queries the on-sale and warehouse endpoints with
 * the same token to see where a goods id ended up.
 */
package com.valrarel.xiaotuan.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.group.ui.activity.GoodsManageActivity;
import com.valrarel.xiaotuan.group.ui.activity.GoodsWarehouseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The goods warehouse as 商品管理's 添加商品 opens it: search, then pick goods to sell with a markup. */
@RunWith(RobolectricTestRunner.class)
public class GoodsWarehouseTest {

    /**
     * Builds the warehouse from the exact intent the add-goods button starts, so any extras that
     * screen puts on it reach the warehouse too; the class check fails early if the button starts
     * some other screen.
     */
    private static GoodsWarehouseActivity open() throws Exception {
        GoodsManageActivity manage = GoodsManageTest.open();
        manage.findViewById(R.id.bt_add_goods).performClick();
        Intent next = shadowOf(manage).getNextStartedActivity();
        assertEquals(GoodsWarehouseActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(GoodsWarehouseActivity.class, next).setup().get();
    }

    @Test
    public void searchAndPickGoodsWithAMarkup() throws Exception {
        String token = Team.signIn(Team.LEADER);
        GoodsWarehouseActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_goods_manage);
        // Rows arrive from the network after setup, so the list stays empty until this condition
        // holds.
        Screens.waitFor("warehouse goods", () -> !GoodsManageTest.adapter(list).getData().isEmpty());

        // the search answers new rows (the whole warehouse may already be one row)
        Object before = GoodsManageTest.adapter(list).getData().get(0);
        // The title bar's right button opens the search dialog.
        activity.findViewById(R.id.normal_right).performClick();
        Team.search(Screens.shownDialog().findViewById(R.id.tv_search), "奶粉");
        // Comparing the first row by identity with the one saved before keeps the wait from
        // passing on the old list when the answer also has one row.
        Screens.waitFor("search result", () -> GoodsManageTest.adapter(list).getData().size() == 1
                && GoodsManageTest.adapter(list).getData().get(0) != before);
        assertEquals(3, GoodsManageTest.adapter(list).getData().get(0).goodsId);
        // Closes the search dialog so that the next shownDialog call finds the markup dialog
        // instead.
        Screens.shownDialog().dismiss();

        Team.row(list, 0).findViewById(R.id.iv_edit).performClick();
        Dialog dialog = Screens.shownDialog();
        ((EditText) dialog.findViewById(R.id.et_profit)).setText("15");
        dialog.findViewById(R.id.tv_sure).performClick();
        // An emptied list shows the picked row left the warehouse; the server checks below confirm
        // goods 3 is now on the on-sale list and gone from the warehouse list.
        Screens.waitFor("goods put on sale", () -> GoodsManageTest.adapter(list).getData().isEmpty());
        assertEquals("佣金修改成功，商品已为您上架~", ShadowToast.getTextOfLatestToast());
        assertNotNull(Team.goods(Team.records("team/goods/on/list", token, ""), 3));
        assertNull(Team.goods(Team.records("team/goods/list", token, ""), 3));
    }

    @Test
    public void chooseGoodsPutsTheSelectionOnSale() throws Exception {
        String token = Team.signIn(Team.LEADER);
        // the toothbrush leaves the shop for the warehouse; chosen again at its seeded 8%, it is as before
        Screens.post("team/goods/delete", "token=" + token + "&goodsIds=5");
        GoodsWarehouseActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_goods_manage);
        Screens.waitFor("warehouse goods", () -> GoodsManageTest.position(list, 5) >= 0);

        // The row is found by goods id rather than by a fixed position, since where goods 5 sits
        // depends on the list the server returns.
        Team.row(list, GoodsManageTest.position(list, 5)).findViewById(R.id.iv_check).performClick();
        // Checking a row and pressing the choose button opens the same markup dialog as a row's
        // edit icon.
        activity.findViewById(R.id.bt_choose_goods).performClick();
        Dialog dialog = Screens.shownDialog();
        ((EditText) dialog.findViewById(R.id.et_profit)).setText("8");
        dialog.findViewById(R.id.tv_sure).performClick();
        // Goods 5 disappearing from the warehouse list marks the choice as done.
        Screens.waitFor("goods put on sale", () -> GoodsManageTest.position(list, 5) < 0);
        assertEquals("佣金修改成功，商品已为您上架~", ShadowToast.getTextOfLatestToast());
        assertNotNull(Team.goods(Team.records("team/goods/on/list", token, ""), 5));
    }

    @Test
    public void pickingNeedsASelection() throws Exception {
        Team.signIn(Team.LEADER);
        GoodsWarehouseActivity activity = open();
        // With no row checked, the button only shows a toast, and assertNull confirms no dialog
        // opened.
        activity.findViewById(R.id.bt_manage).performClick();
        assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.shownDialog());
    }
}
