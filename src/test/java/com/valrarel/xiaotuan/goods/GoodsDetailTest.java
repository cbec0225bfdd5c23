/*
 * Robolectric tests that drive the general goods detail screen against the server that Screens
 * reaches, along with helpers that ShopCartTest and SecKillDetailTest reuse. openDetail fires the
 * intent a goods list would fire, builds the detail from it, and returns only once the price is
 * shown and a goods/sku/ request made after the start appears in the server log. findText walks
 * the visible view tree depth-first to find buttons by their label. waitForStart polls the
 * recorded intents for one aimed at a given screen. Each test signs in or sets a saved region
 * before opening the detail, because what the detail shows depends on that state.
 */
package com.valrarel.xiaotuan.goods;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.baselib.common.utils.SpUtil;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.goods.ui.GeneralGoodsDetailActivity;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;

import java.io.ByteArrayOutputStream;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Goods detail opened from a goods list. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    /**
     * Runs after each test so the activities that AppManager holds do not carry over into the next
     * test.
     */
    @After
    public void finishAll() {
        AppManager.getInstance().finishAllActivity();
    }

    /** Opens the detail as a goods list does, and waits for its price and region stock answer. */
    static GeneralGoodsDetailActivity openDetail(int goodsId) throws Exception {
        // A bare set-up Activity stands in for the list; its shadow records the intent the detail
        // is started with, and the overload below reads it back.
        return openDetail(Robolectric.buildActivity(Activity.class).setup().get(), goodsId);
    }

    static GeneralGoodsDetailActivity openDetail(Activity list, int goodsId) throws Exception {
        IntentUtils.startGoodsDetailActivity(list, goodsId, 0);
        Intent intent = shadowOf(list).getNextStartedActivity();
        int mark = Screens.server().log().size();
        GeneralGoodsDetailActivity detail = Robolectric.buildActivity(GeneralGoodsDetailActivity.class, intent).setup().get();
        // Both conditions are needed: a price shows the goods answer has landed, and the sku
        // request shows the region stock lookup has gone out.
        Screens.waitFor("detail", () -> detail.binding.tvGoodsPrice.getText().length() > 0
                && Screens.server().log().stream().skip(mark).anyMatch(line -> line.contains("goods/sku/")));
        // The pause gives the answer to that sku request time to arrive, and idling the main
        // looper runs the work it posted, so callers see the finished screen.
        Thread.sleep(100);
        shadowOf(getMainLooper()).idle();
        return detail;
    }

    /** Waits until from starts the target screen (skipping other intents it starts), and answers that intent. */
    static Intent waitForStart(Activity from, Class<?> target) throws Exception {
        // A one-element array lets the lambda store the match, since a lambda cannot assign a
        // captured local.
        Intent[] started = new Intent[1];
        Screens.waitFor(target.getSimpleName(), () -> {
            // Each poll takes one intent off the queue, so intents for other screens are consumed
            // and dropped; intents without an explicit component are skipped.
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && next.getComponent() != null && target.getName().equals(next.getComponent().getClassName())) {
                started[0] = next;
            }
            // The result stays true once a match is stored, even if later polls find nothing.
            return started[0] != null;
        });
        return started[0];
    }

    /** The first shown view under root whose text is text, or null. */
    static View findText(View root, String text) {
        // Hidden or gone views are skipped with their whole subtree, so a hidden label with the
        // same text is never returned.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The text must match in full, not just contain the label; children are searched in index
        // order, and the first hit wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Casts the found view to TextView, so id must name a TextView under root; a missing id ends
     * in a NullPointerException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Signed-in walk through goods 1: the fields it renders, a SKU choice, a coupon draw, and
     * collect toggled twice. The expected strings come from the server's data for goods 1.
     */
    @Test
    public void detailSkuCouponAndCollect() throws Exception {
        Screens.signIn("13800000004");
        GeneralGoodsDetailActivity detail = openDetail(1);
        assertEquals("59.9", detail.binding.tvGoodsPrice.getText().toString());
        assertEquals("市场价:¥129", detail.binding.tvGoodsMarketPrice.getText().toString());
        assertEquals("1/2", detail.binding.curPage.getText().toString());
        assertEquals("满99减10", detail.binding.promotion.getText().toString());
        assertEquals("新人专享券", detail.binding.tvGoodsManjian.getText().toString());
        assertEquals(View.VISIBLE, detail.binding.btAddCart.getVisibility());

        // the SKU dialog: choosing 1kg prices that SKU
        detail.binding.rlGoodsChoose.performClick();
        // Idling lets the dialog show before Screens.shownDialog looks for it.
        shadowOf(getMainLooper()).idle();
        Dialog skuDialog = Screens.shownDialog();
        assertNotNull("sku dialog", skuDialog);
        findText(skuDialog.getWindow().getDecorView(), "1kg").performClick();
        // The SKU price is refreshed asynchronously, so the test waits for it instead of asserting
        // straight away.
        Screens.waitFor("1kg price", () -> text(skuDialog.getWindow().getDecorView(), R.id.tv_current_price).equals("¥99.9"));
        assertEquals("已选1kg", detail.binding.tvGoodsChooseType.getText().toString());
        skuDialog.findViewById(R.id.iv_goods_right_arrow).performClick();
        shadowOf(getMainLooper()).idle();

        // the coupon dialog draws a coupon
        detail.binding.rlGoodsGetCoupon.performClick();
        // The coupon dialog is picked up the same way as the SKU dialog, after idling.
        shadowOf(getMainLooper()).idle();
        Dialog couponDialog = Screens.shownDialog();
        View draw = findText(couponDialog.getWindow().getDecorView(), "立即领取");
        // If the draw button is missing, the failure message prints the detail's view tree from
        // Screens.print.
        assertNotNull(Screens.print(detail), draw);
        draw.performClick();
        Screens.waitFor("coupon drawn", () -> couponDialog.findViewById(R.id.iv_success).getVisibility() == View.VISIBLE);

        // collect, then uncollect
        String before = detail.binding.tvCollection.getText().toString();
        detail.binding.tvCollection.performClick();
        // Waiting for any change of label rather than a fixed text keeps the test valid whichever
        // collect state the user starts in. The second toggle restores the server's collect state.
        Screens.waitFor("collect toggled", () -> !detail.binding.tvCollection.getText().toString().equals(before));
        detail.binding.tvCollection.performClick();
        Screens.waitFor("collect toggled back", () -> detail.binding.tvCollection.getText().toString().equals(before));
    }

    @Test
    public void savedRegionWithoutStockShowsOutOfStock() throws Exception {
        // Called only for its effect; its return value is dropped.
        Screens.server();
        SpUtil.saveOrUpdate("token", "");
        // The saved province is set before openDetail, so the detail's stock lookup runs for that
        // region, where goods 3 is expected to have no stock.
        Hawk.put("province", "北京市");
        GeneralGoodsDetailActivity detail = openDetail(3);
        // The button label is awaited first, because the toast and the disabled controls follow
        // the same stock answer.
        Screens.waitFor("out of stock", () -> "该地区缺货".equals(detail.binding.btWholeShop.getText().toString()));
        assertEquals("该地区缺货", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.binding.btWholeShop.isEnabled());
        assertEquals(View.GONE, detail.binding.btAddCart.getVisibility());
        assertFalse(detail.binding.rlGoodsChoose.isEnabled());
    }

    /**
     * Signed-in checks of the top-right menu's two actions: saving the QR poster into the media
     * store, and sending a WeChat share.
     */
    @Test
    public void qrPosterSavesAndWeChatShareLeavesTheApp() throws Exception {
        Screens.signIn("13800000004");
        GeneralGoodsDetailActivity detail = openDetail(1);
        detail.binding.include.normalRight.performClick();
        // The menu is a PopupWindow, so it is read from the application shadow rather than found
        // as a dialog.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_qr_code).performClick();
        assertFalse(menu.isShowing());
        Dialog poster = Screens.shownDialog();
        ImageView code = poster.findViewById(R.id.iv_qr_code);
        // The QR bitmap is expected to be 300dp wide, converted to pixels with the detail's
        // density.
        assertEquals(UIUtil.dip2px(detail, 300), ((BitmapDrawable) code.getDrawable()).getBitmap().getWidth());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Registers a stream for row 1 of the external images table, so the bytes the save writes
        // there land in saved; the test relies on the save inserting that row.
        shadowOf(detail.getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), saved);
        poster.findViewById(R.id.tv_save_code).performClick();
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
        // A non-empty stream shows the bitmap was actually written, not just that the toast
        // appeared.
        assertTrue(saved.size() > 0);
        poster.dismiss();

        // share to WeChat: the request reaches the WeChat SDK, which finds no WeChat app here
        detail.binding.include.normalRight.performClick();
        menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_share).performClick();
        shadowOf(getMainLooper()).idle();
        Dialog share = Screens.shownDialog();
        share.findViewById(R.id.tv_share_wx).performClick();
        assertFalse(share.isShowing());
        // The WeChat SDK logs "sendReq failed" under this tag when the request cannot be
        // delivered, so waiting for it shows the share went through the SDK.
        Screens.waitFor("WeChat request", () -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(item -> item.msg.startsWith("sendReq failed")));
        // No intent was recorded, so the share opened no screen.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
