/*
 * Robolectric test of the seckill detail, reached by opening goods 5 with
 * GoodsDetailTest.openDetail and tapping its activity row. The recorded intent is used to build
 * SecKillGoodsDetailActivity, which is checked for its price labels, for the server log line of
 * its info request, and for a countdown that starts at 11 days 12 hours and keeps running as the
 * looper clock advances.
 */
package com.valrarel.xiaotuan.goods;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.iwgang.countdownview.CountdownView;

import com.valrarel.baselib.base.AppManager;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.goods.ui.GeneralGoodsDetailActivity;
import com.valrarel.xiaotuan.goods.ui.SecKillGoodsDetailActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The seckill detail, opened from the activity row of a seckill goods' detail. */
@RunWith(RobolectricTestRunner.class)
public class SecKillDetailTest {

    @After
    public void finishAll() {
        // Finishes the activities AppManager holds, including the detail and seckill screens this
        // test builds by hand.
        AppManager.getInstance().finishAllActivity();
    }

    @Test
    public void seckillDetailShowsCountdownAndPrice() throws Exception {
        Screens.signIn("13800000004");
        GeneralGoodsDetailActivity detail = GoodsDetailTest.openDetail(5);
        detail.binding.rlGoodsActivity.performClick();
        // The tap only records the intent, so the test takes it from the detail's shadow and
        // builds the seckill screen from it.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(SecKillGoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        SecKillGoodsDetailActivity seckill = Robolectric.buildActivity(SecKillGoodsDetailActivity.class, intent).setup().get();
        // The price arrives asynchronously; it is awaited before all labels are read.
        Screens.waitFor("seckill price", () -> seckill.binding.tvGoodsPrice.getText().length() > 0);
        assertEquals("￥69", seckill.binding.tvGoodsPrice.getText().toString());
        assertEquals("市场价:￥199", seckill.binding.tvGoodsMarketPrice.getText().toString());
        assertEquals("立即抢购", seckill.binding.btShop.getText().toString());
        // The exact log entry shows the info request was a POST answered with code 0.
        assertTrue(Screens.server().log().contains("POST actv/getSecKillInfo -> 0"));

        // the countdown runs from 11 days 12 hours
        CountdownView countdown = seckill.binding.tvCountDown;
        // Day and hour come from the server's seckill end time. The looper has not advanced yet,
        // so they still read 11 and 12.
        assertEquals(11, countdown.getDay());
        assertEquals(12, countdown.getHour());
        long left = countdown.getRemainTime();
        // idleFor moves the looper's fake clock forward 3 seconds and runs the countdown ticks due
        // in that time.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Asks for at least 2 of the 3 seconds, leaving room for tick timing. If left were
        // 993,600,000 ms (11 d 12 h), the new value must be at most 993,598,000.
        assertTrue(countdown.getRemainTime() <= left - 2000);
    }
}
